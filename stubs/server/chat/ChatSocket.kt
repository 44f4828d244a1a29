// Stand-in for the chat server's consumer WebSocket (part of ChatServer): one signed-in consumer's connection.
// It answers each request frame {"id","type","kind":"req","body"} with {"kind":"resp","reqId","type","code","body"}
// and sends the notifications that follow ({"kind":"notification","type","body"}): conversation changes to
// a "cqm.SubscribeExConversations" subscriber, messaging events of the consumer's dialogs once it has subscribed.
package stubs.server.chat

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Joins server.sockets when the socket opens and leaves it on closing, close or failure, so
 * ChatServer's deliver and notifyChange reach only live connections. Each incoming frame is logged
 * as "WS <type>" in requestLog, then dispatched by type; an unknown type, or any exception while
 * handling, gets a 400 StringResponse. A conversation request is refused while the consumer
 * already has an open conversation in the brand; otherwise the response is sent before
 * createConversation pushes the change. Subscribing to conversations stores the followed states
 * (OPEN, CLOSE and LOCKED when none are given) and replays the matching conversations. Subscribing
 * to events replays stored events from fromSeq on. Events go under the events subscription when
 * its dialog matches, else under the conversation subscription, and no notification is sent before
 * either exists.
 */
class ChatSocket(private val server: ChatServer, val consumerId: String, val brandId: String) : WebSocketListener() {

    private val json = server.json

    @Volatile
    private var socket: WebSocket? = null

    /** The conversation subscription's id and the states it follows, once subscribed. */
    @Volatile
    private var conversationSubscription: String? = null
    @Volatile
    private var states: Set<String> = emptySet()

    /** The messaging events subscription's id and its dialog (null: all the consumer's dialogs). */
    @Volatile
    private var eventSubscription: String? = null
    @Volatile
    private var eventDialog: String? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
        server.sockets.add(this)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val frame = json.readTree(text)
        val id = frame.path("id").asLong()
        val type = frame.path("type").asText()
        server.requestLog.add("WS $type")
        val body = frame.path("body")
        try {
            handle(id, type, body)
        } catch (e: Exception) {
            respond(id, "StringResponse", 400, text("Bad request: $e"))
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        server.sockets.remove(this)
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        server.sockets.remove(this)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        server.sockets.remove(this)
    }

