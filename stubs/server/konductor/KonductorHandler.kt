// Stand-in for the Konductor messaging backend (app status, user registration, push tokens and channel
// subscriptions, inbox with paging and read state, in-app messages) under /konductorunauth/1.0.0 and
// /konductorauth/1.0.0, with its messages and channels loaded from stubs/data/konductor.json. Registrations,
// tokens, subscriptions and read state are kept in memory per user.
package stubs.server.konductor

import com.fasterxml.jackson.databind.JsonNode
import stubs.server.api.ApiServer
import stubs.server.api.StubHandler
import stubs.server.api.StubRequest
import stubs.server.api.StubResponse
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap

class KonductorHandler(private val server: ApiServer) : StubHandler {

    /** The data file's content; a test may announce an outage in its "app" entry. */
    val data = server.load("konductor")

    /** Registered users and the attributes they sent, by user id. */
    val users = ConcurrentHashMap<String, JsonNode>()
    /** Push tokens by user id. */
    val deviceTokens = ConcurrentHashMap<String, String>()
    private val subscriptions = ConcurrentHashMap<String, MutableMap<String, Boolean>>()
    /** The last-read time each reader sent, as the app formats it. */
    val lastRead = ConcurrentHashMap<String, String>()
    private val readInAppMessages = ConcurrentHashMap<String, MutableSet<String>>()

    /** The data file's inbox as it stands now, so a test may change it. */
    private val inbox: List<JsonNode> get() = data["inbox"].sortedByDescending { Instant.parse(it["created_at"].asText()) }

    override fun handle(request: StubRequest): StubResponse? {
        val prefix = listOf("/konductorunauth/1.0.0", "/konductorauth/1.0.0").firstOrNull { request.path.startsWith(it) }
            ?: return null
        val path = request.path.removePrefix(prefix).split("/").filter { it.isNotEmpty() }
        val method = request.method
        return when {
            method == "GET" && path.size == 3 && path[0] == "app" && path[2] == "version" -> appStatus(request)
            path.firstOrNull() == "users" && path.size >= 2 -> user(method, path, request)
            method == "GET" && path == listOf("inbox") -> inboxPage(request, prefix)
            method == "PUT" && path == listOf("inbox", "read") -> markInboxRead(request)
            method == "GET" && path.size == 2 && path[0] == "inbox" -> inboxMessage(path[1])
            method == "GET" && path == listOf("in-app-messages") -> inAppMessages(request)
            method == "PUT" && path.size == 3 && path[0] == "in-app-messages" && path[2] == "read" -> markInAppRead(request, path[1])
            else -> null
        }
    }

    /** "expired" below the minimum version, "upgrade" below the latest, else "ok"; an outage wins over both. */
    private fun appStatus(request: StubRequest): StubResponse {
        val app = data["app"]
        if (request.header("X-App-Key").isNullOrEmpty()) return server.error(401, "Missing app key")
        val version = request.query["version"]?.takeIf { it.isNotBlank() } ?: return server.error(400, "Missing version")
        val status = when {
            compareVersions(version, app["min_version"].asText()) < 0 -> "expired"
            compareVersions(version, app["latest_version"].asText()) < 0 -> "upgrade"
            else -> "ok"
        }
        return server.ok(mapOf("status" to status, "message" to app["messages"][status]?.asText(),
            "app_store_url" to app["app_store_url"].asText(), "outage" to app["outage"]?.takeUnless { it.isNull }))
    }

    private fun user(method: String, path: List<String>, request: StubRequest): StubResponse? {
        val userId = path[1]
        return when {
            method == "PUT" && path.size == 2 -> {
                users[userId] = request.body ?: server.json.createObjectNode()
                success()
            }
            method == "POST" && path.getOrNull(2) == "logout" -> {
                users.remove(userId)
                deviceTokens.remove(userId)
                success()
            }
            method == "POST" && path.getOrNull(2) == "device-tokens" -> {
                val token = request.body?.get("token")?.asText() ?: return server.error(400, "Missing token")
                deviceTokens[userId] = token
                success()
            }
            path.getOrNull(2) == "channel-subscriptions" -> {
                if (!users.containsKey(userId)) return server.error(404, "Unknown user")
                val states = subscriptions.getOrPut(userId) { data["channels"].associate { it.asText() to true }.toMutableMap() }
                if (method == "POST") {
                    request.body?.get("channels")?.forEach { states[it["id"].asText()] = it["subscribed"].asBoolean() }
                    success()
                } else {
                    server.ok(mapOf("data" to states.map { (id, on) -> mapOf("id" to id, "subscribed" to on) }))
                }
            }
            else -> null
        }
    }

    /** One page of the inbox, newest first: page[limit] messages from page[offset], and the next page's link. */
    private fun inboxPage(request: StubRequest, prefix: String): StubResponse {
        val limit = request.query["page[limit]"]?.toIntOrNull()?.takeIf { it > 0 } ?: return server.error(400, "Bad page limit")
        val offset = request.query["page[offset]"]?.toIntOrNull() ?: 0
        val page = inbox.drop(offset).take(limit).map { message ->
            listOf("id", "title", "subtitle", "image_url", "type", "cta", "created_at").associateWith { message[it] }
        }
        val next = if (offset + limit < inbox.size) {
            "http://${request.header("Host")}$prefix/inbox?page[limit]=$limit&page[offset]=${offset + limit}"
        } else null
        return server.ok(mapOf("data" to page, "links" to mapOf("next" to next),
            "meta" to mapOf("total_messages" to inbox.size, "last_read" to lastRead[reader(request)]?.let { "$it.000Z" })))
    }

    private fun inboxMessage(id: String): StubResponse {
        val message = inbox.firstOrNull { it["id"].asText() == id } ?: return server.error(404, "No such message")
        return server.ok(mapOf("data" to listOf("title", "subtitle", "image_url", "banner_url", "body", "cta").associateWith { message[it] }))
    }

    private fun markInboxRead(request: StubRequest): StubResponse {
        val value = request.body?.get("last_read")?.asText() ?: return server.error(400, "Missing last_read")
        // The time must parse as the app formats it: yyyy-MM-dd'T'HH:mm:ss.
        LocalDateTime.parse(value).toInstant(ZoneOffset.UTC)
        lastRead[reader(request)] = value
        return server.ok(mapOf("message" to "success"))
    }

    /** The in-app messages the reader has not yet marked read. */
    private fun inAppMessages(request: StubRequest): StubResponse {
        val read = readInAppMessages[reader(request)].orEmpty()
        return server.ok(mapOf("data" to data["in_app_messages"].filter { it["id"].asText() !in read }))
    }

    private fun markInAppRead(request: StubRequest, id: String): StubResponse {
        if (data["in_app_messages"].none { it["id"].asText() == id }) return server.error(404, "No such message")
        readInAppMessages.getOrPut(reader(request)) { ConcurrentHashMap.newKeySet() }.add(id)
        return server.ok(mapOf("message" to "success"))
    }

    /** Read state belongs to the signed-in member, or to the device when nobody is signed in. */
    private fun reader(request: StubRequest): String =
        request.member(server)?.get("id")?.asText() ?: request.header("X-Device-UUID") ?: "anonymous"

    private fun success() = server.ok(mapOf("success" to "true"))

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
