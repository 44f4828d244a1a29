// Stand-in for the CMS content host (ApiEnvironment: /v1/api/rest/content?filters=<name> and
// /v1/api/rest/<name> for benefits, reference, investments, transactiontypes): each source is the JSON
// file stubs/data/content/<name>.json (the option list: investment_options.json), answered 304 when the app's If-Modified-Since is not older than
// the file's "lastModified", and 404 when there is no such file (the app then keeps its bundled copy).
// "{server}" in a file stands for this server's address, so its links (the legal documents' PDFs, served
// under /documents/<name>.pdf when some content links them) lead back here.
package stubs.server.api

import java.io.File
import java.time.OffsetDateTime

class ContentHandler(private val server: ApiServer, private val dir: File = File(System.getProperty("stubs.data", "stubs/data"), "content")) : StubHandler {

    private val path = Regex("/v1/api/rest/(content|benefits|reference|investments|transactiontypes)")

    private val document = Regex("/documents/([a-z_]+)\\.pdf")

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET") return null
        document.matchEntire(request.path)?.let { return document(it.groupValues[1]) }
        val match = path.matchEntire(request.path) ?: return null
        // The option list (/investments) and the investment content (?filters=investments) are two sources.
        val name = when (match.groupValues[1]) {
            "content" -> request.query["filters"].orEmpty()
            "investments" -> "investment_options"
            else -> match.groupValues[1]
        }
        val file = File(dir, "$name.json")
        if (name.isEmpty() || !file.isFile) return server.error(404, "No content for $name")
        val content = server.json.readTree(file.readText().replace("{server}", server.url))
        val since = request.header("If-Modified-Since")
        val modified = content["lastModified"]?.asText()
        if (!since.isNullOrEmpty() && modified != null && !newer(modified, since)) return StubResponse(304, null)
        return server.ok(content)
    }

    private fun newer(modified: String, since: String): Boolean = try {
        OffsetDateTime.parse(modified).isAfter(OffsetDateTime.parse(since))
    } catch (e: Exception) {
        modified != since
    }

    /** A PDF that some content file links, titled with its name. */
    private fun document(name: String): StubResponse {
        val linked = dir.listFiles().orEmpty().any { it.readText().contains("{server}/documents/$name.pdf") }
        if (!linked) return server.error(404, "No document $name")
        return server.ok(server.handlers().filterIsInstance<AccountHandler>().first().pdf(name.replace('_', ' ')))
    }
}
