// Stand-in for the API's contribution services (rma, rauth): the member's direct debit (none until one
// is set up), one-off and monthly set-up, modify and cancel, the bank account it is paid from, the BSB
// look-up, the BPay references and the pension payments. Starting state from stubs/data/directdebit.json;
// changes are kept in memory per member.
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.concurrent.ConcurrentHashMap

class DirectDebitHandler(private val server: ApiServer) : StubHandler {

    private val data = server.load("directdebit")
    private val bankAccounts = ConcurrentHashMap<String, JsonNode>()
    /** The monthly contribution of each member who has one, by member id. */
    val ongoing = ConcurrentHashMap<String, ObjectNode>()
    private var nextSequence = 1

    /** One-off contributions the app confirmed, in order. */
    val oneOffs = mutableListOf<JsonNode>()

    private val memberPath = Regex(
        "/rma/1.0.0/member/plans/[^/]+/members/([^/]+)/(directdebit|directdebit/onetime|directdebit/ongoing|directdebit/modify|directdebit/cancel|bankaccounts|PaymentReference/BPay|pensions/[^/]+)"
    )

    init {
        data["bankAccounts"]?.fields()?.forEach { (id, account) -> bankAccounts[id] = account }
    }

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method == "GET" && request.path.matches(Regex("/rauth/1.0.0/plan/plans/[^/]+/bsbs"))) {
            request.member(server) ?: return server.error(401, "Not signed in")
            return server.ok(mapOf("resource" to data["bsbs"]))
        }
        val match = memberPath.matchEntire(request.path) ?: return null
        val member = request.member(server) ?: return server.error(401, "Not signed in")
        val id = member["id"].asText()
        if (id != match.groupValues[1]) return server.error(403, "Another member's record")
        val body = request.body
        return when ("${request.method} ${match.groupValues[2].substringBefore("/pensions")}") {
            "GET directdebit" -> details(id)
            "POST directdebit/onetime" -> oneOff(id, body)
            "POST directdebit/ongoing", "PUT directdebit/modify" -> monthly(id, body)
            "PUT directdebit/cancel" -> cancel(id, body)
            "POST bankaccounts" -> addBankAccount(id, body)
            "GET PaymentReference/BPay" -> server.ok(mapOf("resource" to bpay(member)))
            else -> if (request.method == "GET" && match.groupValues[2].startsWith("pensions/")) pensions(id) else null
        }
    }

    /** 404 while the member has neither a bank account nor a monthly contribution, as the API answers. */
    private fun details(id: String): StubResponse {
        val account = bankAccounts[id]
        if (account == null && ongoing[id] == null) return server.error(404, "No direct debit")
        return server.ok(mapOf("resource" to mapOf("bankAccount" to account, "ongoing" to ongoing[id])))
    }

    /** The amount must be more than 0 and at most the limit, and paid from the member's own account. */
    private fun checkPayment(id: String, body: JsonNode?): StubResponse? {
        val amount = body?.get("amount")?.asDouble() ?: 0.0
        if (amount <= 0.0 || amount > MAX_AMOUNT) return server.error(400, "The amount must be between 0 and $MAX_AMOUNT")
        val account = bankAccounts[id] ?: return server.error(400, "No bank account")
        if (body?.get("planMemberBankId")?.asInt() != account["planMemberBankId"].asInt()) {
            return server.error(400, "Unknown bank account")
        }
        return null
    }

    private fun oneOff(id: String, body: JsonNode?): StubResponse {
        checkPayment(id, body)?.let { return it }
        oneOffs.add(body!!)
        return server.ok(mapOf("status" to "success", "message" to "Contribution received"))
    }

    /** Sets up the monthly contribution, or changes the one in place (same sequence). */
    private fun monthly(id: String, body: JsonNode?): StubResponse {
        checkPayment(id, body)?.let { return it }
        val current = ongoing[id]
        if (body!!.has("directDebitSequence") && current?.get("directDebitSequence")?.asInt() != body["directDebitSequence"].asInt()) {
            return server.error(404, "No such contribution")
        }
        val lastMonth = body["lastPaymentDate"]?.asText().orEmpty()
        val contribution = server.json.createObjectNode()
            .put("amount", body["amount"].asDouble())
            .put("paymentDay", 15)
            .put("lastPaymentDate", if (lastMonth.isEmpty()) null else "$lastMonth-15")
            .put("directDebitSequence", current?.get("directDebitSequence")?.asInt() ?: nextSequence++)
            .put("planMemberBankId", body["planMemberBankId"].asText())
        ongoing[id] = contribution
        return server.ok(mapOf("resource" to mapOf("ongoing" to contribution)))
    }

    private fun cancel(id: String, body: JsonNode?): StubResponse {
        val current = ongoing[id] ?: return server.error(404, "No monthly contribution")
        if (body?.get("directDebitSequence")?.asInt() != current["directDebitSequence"].asInt()) {
            return server.error(404, "No such contribution")
        }
        ongoing.remove(id)
        return server.ok(mapOf("message" to "success"))
    }

    /** The BSB must be one the look-up knows; the account replaces any earlier one. */
    private fun addBankAccount(id: String, body: JsonNode?): StubResponse {
        val bsb = data["bsbs"].firstOrNull { it["id"].asText() == body?.get("bsb")?.asText() }
            ?: return server.error(400, "Unknown BSB")
        val number = body!!["accountNumber"].asText()
        if (!number.matches(Regex("\\d{4,10}"))) return server.error(400, "Invalid account number")
        if (body["declaration"]?.asText() !in setOf("sole", "joint")) return server.error(400, "Invalid declaration")
        val account = server.json.createObjectNode()
            .put("bankName", bsb["bankDescription"].asText())
            .put("bsb", bsb["id"].asText())
            .put("accountNumber", number)
            .put("accountName", body["accountName"].asText())
            .put("planMemberBankId", (bankAccounts[id]?.get("planMemberBankId")?.asInt() ?: 7000) + 1)
        bankAccounts[id] = account
        return server.ok(mapOf("status" to "success", "resource" to account))
    }

    /** The fund's biller code with a reference built from the member number, for member and spouse. */
    private fun bpay(member: ObjectNode): List<Map<String, Any>> = data["bpay"].map { entry ->
        val reference = entry["referencePrefix"].asText() + member["memberReference"].asText()
        mapOf(
            "billerCode" to entry["billerCode"].asText(),
            "billerName" to entry["billerName"].asText(),
            "billerReference" to reference,
            "paymentReference" to reference,
            "contributionType" to entry["contributionType"]
        )
    }

    private fun pensions(id: String): StubResponse {
        val pension = data["pensions"]?.get(id) ?: return server.error(404, "No pension account")
        return server.ok(mapOf("message" to "Ok", "resource" to pension))
    }

    companion object {
        const val MAX_AMOUNT = 10000.0
    }
}
