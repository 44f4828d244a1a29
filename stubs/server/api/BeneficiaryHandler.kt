// Stand-in for the API's beneficiary and insurance services (rma): the member's beneficiary nomination
// (404 when there is none) and its update, which is refused unless the shares add up to 100 %, and the
// member's insurance covers. Starting state from stubs/data/beneficiaries.json; updates are kept in
// memory per member, a posted plain date of birth as the API's timestamp (midnight in Sydney, +hhmm).
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

class BeneficiaryHandler(private val server: ApiServer) : StubHandler {

    private val data = server.load("beneficiaries")
    private val nominations = ConcurrentHashMap<String, ObjectNode>()

    private val memberPath = Regex("/rma/1.0.0/member/plans/[^/]+/members/([^/]+)/(beneficiaries|insurancecovers)")

    init {
        data["nominations"]?.fields()?.forEach { (id, container) -> nominations[id] = container as ObjectNode }
    }

    /** The member's nomination as the app last saved it, or null. */
    fun nomination(memberId: String): ObjectNode? = nominations[memberId]

    override fun handle(request: StubRequest): StubResponse? {
        val match = memberPath.matchEntire(request.path) ?: return null
        val member = request.member(server) ?: return server.error(401, "Not signed in")
        val id = member["id"].asText()
        if (id != match.groupValues[1]) return server.error(403, "Another member's record")
        return when ("${request.method} ${match.groupValues[2]}") {
            "GET beneficiaries" -> nominations[id]?.let { response(it) } ?: server.error(404, "No beneficiaries")
            "POST beneficiaries" -> update(id, request.body)
            "GET insurancecovers" -> data["covers"][id]?.let { server.ok(mapOf("InsuranceCoversResult" to it)) }
                ?: server.error(404, "No insurance cover")
            else -> null
        }
    }

    private fun response(container: JsonNode) = server.ok(mapOf("message" to "Ok", "_links" to emptyList<Any>(), "resource" to listOf(container)))

    /** Each beneficiary needs a name and a share above 0; the shares must total exactly 100. */
    private fun update(id: String, body: JsonNode?): StubResponse {
        val beneficiaries = body?.get("memberBeneficiaryDetailsModel") ?: return server.error(400, "No beneficiaries")
        if (beneficiaries.size() == 0) return server.error(400, "No beneficiaries")
        if (beneficiaries.any { it["percentage"]?.asDouble() ?: 0.0 <= 0.0 || it["familyName"]?.asText().isNullOrBlank() }) {
            return server.error(400, "Each beneficiary needs a name and a share")
        }
        val total = beneficiaries.sumOf { it["percentage"].asDouble() }
        if (Math.abs(total - 100.0) > 0.001) return server.error(400, "The shares add up to $total %, not 100 %")
        var sequence = 0
        val saved = server.json.createArrayNode()
        beneficiaries.forEach { saved.add((it.deepCopy<JsonNode>() as ObjectNode).put("sequence", ++sequence).apply {
            get("birthDate")?.asText()?.takeIf { it.length == 10 }?.let { put("birthDate", LocalDate.parse(it)
                .atStartOfDay(ZoneId.of("Australia/Sydney")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))) }
        }) }
        val container = server.json.createObjectNode()
            .put("beneficiaryType", body["beneficiaryType"]?.asText() ?: nominations[id]?.get("beneficiaryType")?.asText() ?: "Nominated")
            .put("effectiveDate", body["effectiveDate"]?.asText())
            .put("expiryDate", body["expiryDate"]?.asText() ?: "")
            .put("status", "Active")
        container.set<JsonNode>("memberBeneficiaryDetails", saved)
        nominations[id] = container
        return response(container)
    }
}
