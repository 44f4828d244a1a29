// Stand-in for the API's member services (rma): the signed-in member's record and its update, the
// confirmation e-mail and member events. Updates are kept in memory; e-mails and events are recorded.
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import java.util.concurrent.CopyOnWriteArrayList

class MemberHandler(private val server: ApiServer) : StubHandler {

    /** E-mails and events the app posted, in order. */
    val emails = CopyOnWriteArrayList<JsonNode>()
    val events = CopyOnWriteArrayList<JsonNode>()

    private val memberPath = Regex("/rma/1.0.0/(private/mobile/v1.0.0/)?member/plans/([^/]+)/members/([^/]+)")

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method == "POST" && request.path == "/rma/1.0.0/email/send") {
            emails.add(request.body)
            return server.ok(mapOf("success" to true))
        }
        val match = memberPath.matchEntire(request.path) ?: return eventOrNull(request)
        val member = request.member(server) ?: return server.error(401, "Not signed in")
        if (member["id"].asText() != match.groupValues[3]) return server.error(403, "Another member's record")
        return when (request.method) {
            "GET" -> server.ok(mapOf("message" to "Ok", "resource" to member.deepCopy().apply { remove("password") }))
            "PUT" -> {
                request.body?.fields()?.forEach { (name, value) ->
                    when (name) {
                        "addresses" -> member.set<JsonNode>("membersAddressModel", value)
                        // A work test declaration becomes the member's work test status for this financial year.
                        "newcontinuingWorkTest" -> member.putObject("continuingWorkTestDetails")
                            .put("currentFinancialYearStatus", if (value["isPassed"]?.asBoolean() == false) "OUTSTANDING" else "SATISFIED")
                        else -> member.set<JsonNode>(name, value)
                    }
                }
                server.ok(mapOf("message" to "Ok", "resource" to member.deepCopy().apply { remove("password") }))
            }
            else -> null
        }
    }

    private fun eventOrNull(request: StubRequest): StubResponse? {
        if (request.method != "POST" || !request.path.matches(Regex("/rma/1.0.0/member/plans/[^/]+/members/[^/]+/event"))) return null
        request.member(server) ?: return server.error(401, "Not signed in")
        events.add(request.body)
        return server.ok(mapOf("success" to true))
    }
}
