package rest.com.rest.testing

import stubs.server.api.ApiServer
import stubs.server.chat.ChatServer

/**
 * Starts the stand-in servers once per test JVM on free 127.0.0.1 ports and points the app at them: the API
 * server through ApiEnvironment.localServer (the "rest.api.server" property), the chat server through the chat
 * SDK's "rest.chat.server" property. Call start() from a @BeforeClass (or before the app is created), since the
 * app reads its hosts at start-up.
 */
object StubServers {

    @Volatile
    private var server: ApiServer? = null

    @Volatile
    private var chatServer: ChatServer? = null

    @JvmStatic
    @Synchronized
    fun start(): ApiServer = server ?: ApiServer().start().also {
        server = it
        System.setProperty("rest.api.server", it.url)
        chat()
    }

    /** The stand-in chat server, started (and the chat SDK pointed at it) on first use. */
    @JvmStatic
    @Synchronized
    fun chat(): ChatServer = chatServer ?: ChatServer().start().also {
        chatServer = it
        System.setProperty("rest.chat.server", it.url)
    }

    /** Starts the server if need be and brings its state back to the data files (other tests change it). */
    @JvmStatic
    fun fresh(): ApiServer = start().apply { reset() }

    /** The running server's handler of the given type, e.g. handler<AuthHandler>(). */
    inline fun <reified T> handler(): T = start().handlers().filterIsInstance<T>().first()
}
