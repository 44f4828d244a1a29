// Stand-in for the chat SDK's servers: service discovery (CSDS), site settings, LPTag features, ACCDN connectors,
// the IDP, the engagement look-up, message history and the messaging WebSocket, on one okhttp MockWebServer on
// 127.0.0.1. The SDK sends every request here when the "rest.chat.server" property is set (StubServers sets it).
// Its account, services, settings and agents come from stubs/data/chat/chat.json; conversations, messages, tokens
// and consumer profiles are kept in memory. ChatSocket answers the socket frames; a test posts an agent's message
// with postAgentMessage.
package stubs.server.chat

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import java.util.logging.Logger

/** One conversation; its single (main) dialog has the conversation's id. */
class Conversation(val id: String, val consumerId: String, val brandId: String, val startTs: Long) {
    var stage = "OPEN"
    var endTs = -1L
    var closeReason: String? = null
    var ttrType = "NORMAL"
    var ttrSeconds = 0
    var agentId: String? = null
    /** The stored events (messages and read receipts), each with its sequence, in order. */
    val events = ArrayList<ObjectNode>()
    val dialogId: String get() = id
}

/** The account's opening hours: on the given days, from opens until closes, in the zone. */
class WorkingHours(val zone: ZoneId, val opens: LocalTime, val closes: LocalTime, val days: Set<DayOfWeek>) {

    /** When the account opens next, or null while it is open at that instant. */
    fun reopensAt(now: Instant): Instant? {
        val local = now.atZone(zone)
        if (local.dayOfWeek in days && !local.toLocalTime().isBefore(opens) && local.toLocalTime().isBefore(closes)) return null
        return (0L..7L).map { local.toLocalDate().plusDays(it).atTime(opens).atZone(zone) }
            .first { it.dayOfWeek in days && it.isAfter(local) }.toInstant()
    }

    companion object {
        fun from(json: JsonNode) = WorkingHours(ZoneId.of(json["zone"].asText()), LocalTime.parse(json["opens"].asText()),
            LocalTime.parse(json["closes"].asText()), json["days"].map { DayOfWeek.valueOf(it.asText()) }.toSet())
    }
}

class ChatServer(dataFile: File = File(System.getProperty("stubs.data", "stubs/data"), "chat/chat.json")) {

    val json = ObjectMapper()
    private val data: JsonNode = json.readTree(dataFile)
    private val server = MockWebServer()
    private val tokens = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val ids = AtomicInteger()
    internal val sockets = CopyOnWriteArrayList<ChatSocket>()

    /**
     * When the account takes conversations (chat.json "workingHours"); outside them an open conversation carries the
     * off-hours delay until the next opening. Setting other hours tells the consumers of the open conversations.
     */
    var workingHours: WorkingHours = WorkingHours.from(data["workingHours"])
        set(value) {
            field = value
            synchronized(this) { conversations.values.filter { it.stage == "OPEN" }.forEach { notifyChange(it) } }
        }

    /** While set, the engagement look-up answers with a server error. */
    @Volatile
    var engagementFails = false

    /** "METHOD path" of every HTTP request and the type of every socket frame received, in order. */
    val requestLog = CopyOnWriteArrayList<String>()

    /** All conversations by id, oldest first (guard with synchronized(this)). */
    val conversations = LinkedHashMap<String, Conversation>()

    /** The push token each consumer registered (device/register), by consumer id; unregister removes it. */
    val pushTokens = ConcurrentHashMap<String, String>()

    /** The profile each consumer last set (userprofile.SetUserProfile), by consumer id. */
    val profiles = ConcurrentHashMap<String, ObjectNode>()

    val url: String
        get() = "http://127.0.0.1:${server.port}"

