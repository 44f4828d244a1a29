// Stand-in for the API's account services (rma): the signed-in member's investment balance, the
// balances on the dates asked for, the transactions between two dates, and the statements with their
// PDFs. Balances are worked out from the opening balance and the transactions in stubs/data/accounts.json.
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64

/**
 * Answers GET requests on a member's account paths, but only for the member whose bearer token
 * matches the id in the path; otherwise it gives 401, 403 or 404. balanceOn works out every
 * balance from the account data. It adds the opening balance to all transactions dated on or
 * before the given day, comparing yyyy-MM-dd text. Transactions coded "*INT" count as returns, and
 * any day before openingDate gives zero. Holdings split today's total by their share. Each
 * download is a one-page PDF whose xref lists each object's byte offset.
 */
class AccountHandler(private val server: ApiServer) : StubHandler {

    private val accounts = server.load("accounts")["accounts"]

    private val memberPath = Regex(
        "/rma/1.0.0/member/plans/[^/]+/members/([^/]+)/(investmentbalance|accountBalances/effectives|transactions|documents|documents/([^/]+)/download)"
    )

    override fun handle(request: StubRequest): StubResponse? {
        val match = memberPath.matchEntire(request.path) ?: return null
        if (request.method != "GET") return null
        val member = request.member(server) ?: return server.error(401, "Not signed in")
        val id = member["id"].asText()
        if (id != match.groupValues[1]) return server.error(403, "Another member's record")
        val account = accounts[id] ?: return server.error(404, "No account for this member")
        return when (match.groupValues[2]) {
            "investmentbalance" -> balance(account)
            "accountBalances/effectives" -> effectives(account, request.query["effectiveDates"].orEmpty())
            "transactions" -> transactions(account, request.query["fromDate"], request.query["toDate"])
            "documents" -> server.ok(mapOf("message" to "Ok", "resource" to account["statements"]))
            else -> download(account, match.groupValues[3])
        }
    }

    private fun today() = LocalDate.now(ZoneId.of("Australia/Sydney")).toString()

    private fun day(node: JsonNode) = node["effectiveDate"].asText().take(10)

    /** The opening balance plus every transaction up to [date], and the investment returns in it. */
    private fun balanceOn(account: JsonNode, date: String): Pair<Double, Double> {
        if (date < account["openingDate"].asText()) return 0.0 to 0.0
        val upTo = account["transactions"].filter { day(it) <= date }
        val returns = upTo.filter { it["transactionTypeCode"].asText() == "*INT" }.sumOf { it["amount"].asDouble() }
        return account["openingBalance"].asDouble() + upTo.sumOf { it["amount"].asDouble() } to returns
    }

    private fun balance(account: JsonNode): StubResponse {
        val today = today()
        val total = balanceOn(account, today).first
        val holdings = account["holdings"].map {
            val amount = total * it["share"].asDouble()
            mapOf(
                "Effective_Date" to today,
                "Investment_Option" to it["name"].asText(),
                "Investment_Option_ID" to it["id"].asText(),
                "Investment_Balance" to amount,
                "Investment_Units" to amount / it["unitPrice"].asDouble()
            )
        }
        return server.ok(mapOf("InvestmentBalanceResult" to mapOf("Investment_Total" to total, "BalanceInfo" to holdings)))
    }

    private fun effectives(account: JsonNode, dates: String): StubResponse {
        val asked = dates.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (asked.isEmpty() || asked.any { runCatching { LocalDate.parse(it) }.isFailure }) {
            return server.error(400, "effectiveDates must be yyyy-MM-dd dates")
        }
        return server.ok(mapOf("resource" to asked.map { date ->
            val (total, returns) = balanceOn(account, date)
            mapOf("accountBalanceEffectives" to listOf(mapOf(
                "effectiveDate" to date,
                "accumulationAccountBalance" to mapOf(
                    "balanceExcludingInterest" to total - returns,
                    "interest" to returns,
                    "balanceIncludingInterest" to total
                )
            )))
        }))
    }

    private fun transactions(account: JsonNode, from: String?, to: String?): StubResponse {
        if (from == null || to == null || runCatching { LocalDate.parse(from); LocalDate.parse(to) }.isFailure) {
            return server.error(400, "fromDate and toDate must be yyyy-MM-dd dates")
        }
        return server.ok(mapOf("message" to "Ok", "resource" to account["transactions"].filter { day(it) in from..to }))
    }

    private fun download(account: JsonNode, uri: String): StubResponse {
        val statement = account["statements"].firstOrNull { it["uri"].asText() == uri }
            ?: return server.error(404, "No such document")
        val pdf = Base64.getEncoder().encodeToString(pdf(statement["description"].asText()))
        return server.ok(mapOf("resource" to mapOf("downloadDocumentResponse" to mapOf("data" to pdf))))
    }

    /** A one-page PDF that shows [title]. */
    fun pdf(title: String): ByteArray {
        val text = title.replace("\\", "").replace("(", "").replace(")", "")
        val stream = "BT /F1 18 Tf 72 720 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = ByteArrayOutputStream()
        out.write("%PDF-1.4\n".toByteArray())
        val offsets = objects.mapIndexed { i, body ->
            out.size().also { out.write("${i + 1} 0 obj\n$body\nendobj\n".toByteArray()) }
        }
        val xref = out.size()
        out.write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { out.write("%010d 00000 n \n".format(it).toByteArray()) }
        out.write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        return out.toByteArray()
    }
}
