// Stand-in for the API's member additional data (rma .../additionalData): name/value pairs per
// member, such as PDS_APP_RECEIVED once the member has accepted the PDS and FSG in the app. A PUT
// sets the pairs it carries; GET answers the member's pairs. Kept in memory, starting from the
// member's "additionalData" in stubs/data/members.json (none when absent).
package stubs.server.api

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.concurrent.ConcurrentHashMap

class AdditionalDataHandler(private val server: ApiServer) : StubHandler {

    private val data = ConcurrentHashMap<String, ArrayNode>()
    private val path = Regex("/rma/1.0.0/member/plans/[^/]+/members/([^/]+)/additionalData")

    override fun handle(request: StubRequest): StubResponse? {
        val memberId = path.matchEntire(request.path)?.groupValues?.get(1) ?: return null
        val member = request.member(server) ?: return server.error(401, "Not signed in")
        if (member["id"].asText() != memberId) return server.error(403, "Another member's record")
        val pairs = data.getOrPut(memberId) {
            (member["additionalData"] as? ArrayNode)?.deepCopy() ?: server.json.createArrayNode()
        }
        return when (request.method) {
            "GET" -> server.ok(mapOf("message" to "Ok", "resource" to pairs))
            "PUT" -> {
                request.body?.forEach { item ->
                    val name = item["name"]?.asText() ?: return server.error(400, "Each item needs a name")
                    pairs.removeAll { (it as ObjectNode)["name"]?.asText() == name }
                    pairs.add(item)
                }
                server.ok(mapOf("message" to "Ok", "resource" to pairs))
            }
            else -> null
        }
    }
}
