// Stand-in for the API's sign-in services (rauth): member number and password, member search by
// personal details, one-time codes (sent, then checked), the device PIN (set, then checked) and the
// locked-app registration. Codes and PINs are kept per member and device in memory.
package stubs.server.api

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class AuthHandler(private val server: ApiServer) : StubHandler {

    private val codes = ConcurrentHashMap<String, String>()
    private val verifiedDevices = ConcurrentHashMap.newKeySet<String>()
    private val pins = ConcurrentHashMap<String, String>()
    private val searchTokens = ConcurrentHashMap<String, String>()
    private val sentTo = ConcurrentHashMap<String, String>()

    /** The one-time code last sent to a member, as the member would read it in the SMS or e-mail. */
    fun lastCode(memberId: String): String? = codes.entries.lastOrNull { it.key.startsWith("$memberId/") }?.value

    /** The mobile number or e-mail address the member's last code went to. */
    fun lastSentTo(memberId: String): String? = sentTo[memberId]

    override fun handle(request: StubRequest): StubResponse? {
        val body = request.body
        return when ("${request.method} ${request.path}") {
            "POST /rauth/1.0.0/members/authenticate" -> signIn(body)
            "POST /rauth/1.0.0/private/aloha/v1.0.0/members" -> search(body)
            "POST $OTP_PATH" -> sendCode(body)
            "PUT $OTP_PATH" -> checkCode(body)
            "POST /rauth/1.0.0/userdevice/pin/trackingnote" -> setPin(body)
            "POST /rauth/1.0.0/private/aloha/v1.0.0/userdevice/pin/authenticate" -> pinSignIn(body)
            else -> if (request.method == "PUT" && request.path.matches(Regex("/rauth/1.0.0/userdevice/[^/]+/registration"))) {
                server.ok(mapOf("success" to true))
            } else null
        }
    }

    private fun JsonNode?.text(name: String): String = this?.get(name)?.asText().orEmpty()

    private fun signIn(body: JsonNode?): StubResponse {
        val member = server.members.firstOrNull {
            it.text("memberReference") == body.text("username") && it.text("password") == body.text("password")
        } ?: return server.error(401, "The member number or password is incorrect")
        return server.ok(mapOf("message" to "Ok", "resource" to publicView(member)))
    }

    /** Every detail given must match; names and suburb ignore case, the date of birth compares its date. */
    private fun search(body: JsonNode?): StubResponse {
        val found = server.members.filter { member ->
            val address = member["membersAddressModel"]?.firstOrNull()
            matches(body.text("surname"), member.text("familyName")) &&
                matches(body.text("givenName"), member.text("givenNames")) &&
                matches(body.text("planMemberReference"), member.text("memberReference")) &&
                matches(body.text("addressPostCode"), address.text("postCode")) &&
                matches(body.text("addressSuburb"), address.text("suburb")) &&
                matches(body.text("dateOfBirth").take(10), member.text("birthDate").take(10))
        }
        if (found.isEmpty()) return server.error(404, "No member matches these details")
        val resource = found.map { member ->
            val token = UUID.randomUUID().toString()
            searchTokens[member.text("id")] = token
            publicView(member).put("searchToken", token)
        }
        return server.ok(mapOf("membersResponse" to mapOf("message" to "Ok", "resource" to resource)))
    }

    private fun matches(asked: String, actual: String) = asked.isEmpty() || asked.equals(actual, ignoreCase = true)

    private fun sendCode(body: JsonNode?): StubResponse {
        val memberId = body.text("planMemberId")
        val member = server.member(memberId) ?: return server.error(404, "Unknown member")
        val address = member.text(if (body.text("format") == "sms") "mobileNumber" else "email")
        if (address.isEmpty()) return server.error(400, "No ${body.text("format")} address for this member")
        val token = body.text("searchToken")
        if (token.isNotEmpty() && searchTokens[memberId] != token) return server.error(401, "Search has expired")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes["$memberId/${body.text("applicationInstanceId")}"] = code
        sentTo[memberId] = address
        return server.ok(mapOf("message" to "Ok", "resource" to mapOf("status" to "sent", "format" to body.text("format"))))
    }

    private fun checkCode(body: JsonNode?): StubResponse {
        val device = "${body.text("planMemberId")}/${body.text("applicationInstanceId")}"
        if (codes[device] == null || codes[device] != body.text("oneTimePassword")) {
            return StubResponse(400, mapOf("message" to "The code is incorrect", "resource" to mapOf("status" to "failed")))
        }
        codes.remove(device)
        verifiedDevices.add(device)
        return server.ok(mapOf("message" to "Ok", "resource" to mapOf("status" to "success")))
    }

    private fun setPin(body: JsonNode?): StubResponse {
        val device = "${body.text("planMemberId")}/${body.text("applicationInstanceId")}"
        if (device !in verifiedDevices && codes[device]?.equals(body.text("oneTimePassword")) != true) {
            return server.error(401, "This device has not been verified")
        }
        verifiedDevices.add(device)
        pins[device] = body.text("pin")
        // An empty status is the tracking note's "nothing to report" (TrackingNoteResponse.isValid).
        return server.ok(mapOf("status" to ""))
    }

    private fun pinSignIn(body: JsonNode?): StubResponse {
        val device = "${body.text("planMemberId")}/${body.text("applicationInstanceId")}"
        val member = server.member(body.text("planMemberId"))
        if (member == null || pins[device] == null || pins[device] != body.text("pin")) {
            return server.error(401, "The PIN is incorrect")
        }
        return server.ok(mapOf(
            "access_token" to server.issueToken(member.text("id")),
            "expires_in" to 1200,
            "token_type" to "Bearer",
            "plan_code" to member.text("planCode"),
            "plan_id" to member.text("planCode"),
            "plan_member_id" to member.text("id"),
            "plan_member_reference" to member.text("memberReference")
        ))
    }

    /** The member as the API returns it: without the password. */
    private fun publicView(member: ObjectNode): ObjectNode = member.deepCopy().apply { remove("password") }

    companion object {
        const val OTP_PATH = "/rauth/1.0.0/private/aloha/v1.0.0/userdevice/onetimepasswords/send"
    }
}