    fun start(): ChatServer = apply {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                route(request)
            } catch (e: Exception) {
                error(400, e.toString())
            }
        })
        SERVER_LOG.level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun stop() = server.shutdown()

    fun nextId(prefix: String) = "$prefix-${ids.incrementAndGet()}-${UUID.randomUUID().toString().take(8)}"

    // ---- HTTP ----

    private fun route(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val path = url.encodedPath()
        requestLog.add("${request.method} $path")
        val account = ACCOUNT.find(path)?.groupValues?.get(1)
        if (account == null || data["accounts"].none { it.asText() == account }) return error(404, "Unknown account")
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { json.readTree(it) }
        val post = request.method == "POST"
        val rest = path.substringAfter("/account/$account")
        return when {
            path.startsWith("/ws_api/") && rest == "/messaging/consumer" -> upgrade(request, account)
            path.startsWith("/messaging_history/") -> history(request, rest, account)
            rest == "/service/baseURI.json" -> ok(json.createObjectNode().set<ObjectNode>("baseURIs", json.createArrayNode().apply {
                data["services"].fields().forEach { (service, host) ->
                    addObject().put("service", service).put("account", account).put("baseURI", host.asText())
                }
            }))
            rest == "/configuration/setting/accountproperties" -> ok(data["siteSettings"])
            rest == "/features" -> ok(data["features"])
            rest == "/configuration/le-connectors/all-connectors" -> ok(data["connectors"])
            post && rest == "/anonymous/authorize" -> ok(json.createObjectNode().put("token", issueToken(nextId("consumer"))))
            post && rest == "/signup" -> ok(json.createObjectNode().put("jwt", issueToken(nextId("consumer"))))
            post && AUTHENTICATE.matches(rest) -> authenticate(AUTHENTICATE.find(rest)!!.groupValues[1], body)
            post && rest == "/engagement" -> if (engagementFails) error(500, "Engagement unavailable") else engagement(request)
            post && rest == "/device/register" -> registerPush(request, body)
            post && rest == "/device/unregister" -> unregisterPush(request, body)
            else -> error(404, "No such resource")
        }
    }

    /**
     * A code signs in the consumer it was first seen with; an id token must be one this server issued, presented
     * through one of the account's connectors.
     */
    private fun authenticate(app: String, body: JsonNode?): MockResponse {
        val code = body?.path("code")?.asText().orEmpty()
        val idToken = body?.path("id_token")?.asText().orEmpty()
        val consumerId = when {
            code.isNotEmpty() -> codes.getOrPut(code) { nextId("consumer") }
            idToken.isNotEmpty() && data["connectors"].none { it["id"].asText() == app } -> return error(404, "Unknown connector $app")
            idToken.isNotEmpty() -> tokens[idToken]
                ?: return MockResponse().setResponseCode(401).setBody("""{"internalErrorCode":"2001","error":"user expired"}""")
            else -> return error(400, "No code nor id_token")
        }
        return ok(json.createObjectNode().put("token", issueToken(consumerId)))
    }

    /** The engagement of chat.json for a visitor: a new session each time; the signed-in consumer is the visitor. */
    private fun engagement(request: RecordedRequest): MockResponse {
        val engagement = data["engagement"]
        return ok(json.createObjectNode().apply {
            put("sessionId", nextId("session"))
            put("visitorId", consumerFor(request.getHeader("Authorization")) ?: nextId("visitor"))
            put("pageId", nextId("page"))
            putArray("engagementDetails").addObject()
                .put("campaignId", engagement["campaignId"].asText())
                .put("engagementId", engagement["engagementId"].asText())
                .put("engagementRevision", 1)
                .put("contextId", nextId("context"))
                .put("connectorId", engagement["connectorId"].asText())
                .put("status", "ACTIVE")
        })
    }

    private fun registerPush(request: RecordedRequest, body: JsonNode?): MockResponse {
        val consumerId = consumerFor(request.getHeader("Authorization")) ?: return error(401, "Not signed in")
        val token = body?.path("token")?.asText().orEmpty()
        if (token.isEmpty()) return error(400, "No token")
        pushTokens[consumerId] = token
        return ok(json.createObjectNode())
    }

    private fun unregisterPush(request: RecordedRequest, body: JsonNode?): MockResponse {
        val consumerId = consumerFor(request.getHeader("Authorization")) ?: return error(401, "Not signed in")
        val token = body?.path("token")?.asText().orEmpty()
        return if (pushTokens.remove(consumerId, token)) ok(json.createObjectNode()) else error(404, "No such registration")
    }

    /** Message history (signed in with "Bearer <token>"): one conversation's events, or the consumer's conversations. */
    private fun history(request: RecordedRequest, rest: String, account: String): MockResponse {
        val consumerId = consumerFor(request.getHeader("Authorization")) ?: return error(401, "Not signed in")
        return synchronized(this) {
            when (rest) {
                "/conversations/conversation/content/search" -> {
                    val conversation = conversations[request.requestUrl.queryParameter("conversationId")]
                    if (conversation == null || conversation.consumerId != consumerId) error(404, "No such conversation")
                    else ok(json.createObjectNode().set<ObjectNode>("messageEventRecords", json.createArrayNode().addAll(conversation.events)))
                }
                "/conversations/consumer/search" -> {
                    // Conversations started from startFrom until before startTo (0: no end), from offset on.
                    val query = request.requestUrl
                    val from = query.queryParameter("startFrom")?.toLongOrNull() ?: 0L
                    val to = query.queryParameter("startTo")?.toLongOrNull() ?: 0L
                    val mine = conversations.values
                        .filter { it.consumerId == consumerId && it.brandId == account && it.startTs >= from && (to <= 0 || it.startTs < to) }
                        .drop(query.queryParameter("offset")?.toIntOrNull() ?: 0)
                    ok(json.createObjectNode().apply {
                        putArray("conversationHistoryRecords").addAll(mine.map { details(it) })
                        putObject("_metadata").put("count", mine.size)
                    })
                }
                else -> error(404, "No such resource")
            }
        }
    }

    private fun upgrade(request: RecordedRequest, account: String): MockResponse {
        val consumerId = consumerFor(request.getHeader("Authorization")) ?: return error(401, "Not signed in")
        return MockResponse().withWebSocketUpgrade(ChatSocket(this, consumerId, account))
    }

    // ---- tokens ----

    /** A JWT whose "sub" claim is the consumer id (unsigned: this server is its only reader). */
    fun issueToken(consumerId: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val claims = json.createObjectNode().put("sub", consumerId).put("iss", "chat-stub").put("iat", now).put("exp", now + 3600)
        val token = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
                encoder.encodeToString(json.writeValueAsBytes(claims)) + ".stub"
        tokens[token] = consumerId
        return token
    }

    /** The consumer of an "Authorization: jwt <token>" or "Bearer <token>" header, if this server issued the token. */
    fun consumerFor(authorization: String?): String? =
        authorization?.substringAfter(' ')?.trim()?.let { tokens[it] }

    // ---- conversations (called by ChatSocket and by tests) ----

    /** The consumer of the most recently opened socket that is still open (the app's, in a test). */
    fun connectedConsumer(): String? = sockets.lastOrNull()?.consumerId

    /** The consumer's conversations, oldest first. */
    @Synchronized
    fun conversationsOf(consumerId: String): List<Conversation> = conversations.values.filter { it.consumerId == consumerId }

    fun ttrSeconds(type: String): Int = data["ttrSeconds"].path(type).asInt(data["ttrSeconds"]["NORMAL"].asInt())

    fun agent(userId: String): JsonNode? = data["agents"].firstOrNull { it["userId"].asText() == userId }

    /** The consumer's open conversation in the account, if any. */
    @Synchronized
    fun openConversation(consumerId: String, brandId: String): Conversation? =
        conversations.values.firstOrNull { it.consumerId == consumerId && it.brandId == brandId && it.stage == "OPEN" }

    /** Stores a new conversation and tells its consumer's sockets. */
    @Synchronized
    fun createConversation(conversation: Conversation, ttrType: String): Conversation = conversation.also {
        it.ttrType = ttrType
        it.ttrSeconds = ttrSeconds(ttrType)
        conversations[it.id] = it
        notifyChange(it)
    }

    @Synchronized
    fun close(conversation: Conversation, reason: String) {
        if (conversation.stage == "CLOSE") return
        conversation.stage = "CLOSE"
        conversation.closeReason = reason
        conversation.endTs = System.currentTimeMillis()
        notifyChange(conversation)
    }

    @Synchronized
    fun changeTtr(conversation: Conversation, type: String, seconds: Int) {
        conversation.ttrType = type
        conversation.ttrSeconds = if (seconds > 0) seconds else ttrSeconds(type)
        notifyChange(conversation)
    }

    /** An event in the conversation's dialog; messages and receipts are stored with the next sequence, typing is not. */
    @Synchronized
    fun record(conversation: Conversation, originatorId: String, role: String, event: JsonNode, eventId: String?): ObjectNode {
        val stored = event.path("type").asText() != "ChatStateEvent"
        return json.createObjectNode().apply {
            put("sequence", if (stored) conversation.events.size + 1 else -1)
            put("originatorId", originatorId)
            putObject("originatorMetadata").put("id", originatorId).put("role", role)
            put("serverTimestamp", System.currentTimeMillis())
            put("dialogId", conversation.dialogId)
            put("conversationId", conversation.id)
            put("eventId", eventId ?: nextId("event"))
            set<JsonNode>("event", event)
            if (stored) conversation.events.add(this)
        }
    }

    /** Sends an event to the sockets of the conversation's consumer. */
    fun deliver(conversation: Conversation, change: ObjectNode) {
        sockets.filter { it.consumerId == conversation.consumerId && it.brandId == conversation.brandId }
            .forEach { it.sendEvents(listOf(change)) }
    }

    /**
     * Posts a text message into an open conversation as an agent would: the first agent of chat.json takes the
     * conversation (a conversation change) if no agent has, then the message reaches the consumer as an event.
     */
    @Synchronized
    fun postAgentMessage(conversationId: String, text: String): Int {
        val conversation = conversations[conversationId] ?: throw IllegalArgumentException("No conversation $conversationId")
        check(conversation.stage == "OPEN") { "Conversation $conversationId is closed" }
        val agentId = conversation.agentId ?: data["agents"][0]["userId"].asText().also {
            conversation.agentId = it
            notifyChange(conversation)
        }
        val event = json.createObjectNode().put("type", "ContentEvent").put("contentType", "text/plain").put("message", text)
        val change = record(conversation, agentId, "ASSIGNED_AGENT", event, null)
        deliver(conversation, change)
        return change["sequence"].asInt()
    }

    /** The consumer's conversation changed: each of its sockets subscribed to conversations hears of it. */
    private fun notifyChange(conversation: Conversation) {
        sockets.filter { it.consumerId == conversation.consumerId && it.brandId == conversation.brandId }
            .forEach { it.sendConversations(listOf(conversation)) }
    }

    /** A conversation change item: UPSERT while the subscriber follows the conversation's state, else DELETE. */
    fun changeItem(conversation: Conversation, states: Set<String>): ObjectNode = json.createObjectNode().apply {
        put("type", if (conversation.stage in states) "UPSERT" else "DELETE")
        putObject("result").apply {
            put("convId", conversation.id)
            put("effectiveTTR", conversation.startTs + conversation.ttrSeconds * 1000L)
            set<JsonNode>("conversationDetails", details(conversation))
        }
    }

    fun details(c: Conversation): ObjectNode = json.createObjectNode().apply {
        put("convId", c.id)
        put("brandId", c.brandId)
        put("stage", c.stage)
        put("state", c.stage)
        put("startTs", c.startTs)
        put("endTs", c.endTs)
        c.closeReason?.let { put("closeReason", it) }
        putObject("ttr").put("ttrType", c.ttrType).put("value", c.ttrSeconds)
        if (c.stage == "OPEN") workingHours.reopensAt(Instant.now())?.let { putObject("delay").put("type", "OFFHOURS").put("tillWhen", it.toEpochMilli()) }
        val participants = putArray("participants")
        participants.addObject().put("id", c.consumerId).put("role", "CONSUMER")
        c.agentId?.let { participants.addObject().put("id", it).put("role", "ASSIGNED_AGENT") }
        putArray("dialogs").addObject().apply {
            put("dialogId", c.dialogId)
            put("state", c.stage)
            put("creationTs", c.startTs)
            put("endTs", c.endTs)
            put("dialogType", "MAIN")
            put("channelType", "MESSAGING")
            c.closeReason?.let { put("closedBy", it) }
            val ids: ArrayNode = putArray("participants")
            val detailsList: ArrayNode = putArray("participantsDetails")
            participants.forEach {
                ids.add(it["id"].asText())
                detailsList.addObject().put("id", it["id"].asText()).put("role", it["role"].asText()).put("state", "ACTIVE")
            }
        }
    }

    // ---- responses ----

    private fun ok(body: JsonNode): MockResponse =
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(json.writeValueAsString(body))

    private fun error(status: Int, message: String): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
            .setBody(json.writeValueAsString(mapOf("error" to message)))

    companion object {
        private val ACCOUNT = Regex("^/(?:api|ws_api|messaging_history/api)/account/([^/]+)")
        private val AUTHENTICATE = Regex("^/app/([^/]+)/authenticate$")
        /** MockWebServer logs every request at INFO; requestLog keeps them instead. */
        private val SERVER_LOG: Logger = Logger.getLogger(MockWebServer::class.java.name)
    }
}
