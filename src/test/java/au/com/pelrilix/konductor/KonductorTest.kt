/*
 * Drives the Konductor inbox, in-app messages, CMS and app-status managers, plus PushRegistration,
 * against the Konductor handler of the stub servers. Every call is asynchronous. The helpers wrap
 * a callback in an Outcome, and await pumps the main looper until a callback sets done, failing
 * after ten seconds. Konductor and its managers are process-wide singletons, so setUp does several
 * things before every test: it resets the servers, nulls two private fields of the update manager
 * by reflection, repeats Konductor.setup with the same dispatcher chain as the app, and empties
 * the inbox.
 */
package au.com.pelrilix.konductor

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.CommandDispatcher
import app.dispatch.MemoryCache
import app.network.HttpRequestExecutor
import app.service.ServiceHelper
import au.com.pelrilix.konductor.callback.AppStatusManagerCallback
import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.callback.InAppMessagesCallback
import au.com.pelrilix.konductor.callback.InboxCallback
import au.com.pelrilix.konductor.config.AppStatusConfig
import au.com.pelrilix.konductor.config.Config
import au.com.pelrilix.konductor.inbox.InboxConfig
import au.com.pelrilix.konductor.messages.InAppMessagesConfig
import au.com.pelrilix.konductor.model.AppStatusResult
import au.com.pelrilix.konductor.model.Error
import au.com.pelrilix.konductor.model.InAppMessage
import au.com.pelrilix.konductor.model.InboxResult
import au.com.pelrilix.konductor.model.CMSSource
import au.com.pelrilix.konductor.status.AppStatusManager
import com.fasterxml.jackson.databind.JsonNode
import rest.com.rest.util.ApiEnvironment
import au.com.pelrilix.konductor.config.RegistrationConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowDialog
import rest.com.rest.R
import rest.com.rest.api.AppNetworkConfig
import rest.com.rest.api.NoOpInterceptor
import rest.com.rest.inbox.PushRegistration
import rest.com.rest.testing.StubServers
import rest.com.rest.util.ApiEndpoints
import stubs.server.konductor.KonductorHandler
import java.util.Date

