/*
 * Stateless helpers that build analytics strings: comma lists, slash paths, cleaned-up names,
 * response-code labels and a call-to-action parameter map.
 */
package rest.com.rest.analytics

import java.util.Locale

object AnalyticsUtils {
    private val invalidChars = Regex("[^a-zA-Z0-9/_]")
    private val whitespaceRuns = Regex("[\\r\\n\\s]+")

    /**
     * Skips empty items but keeps a trailing comma, so ("a", "", "b") gives "a,b,".
     */
    @JvmStatic
    fun joinWithCommas(vararg segments: String): String {
        val builder = StringBuilder()
        for (item in segments) {
            if (item.isNotEmpty()) {
                builder.append("$item,")
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun ctaParams(title: String, ctaValue: String?): Map<String, String> {
        // A null or empty value falls back to a key built from the title.
        return if (ctaValue.isNullOrEmpty()) {
            mapOf("cta" to "no_campaign_id_$title")
        } else {
            mapOf("cta" to ctaValue)
        }
    }

    /**
     * Prefixes every segment with a slash, so ("x", "y") gives "/x/y" and no segments give an
     * empty string.
     */
    @JvmStatic
    fun toPath(vararg segments: String): String {
        val builder = StringBuilder()
        for (token in segments) {
            builder.append("/$token")
        }
        return builder.toString()
    }

    @JvmStatic
    fun sanitizeName(name: String): String {
        // Whitespace runs become underscores before other characters are stripped, so "My Page!"
        // becomes "my_page".
        return name
            .replace(whitespaceRuns, "_")
            .replace(invalidChars, "")
            .lowercase(Locale.ROOT)
    }

    @JvmStatic
    fun responseCodeName(responseCode: Int?): String {
        return if (responseCode == null) {
            "failed"
        } else {
            "http_response_code_%d".format(responseCode)
        }
    }
}
