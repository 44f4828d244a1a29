// Stand-in for the fund's member API (webapi.fund.example, apis.fund.example and the Konductor and CMS
// hosts that ApiEndpoints/ApiEnvironment name): one HTTP server on 127.0.0.1, its state loaded from the
// JSON files in stubs/data/. Each area of the API is one StubHandler in its own file; register more
// with ApiServer.register. Tests start it through StubServers (src/test/java/rest/com/rest/testing).
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** One request as a handler sees it. */
class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JsonNode?,
    private val headers: Map<String, String>
) {
    fun header(name: String): String? = headers[name.lowercase()]

    /** The member signed in with the request's bearer token, if any. */
    fun member(server: ApiServer): ObjectNode? =
        header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { server.memberForToken(it) }
}

class StubResponse(val status: Int, val body: Any?)

/** Answers the requests of one area of the API, or returns null to let the next handler try. */
fun interface StubHandler {
    fun handle(request: StubRequest): StubResponse?
}

class ApiServer(private val dataDir: File = File(System.getProperty("stubs.data", "stubs/data"))) {

    val json = ObjectMapper()
    private val handlers = CopyOnWriteArrayList<StubHandler>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val tokens = ConcurrentHashMap<String, String>()

    /** "METHOD path" of every request received, in order. */
    val requestLog = CopyOnWriteArrayList<String>()

    /** The members (identity, password, contact details) from stubs/data/members.json. */
    var members: List<ObjectNode> = loadMembers()
        private set

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> respond(exchange) }
        registerAll()
    }

    /** Back to the state of the data files: fresh handlers and members, no tokens, an empty log. */
    fun reset() {
        handlers.clear()
        tokens.clear()
        requestLog.clear()
        members = loadMembers()
        registerAll()
    }

    private fun loadMembers(): List<ObjectNode> = (load("members")["members"] ?: json.createArrayNode()).map { it as ObjectNode }

    private fun registerAll() {
        register(ReferenceHandler(this))
        register(AuthHandler(this))
        register(MemberHandler(this))
        register(AdditionalDataHandler(this))
        register(DirectDebitHandler(this))
        register(BeneficiaryHandler(this))
        register(RewardsHandler(this))
        register(AccountHandler(this))
        register(InvestmentHandler(this))
        register(stubs.server.supermatch.SuperMatchHandler(this))
        register(ContentHandler(this))
        register(stubs.server.konductor.KonductorHandler(this))
    }

    fun register(handler: StubHandler) {
        handlers.add(handler)
    }

    fun handlers(): List<StubHandler> = handlers

    fun start(): ApiServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The JSON file stubs/data/<name>.json, read afresh. */
    fun load(name: String): JsonNode = json.readTree(File(dataDir, "$name.json"))

    fun member(id: String?): ObjectNode? = members.firstOrNull { it["id"].asText() == id }

    fun issueToken(memberId: String): String = UUID.randomUUID().toString().also { tokens[it] = memberId }

    fun memberForToken(token: String): ObjectNode? = tokens[token]?.let { member(it) }

    fun ok(body: Any?) = StubResponse(200, body)

    fun error(status: Int, message: String) = StubResponse(status, mapOf("message" to message, "success" to false))

    private fun respond(exchange: HttpExchange) {
        val response = try {
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requestLog.add("${exchange.requestMethod} ${exchange.requestURI.path}")
            val request = StubRequest(
                exchange.requestMethod,
                exchange.requestURI.path,
                parseQuery(exchange.requestURI.rawQuery),
                if (text.isBlank()) null else json.readTree(text),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            )
            handlers.firstNotNullOfOrNull { it.handle(request) } ?: error(404, "No such resource")
        } catch (e: Exception) {
            error(400, e.toString())
        }
        // A ByteArray body is a file (a PDF) and goes out as it is.
        val bytes = response.body as? ByteArray ?: if (response.body == null) ByteArray(0) else json.writeValueAsBytes(response.body)
        exchange.responseHeaders.add("Content-Type", if (response.body is ByteArray) "application/pdf" else "application/json")
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { pair ->
            val parts = pair.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
}