    private fun handle(id: Long, type: String, body: JsonNode) {
        when (type) {
            "GetClock" -> respond(id, "GetClockResponse", 200, json.createObjectNode().put("currentTime", System.currentTimeMillis()))
            "userprofile.GetUserProfile" -> {
                val userId = body.asText().ifEmpty { consumerId }
                // The consumer's own profile is what it last set (empty until then); agents come from chat.json.
                val profile = server.agent(userId)
                    ?: (server.profiles[userId] ?: json.createObjectNode().takeIf { userId == consumerId })?.deepCopy()?.put("userId", userId)
                if (profile == null) respond(id, "StringResponse", 404, text("No such user"))
                else respond(id, "userprofile.GetUserProfileResponse", 200, profile)
            }
            "userprofile.SetUserProfile" -> {
                server.profiles[consumerId] = body.deepCopy<ObjectNode>()
                ok(id)
            }
            "cqm.SubscribeExConversations" -> {
                val subscriptionId = server.nextId("conversations")
                states = body.path("convState").map { it.asText() }.toSet().ifEmpty { setOf("OPEN", "CLOSE", "LOCKED") }
                conversationSubscription = subscriptionId
                respond(id, "cqm.SubscribeExConversationsResponse", 200, json.createObjectNode().put("subscriptionId", subscriptionId))
                sendConversations(synchronized(server) {
                    server.conversations.values.filter { it.consumerId == consumerId && it.brandId == brandId && it.stage in states }
                })
            }
            "ms.SubscribeMessagingEvents" -> {
                val subscriptionId = server.nextId("events")
                eventDialog = body.path("dialogId").asText().ifEmpty { null }
                eventSubscription = subscriptionId
                respond(id, "GenericSubscribeResponse", 200, json.createObjectNode().put("subscriptionId", subscriptionId))
                val fromSeq = body.path("fromSeq").asInt(0)
                synchronized(server) {
                    server.conversations.values.filter { it.consumerId == consumerId && it.brandId == brandId }
                        .filter { eventDialog == null || it.dialogId == eventDialog }
                        .forEach { c -> sendEvents(c.events.filter { it["sequence"].asInt() >= fromSeq }) }
                }
            }
            "cm.ConsumerRequestConversation" -> {
                if (server.openConversation(consumerId, brandId) != null) {
                    respond(id, "StringResponse", 400, text("The consumer already has an open conversation"))
                } else {
                    val ttrType = body.path("ttrDefName").asText().ifEmpty { "NORMAL" }
                    synchronized(server) {
                        val conversation = Conversation(server.nextId("conv"), consumerId, brandId, System.currentTimeMillis())
                        // The response goes first; the conversation change follows it.
                        respond(id, "cm.RequestConversationResponse", 200, json.createObjectNode().put("conversationId", conversation.id))
                        server.createConversation(conversation, ttrType)
                    }
                }
            }
            "ms.PublishEvent" -> {
                val conversation = conversation(body.path("dialogId").asText().ifEmpty { body.path("conversationId").asText() })
                val event = body.path("event")
                when {
                    conversation == null -> respond(id, "StringResponse", 404, text("No such dialog"))
                    event.path("type").asText().isEmpty() -> respond(id, "StringResponse", 400, text("No event"))
                    conversation.stage != "OPEN" && event.path("type").asText() == "ContentEvent" ->
                        respond(id, "StringResponse", 400, text("The conversation is closed"))
                    else -> synchronized(server) {
                        val change = server.record(conversation, consumerId, "CONSUMER", event, body.path("eventId").asText().ifEmpty { null })
                        // Metadata sent with the event is kept with it, beside the event, as the events carry it.
                        body.get("metadata")?.let { change.set<JsonNode>("metadata", it) }
                        // The response goes first; the event follows it.
                        respond(id, "ms.PublishEventResponse", 200, json.createObjectNode().put("sequence", change["sequence"].asInt()))
                        server.deliver(conversation, change)
                    }
                }
            }
            "cm.UpdateConversationField" -> {
                val conversation = conversation(body.path("conversationId").asText())
                    ?: return respond(id, "StringResponse", 404, text("No such conversation"))
                val fields = body.path("conversationField").let { if (it.isArray) it.toList() else listOf(it) }
                ok(id)
                for (field in fields) when (field.path("field").asText()) {
                    "ConversationStateField" -> if (field.path("conversationState").asText() == "CLOSE") server.close(conversation, "CONSUMER")
                    "DialogChange" -> if (field.path("dialog").path("state").asText() == "CLOSE") server.close(conversation, "CONSUMER")
                    "TTRField" -> server.changeTtr(conversation, field.path("ttrType").asText("NORMAL"), field.path("value").asInt(0))
                }
            }
            else -> respond(id, "StringResponse", 400, text("Unknown request type $type"))
        }
    }

    /** One of this consumer's conversations, by its id or its dialog's id. */
    private fun conversation(id: String): Conversation? = synchronized(server) {
        server.conversations[id]?.takeIf { it.consumerId == consumerId && it.brandId == brandId }
    }

    private fun text(value: String): JsonNode = json.nodeFactory.textNode(value)

    private fun ok(id: Long) = respond(id, "StringResponse", 200, text("OK"))

    private fun respond(id: Long, type: String, code: Int, body: JsonNode) {
        send(json.createObjectNode().put("kind", "resp").put("reqId", id).put("type", type).put("code", code).set<ObjectNode>("body", body))
    }

    /** Conversation changes, if this socket has subscribed to conversations. */
    fun sendConversations(conversations: List<Conversation>) {
        val subscriptionId = conversationSubscription ?: return
        val changes = json.createArrayNode().addAll(conversations.map { server.changeItem(it, states) })
        notify("cqm.ExConversationChangeNotification", json.createObjectNode().put("subscriptionId", subscriptionId).set("changes", changes))
    }

    /**
     * Messaging events: under the events subscription when they are of its dialog (or it names none), else under the
     * conversation subscription, since a consumer follows the events of its own conversations.
     */
    fun sendEvents(events: List<ObjectNode>) {
        if (events.isEmpty()) return
        val dialogId = events[0]["dialogId"].asText()
        val subscriptionId = eventSubscription?.takeIf { eventDialog == null || eventDialog == dialogId }
            ?: conversationSubscription ?: return
        notify("ms.MessagingEventNotification", json.createObjectNode().put("subscriptionId", subscriptionId)
            .set("changes", json.createArrayNode().addAll(events)))
    }

    private fun notify(type: String, body: ObjectNode) {
        send(json.createObjectNode().put("kind", "notification").put("type", type).set<ObjectNode>("body", body))
    }

    private fun send(frame: ObjectNode) {
        socket?.send(json.writeValueAsString(frame))
    }
}
