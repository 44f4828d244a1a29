package rest.com.rest.testing

import stubs.server.api.ApiServer

/**
 * Starts the stand-in API server once per test JVM on a free 127.0.0.1 port and points the app's
 * environment (ApiEnvironment.localServer, the "rest.api.server" property) at it. Call start() from a
 * @BeforeClass (or before the app is created), since the app reads its hosts at start-up.
 */
object StubServers {

    @Volatile
    private var server: ApiServer? = null

    @JvmStatic
    @Synchronized
    fun start(): ApiServer = server ?: ApiServer().start().also {
        server = it
        System.setProperty("rest.api.server", it.url)
    }

    /** Starts the server if need be and brings its state back to the data files (other tests change it). */
    @JvmStatic
    fun fresh(): ApiServer = start().apply { reset() }

    /** The running server's handler of the given type, e.g. handler<AuthHandler>(). */
    inline fun <reified T> handler(): T = start().handlers().filterIsInstance<T>().first()
}
