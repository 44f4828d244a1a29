/*
 * Runs real Commands through the CommandDispatcher singleton and checks what their callbacks
 * receive. A fresh API server comes from StubServers.start() for each test, and the handler list
 * is set again in setUp because the dispatcher and MemoryCache outlive a single test. Each call
 * goes through get, which fills in the command, runs executeAsync and then waits in await until
 * the Result has been called back. Parsed models are read back from the container, and the
 * server's request log shows which calls reached the network.
 */
package app.dispatch

import android.app.Application
import android.os.Looper
import app.context.CommandContext
import app.framework.mobile.core.cache.FixedTimeToLive
import app.intercept.ApiError
import app.network.HttpRequestExecutor
import app.service.ServiceHelper
import app.viewmodel.mapping.ViewModelMapper
import au.com.pelrilix.laframework.model.BaseViewModel
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rest.com.rest.api.AppNetworkConfig
import rest.com.rest.api.NoOpInterceptor
import rest.com.rest.network.model.GenericResponse
import rest.com.rest.network.model.address.AddressSearchResponse
import rest.com.rest.network.model.address.SuburbSearchResponse
import rest.com.rest.network.model.authenticate.OTPResponse
import rest.com.rest.testing.StubServers
import rest.com.rest.util.ApiEndpoints
import stubs.server.api.ApiServer

/**
 * The command path that every network job takes: dispatcher, memory cache, HTTP executor against
 * the stand-in API, response delivery to the callback on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommandDispatchTest {

    /**
     * Counts callbacks of either kind, so await stops on a failure as well as a success.
     */
    private class Result : Command.CommandCallback {
        var container: BaseViewModelContainer? = null
        var error: ApiError? = null
        var calls = 0
        override fun didSucceed(command: Command, viewModelContainer: BaseViewModelContainer) {
            container = viewModelContainer; calls++
        }
        override fun didFail(command: Command, viewModelContainer: BaseViewModelContainer?, error: ApiError) {
            this.error = error; calls++
        }
        /**
         * Takes the first model of the first group. With a failed call the container is null and
         * !! throws. Because T is reified the cast is checked, so a wrong mapper fails here with
         * ClassCastException.
         */
        inline fun <reified T> model(): T = container!!.allViewModels[0][0] as T
    }

    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = StubServers.start()
        // The handler chain RestApplication sets up.
        CommandDispatcher.getInstance().setInterceptor(NoOpInterceptor.getInstance())
        // MemoryCache comes before HttpRequestExecutor; the cache test relies on a cached answer
        // ending the command before it reaches the network.
        CommandDispatcher.getInstance().setHandlers(
            listOf(MemoryCache.getInstance(), HttpRequestExecutor(ServiceHelper(), AppNetworkConfig())))
    }

    /**
     * The default ttl of 0 gives FixedTimeToLive(0), the uncached case the cache test contrasts
     * with 60_000 ms.
     */
    private fun get(url: String, model: Class<out BaseViewModel>, ttl: Long = 0): Result {
        val result = Result()
        Command(CommandContext.getDefault()).apply {
            baseUrl = ApiEndpoints.apiBaseUrl
            setUrl(url)
            mapper = ViewModelMapper(model)
            timeToLiveStrategy = FixedTimeToLive(ttl)
            commandCallback = result
        }.executeAsync()
        // Returns even after a timeout, in which case container is still null and model() throws.
        return await(result)
    }

    private fun await(result: Result): Result {
        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops once any callback has fired or 10_000 ms have passed.
        while (result.calls == 0 && System.currentTimeMillis() < deadline) {
            // Runs the main-thread deliveries while the sleep leaves the executor time to finish
            // the request.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun referenceListsArriveParsedFromTheStandIn() {
        val titles = get("/rauth/1.0.0/title/index", GenericResponse::class.java).model<GenericResponse>()
        val countries = get("/rauth/1.0.0/address/countries", GenericResponse::class.java).model<GenericResponse>()
        val relationships = get("/rauth/1.0.0/beneficiary/relationships", GenericResponse::class.java).model<GenericResponse>()
        assertTrue(titles.data.any { it.description == "Mrs" && it.applicableGender == "Female" })
        assertTrue(countries.data.any { it.code == "NZ" })
        assertTrue(relationships.data.any { it.description == "Spouse" })
    }

    @Test
    fun addressLookupsAreFilteredByWhatWasAsked() {
        // Query parameters choose the results: postcode 2000 and "sydney" should give exactly the
        // two suburbs asserted below, in that order.
        val suburbs = get("/rauth/1.0.0/address/search?max=10&postcode=2000&suburb=sydney", SuburbSearchResponse::class.java)
            .model<SuburbSearchResponse>()
        val addresses = get("/rauth/1.0.0/address/searchFullAddress?address=harbour%20sydney", AddressSearchResponse::class.java)
            .model<AddressSearchResponse>()
        assertEquals(listOf("SYDNEY", "SYDNEY SOUTH"), suburbs.data.map { it.name })
        assertEquals(listOf("12 HARBOUR ST, SYDNEY NSW 2000"), addresses.data.map { it.fullAddress })
    }

    @Test
    fun cacheAnswersARepeatedCallWithinItsTimeToLiveOnly() {
        val path = "/rauth/1.0.0/address/countries"
        // The two query strings keep the cached and uncached URLs distinct. The log is matched on
        // "GET $path" alone, so calls with either query string are counted together.
        val cachedUrl = "$path?cache=60s"
        get(cachedUrl, GenericResponse::class.java, ttl = 60_000)
        // The count is read rather than assumed to be 1, so any earlier request to this path does
        // not matter.
        val afterFirst = server.requestLog.count { it == "GET $path" }
        val second = get(cachedUrl, GenericResponse::class.java, ttl = 60_000)
        // An unchanged count means the second call within 60_000 ms was answered by the cache, yet
        // it still delivered parsed data.
        assertEquals(afterFirst, server.requestLog.count { it == "GET $path" })
        assertTrue(second.model<GenericResponse>().data.isNotEmpty())

        get("$path?cache=none", GenericResponse::class.java, ttl = 0)
        get("$path?cache=none", GenericResponse::class.java, ttl = 0)
        // With a ttl of 0 both calls reach the server; if afterFirst is 1, the count must now be
        // 3.
        assertEquals(afterFirst + 2, server.requestLog.count { it == "GET $path" })
    }

    @Test
    fun aRefusedRequestReachesDidFailWithItsStatusAndBody() {
        val result = Result()
        Command(CommandContext.getDefault()).apply {
            baseUrl = ApiEndpoints.apiBaseUrl
            setUrl(ApiEndpoints.otpPath)
            // A PUT with body parameters rather than a GET; the server answers it with 400.
            methodType = Command.METHOD_PUT
            addBodyParameter("planMemberId", "100200")
            addBodyParameter("oneTimePassword", "000000")
            mapper = ViewModelMapper(OTPResponse::class.java)
            commandCallback = result
        }.executeAsync()
        val error = await(result).error!!
        // A null container shows that didSucceed never ran, and the ApiError carries both the
        // status and the raw body.
        assertNull(result.container)
        assertEquals(400, error.statusCode)
        assertTrue(error.responseBody.contains("\"status\":\"failed\""))
    }
}
