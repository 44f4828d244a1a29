// Stand-in for the API's reference lists and address look-ups (rauth title, beneficiary relationships,
// countries, suburb and full-address search), answered from stubs/data/reference.json.
package stubs.server.api

class ReferenceHandler(private val server: ApiServer) : StubHandler {

    private val data = server.load("reference")

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET") return null
        return when (request.path) {
            "/rauth/1.0.0/title/index" -> list("titles")
            "/rauth/1.0.0/beneficiary/relationships" -> list("relationships")
            "/rauth/1.0.0/address/countries" -> list("countries")
            "/rauth/1.0.0/address/search" -> suburbs(request)
            "/rauth/1.0.0/address/searchFullAddress" -> addresses(request)
            else -> null
        }
    }

    private fun list(name: String) = server.ok(mapOf("success" to true, "data" to data[name]))

    /** Suburbs whose name starts with the suburb asked and whose postcode starts with the postcode asked. */
    private fun suburbs(request: StubRequest): StubResponse {
        val suburb = request.query["suburb"].orEmpty()
        val postcode = request.query["postcode"].orEmpty()
        val max = request.query["max"]?.toIntOrNull() ?: Int.MAX_VALUE
        val found = data["suburbs"].filter {
            it["name"].asText().startsWith(suburb, ignoreCase = true) && it["postCode"].asText().startsWith(postcode)
        }.take(max)
        return server.ok(mapOf("success" to true, "data" to found))
    }

    /** Addresses whose full text contains every word asked. */
    private fun addresses(request: StubRequest): StubResponse {
        val words = request.query["address"].orEmpty().split(" ", ",").filter { it.isNotBlank() }
        val found = data["addresses"].filter { address ->
            words.all { address["fullAddress"].asText().contains(it, ignoreCase = true) }
        }
        return server.ok(mapOf("success" to true, "payload" to found))
    }
}
