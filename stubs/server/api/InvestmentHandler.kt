// Stand-in for the API's investment services (rma): the plan's investment details (options, asset
// classes, next switch date), the member's investment choice, and investment switches. A posted switch
// is checked (known options, the plan's next switch date, balance and transaction splits each adding up
// to 100%) and kept in memory as the member's pending switch. State comes from stubs/data/investments.json.
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

class InvestmentHandler(private val server: ApiServer) : StubHandler {

    val data = server.load("investments")

    /** The switch each member has posted and that is not yet in effect. */
    val pending = ConcurrentHashMap<String, Map<String, Any?>>()

    private val planPath = Regex("/rma/1.0.0/plan/plans/([^/]+)/investmentDetails")
    private val memberPath = Regex("/rma/1.0.0/member/plans/([^/]+)/members/([^/]+)/(investmentChoice|investmentswitches)")

    override fun handle(request: StubRequest): StubResponse? {
        planPath.matchEntire(request.path)?.let { match ->
            if (request.method != "GET") return null
            request.member(server) ?: return server.error(401, "Not signed in")
            val plan = data["plans"][match.groupValues[1]] ?: return server.error(404, "No such plan")
            return server.ok(mapOf("message" to "Ok", "resource" to plan))
        }
        val match = memberPath.matchEntire(request.path) ?: return null
        val member = request.member(server) ?: return server.error(401, "Not signed in")
        val id = member["id"].asText()
        if (id != match.groupValues[2]) return server.error(403, "Another member's record")
        return when {
            match.groupValues[3] == "investmentChoice" && request.method == "GET" ->
                data["choices"][id]?.let { server.ok(mapOf("message" to "Ok", "resource" to it)) }
                    ?: server.error(404, "No investment choice")
            request.method == "GET" ->
                pending[id]?.let { server.ok(mapOf("message" to "Ok", "resource" to listOf(it))) }
                    ?: server.error(404, "No pending switches")
            request.method == "POST" -> post(id, data["plans"][match.groupValues[1]], request.body)
            else -> null
        }
    }

    private fun post(memberId: String, plan: JsonNode?, body: JsonNode?): StubResponse {
        plan ?: return server.error(404, "No such plan")
        body ?: return server.error(400, "No switch given")
        val nextSwitchDate = plan["investmentRestrictions"]["investmentDates"]["nextSwitchDate"].asText()
        if (body["effectiveDate"]?.asText() != nextSwitchDate) {
            return server.error(400, "Effective Date must be the next switch date $nextSwitchDate")
        }
        val known = plan["investmentOptions"].map { it["id"].asText() }.toSet()
        val splits = listOf("balanceSplit", "transactionSplit").map { body[it]?.toList().orEmpty() }
        for (split in splits) {
            if (split.isEmpty() || split.any { it["id"]?.asText() !in known }) {
                return server.error(400, "Each split must name the plan's investment options")
            }
            if (abs(split.sumOf { it["percentage"].asDouble() } - 1.0) > 0.001) {
                return server.error(400, "The percentages must add up to 100%")
            }
        }
        val options = splits[1].map { mapOf("id" to it["id"].asText(), "percentage" to it["percentage"].asDouble() * 100) }
        pending[memberId] = mapOf(
            "transactionId" to System.currentTimeMillis(),
            "effectiveDate" to nextSwitchDate,
            "isRebalancing" to false,
            "transactionSplit" to mapOf(
                "effectiveDate" to nextSwitchDate,
                "transactionInvestmentOptions" to mapOf("investmentOption" to options)
            ),
            "balanceSplit" to mapOf("balanceInvestmentOptions" to mapOf("investmentOption" to options))
        )
        return server.ok(mapOf("success" to true, "message" to "Ok"))
    }
}
