// Stand-in for the rewards and competitions services behind the authenticated Konductor base
// (konductorauth): the member's rewards with their claim status, one reward, claiming it (stored, then
// shown as claimed; an expired or already claimed reward is refused), one competition and joining it.
// Offers come from stubs/data/rewards.json; claims and entries are kept in memory per member.
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap

class RewardsHandler(private val server: ApiServer) : StubHandler {

    private val data = server.load("rewards")
    private val claims = ConcurrentHashMap.newKeySet<String>()
    private val entries = ConcurrentHashMap.newKeySet<String>()

    private val path = Regex("/konductorauth/1.0.0/(rewards|competitions)(?:/([^/]+))?(?:/(claim|join))?")

    override fun handle(request: StubRequest): StubResponse? {
        val match = path.matchEntire(request.path) ?: return null
        val member = request.member(server) ?: return server.error(401, "Not signed in")
        val memberId = member["id"].asText()
        val (kind, id, action) = match.destructured
        return when {
            kind == "rewards" && id.isEmpty() && request.method == "GET" ->
                server.ok(mapOf("data" to data["rewards"].map { reward(memberId, it) }))
            kind == "rewards" && action.isEmpty() && request.method == "GET" ->
                find("rewards", id)?.let { server.ok(mapOf("data" to reward(memberId, it), "meta" to mapOf("status" to status(memberId, id)))) }
            kind == "rewards" && action == "claim" && request.method == "POST" -> claim(memberId, id)
            kind == "competitions" && action.isEmpty() && request.method == "GET" ->
                find("competitions", id)?.let {
                    server.ok(mapOf("data" to it, "meta" to mapOf("status" to if (entries.contains("$memberId/$id")) "joined" else "open")))
                }
            kind == "competitions" && action == "join" && request.method == "POST" -> join(memberId, id)
            else -> null
        } ?: server.error(404, "No such offer")
    }

    private fun find(kind: String, id: String): JsonNode? = data[kind].firstOrNull { it["id"].asText() == id }

    private fun status(memberId: String, id: String) = if (claims.contains("$memberId/$id")) "claimed" else "unclaimed"

    private fun expired(offer: JsonNode) = OffsetDateTime.parse(offer["expiration_date"].asText()).isBefore(OffsetDateTime.now())

    /** The offer as this member sees it: its status, and the redemption once claimed. */
    private fun reward(memberId: String, offer: JsonNode): ObjectNode {
        val view = offer.deepCopy<ObjectNode>().put("status", status(memberId, offer["id"].asText())).put("is_expired", expired(offer))
        if (!claims.contains("$memberId/${offer["id"].asText()}")) view.remove("redemption")
        return view
    }

    private fun claim(memberId: String, id: String): StubResponse? {
        val offer = find("rewards", id) ?: return null
        if (expired(offer)) return server.error(410, "This reward has expired")
        if (!claims.add("$memberId/$id")) return server.error(409, "Already claimed")
        return server.ok(mapOf("data" to offer["redemption"]))
    }

    private fun join(memberId: String, id: String): StubResponse? {
        val offer = find("competitions", id) ?: return null
        if (expired(offer)) return server.ok(mapOf("message" to "failed", "error" to "This competition has closed"))
        if (!entries.add("$memberId/$id")) return server.ok(mapOf("message" to "failed", "error" to "Already entered"))
        return server.ok(mapOf("message" to "success"))
    }
}