/**
 * The Konductor SDK set up as RestApplication sets it up, against the stand-in Konductor server:
 * inbox paging and read state, in-app messages, registration, and the app-status check.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class KonductorTest {

    /** Collects whatever a Konductor callback reports. */
    private class Outcome<T> {
        /**
         * value is set on success and failure holds the error code. Every callback sets done last,
         * so await stops either way.
         */
        var value: T? = null
        var failure: Int? = null
        var done = false
    }

    @Before
    fun setUp() {
        // Runs first, so no Konductor call in this test meets server state left by an earlier one.
        StubServers.fresh()
        // An app started by an earlier test leaves its finished "ok" check held by the manager, which
        // only a failure or the dialog clears; this test needs the manager as a new process has it.
        for (field in listOf("mAppUpdateCommand", "mAlertDialogWrapper")) {
            // getDeclaredField throws NoSuchFieldException if either field is renamed in
            // AppStatusManager, which would fail every test here at setup.
            AppStatusManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(Konductor.updateManager, null)
        }
        CommandDispatcher.getInstance().setInterceptor(NoOpInterceptor.getInstance())
        CommandDispatcher.getInstance().setHandlers(
            listOf(MemoryCache.getInstance(), HttpRequestExecutor(ServiceHelper(), AppNetworkConfig())))
        // App status uses buildKonductorUrl(false) while the other three configs use true.
        // setUseDefaultUpdateDialog(true) makes the manager show its own dialog, which the
        // app-status test waits for.
        val appStatus = AppStatusConfig.Builder(ApiEndpoints.buildKonductorUrl(false))
            .setAppId(ApiEndpoints.apiKey).setUseDefaultUpdateDialog(true).create()
        Konductor.setup(RuntimeEnvironment.getApplication(),
            Config.Builder(ApiEndpoints.projectGuid, appStatus)
                .setInAppMessagesConfig(InAppMessagesConfig(ApiEndpoints.buildKonductorUrl(true)))
                .setInboxConfig(InboxConfig(ApiEndpoints.buildKonductorUrl(true), 20))
                .setRegistrationConfig(RegistrationConfig(ApiEndpoints.buildKonductorUrl(true)))
                .create(), null)
        // The inbox manager outlives each test, so messages it already holds are dropped before
        // paging starts.
        Konductor.inboxManager.clearMessages()
    }

    private fun <T> await(outcome: Outcome<T>): Outcome<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails here with a clear message rather than later on a null value.
        assertTrue("no answer from the stand-in", outcome.done)
        return outcome
    }

    private fun inbox(call: (InboxCallback) -> Unit) = await(Outcome<InboxResult>().also { o ->
        call(object : InboxCallback {
            override fun success(inboxResult: InboxResult) { o.value = inboxResult; o.done = true }
            override fun failure(code: Int, message: String) { o.failure = code; o.done = true }
        })
    })

    private fun done(call: (DefaultCallback) -> Unit) = await(Outcome<Unit>().also { o ->
        call(object : DefaultCallback {
            override fun success() { o.value = Unit; o.done = true }
            override fun failure(code: Int, message: String) { o.failure = code; o.done = true }
        })
    })

    /**
     * Either success or showUpdateDialog counts as an answer, and both store the result.
     */
    private fun status(context: android.content.Context, version: String) = await(Outcome<AppStatusResult>().also { o ->
        Konductor.updateManager.checkForStatus(context, version, object : AppStatusManagerCallback {
            override fun success(appStatusResult: AppStatusResult) { o.value = appStatusResult; o.done = true }
            override fun showUpdateDialog(appStatusResult: AppStatusResult) { o.value = appStatusResult; o.done = true }
            override fun failure(code: Int, message: String?) { o.failure = code; o.done = true }
        })
    })

    @Test
    fun inboxPagesNewestFirstAndMarkingReadReadsEveryMessage() {
        val first = inbox { Konductor.inboxManager.fetchMessages(true, it) }.value!!
        // First page: 20 of the 25 total, with m01 leading because the list is newest first.
        assertEquals(20, first.messages.size)
        assertEquals(25, first.totalRecords)
        assertEquals("m01", first.messages[0].id)
        assertTrue(first.hasNextPageURL())

        val second = inbox { Konductor.inboxManager.fetchMoreMessages(it) }.value!!
        // The format gives the ids "m21" through "m25"; for example 21 becomes "m21" and 5 would
        // become "m05".
        assertEquals((21..25).map { "m%02d".format(it) }, second.messages.map { it.id })
        assertFalse(second.hasNextPageURL())
        // Asking past the last page is reported through failure with NEXT_PAGE_NOT_FOUND, not as
        // an empty success.
        assertEquals(Error.NEXT_PAGE_NOT_FOUND, inbox { Konductor.inboxManager.fetchMoreMessages(it) }.failure)

        // Uses the current time as the cut-off; the refetch then checks that every message came
        // back read.
        assertNull(done { Konductor.inboxManager.markAsRead(Date(), it) }.failure)
        val again = inbox { Konductor.inboxManager.fetchMessages(true, it) }.value!!
        assertTrue(again.messages.all { it.isRead })
    }

    @Test
    fun aListThatAsksForMoreAsTheFirstPageArrivesGetsTheNextPage() {
        val more = Outcome<InboxResult>()
        inbox { first ->
            Konductor.inboxManager.fetchMessages(true, object : InboxCallback by first {
                override fun success(inboxResult: InboxResult) {
                    first.success(inboxResult)
                    Konductor.inboxManager.fetchMoreMessages(object : InboxCallback {
                        override fun success(inboxResult: InboxResult) { more.value = inboxResult; more.done = true }
                        override fun failure(code: Int, message: String) { more.failure = code; more.done = true }
                    })
                }
            })
        }
        // The nested request must still get the remaining 5 messages, even though it starts before
        // the first fetch's callback returns.
        assertEquals(5, await(more).value!!.messages.size)
    }

    @Test
    fun inAppMessageIsFetchedUntilMarkedRead() {
        // value!! makes the test fail if a fetch reports failure instead of a list.
        fun fetch() = await(Outcome<List<InAppMessage>>().also { o ->
            Konductor.inAppManager.fetchMessages(object : InAppMessagesCallback {
                override fun success(inAppMessages: List<InAppMessage>) { o.value = inAppMessages; o.done = true }
                override fun failure(code: Int, message: String) { o.failure = code; o.done = true }
            })
        }).value!!
        val message = fetch().single()
        // The message's action URL must carry "beneficiaries" after "dlink=".
        assertEquals("beneficiaries", message.action.url.substringAfter("dlink="))
        assertNull(done { Konductor.inAppManager.markMessageAsRead(message.id, it) }.failure)
        // Once marked read, the message is no longer returned by a fetch.
        assertTrue(fetch().isEmpty())
    }

    @Test
    fun signedInMemberIsRegisteredWithTheirName() {
        val registered = Outcome<Unit>()
        // Registers a first name under member id "900001". The failure callback has no code, so -1
        // marks it.
        PushRegistration.register("Jane", "900001", object : PushRegistration.PushCallback {
            override fun success() { registered.done = true }
            override fun failure() { registered.failure = -1; registered.done = true }
        })
        assertNull(await(registered).failure)
        assertTrue(PushRegistration.isRegistered())
        // Checks the server's stored user for that id, not just the local flag.
        assertEquals("Jane", StubServers.handler<KonductorHandler>().users["900001"]!!["firstname"].asText())
    }

    @Test
    fun appStatusOffersTheUpdateAfterAFailedCheckAndASkippedVersionPasses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // A failed check (no version) must not block the next one.
        assertEquals(400, status(activity, "").failure)

        val offered = Outcome<AppStatusResult>()
        // This callback ignores showUpdateDialog and failure; the manager draws its own dialog,
        // and success arrives only after a button is chosen.
        Konductor.updateManager.checkForStatus(activity, "3.12.0", object : AppStatusManagerCallback {
            override fun success(appStatusResult: AppStatusResult) { offered.value = appStatusResult; offered.done = true }
            override fun showUpdateDialog(appStatusResult: AppStatusResult) {}
            override fun failure(code: Int, message: String?) {}
        })
        val deadline = System.currentTimeMillis() + 10_000
        // await cannot be used yet because offered is not done until the dialog is answered, so
        // the loop waits for a dialog to appear.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The neutral button skips this version, after which success reports status "upgrade".
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertEquals("upgrade", await(offered).value!!.status)

        // The skipped version is let through without a dialog.
        assertEquals("upgrade", status(activity, "3.12.0").value!!.status)
        // The latest dialog is still the one from before, so the skipped version was let through
        // without a new dialog.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun cmsContentStartsFromTheBundledCopyIsReplacedByTheServedOneAndKeptWhenUnchanged() {
        // The bundled copy has an empty content array; clearing the cache makes getCMSContent fall
        // back to it, hence size 0.
        val source = CMSSource(ApiEnvironment.learnContentUrl, """{"lastModified":"2000-01-01T00:00:00+10:00","content":[]}""")
        Konductor.cmsManager.clearCache(listOf(source))
        assertEquals(0, Konductor.cmsManager.getCMSContent(source, JsonNode::class.java)!!["content"].size())

        assertNull(done { Konductor.cmsManager.fetchLatestContent(listOf(source), it) }.failure)
        val served = Konductor.cmsManager.getCMSContent(source, JsonNode::class.java)!!
        // After the fetch, the stored last-modified value is the served one, no longer the bundled
        // copy's.
        assertEquals("2024-06-01T09:00:00+10:00", Konductor.cmsManager.lastModifiedDateString(source))
        assertTrue(served["content"].size() > 0)

        // Nothing newer on the server: the fetch reports no update and the stored copy stays.
        assertTrue(done { Konductor.cmsManager.fetchLatestContent(listOf(source), it) }.failure != null)
        // The stored content is compared by equality with what the first fetch stored.
        assertEquals(served, Konductor.cmsManager.getCMSContent(source, JsonNode::class.java))
    }
}
