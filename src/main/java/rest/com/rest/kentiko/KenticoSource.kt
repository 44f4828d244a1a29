/*
 * Each constant pairs a CMS endpoint URL from ApiEnvironment with a raw resource holding bundled
 * JSON for that source. The get operator reads that resource into a string and wraps it with the
 * URL in a CMSSource, and getAll does the same for every constant. Nothing is cached, so each call
 * reads the resource again.
 */
package rest.com.rest.kentiko

import android.content.res.Resources
import androidx.annotation.RawRes
import au.com.pelrilix.konductor.model.CMSSource
import rest.com.rest.R
import rest.com.rest.util.ApiEnvironment
import rest.com.rest.util.Util

// All known CMS sources.
enum class KenticoSource(
    val url: String,
    @param:RawRes @field:RawRes val fallbackResId: Int
) {

    Benefit(ApiEnvironment.benefitsUrl, R.raw.benefits),
    Cms(ApiEnvironment.menuItemsUrl, R.raw.cms_reference),
    General(ApiEnvironment.generalContentUrl, R.raw.general_reference),
    InvestmentOptions(ApiEnvironment.investmentsUrl, R.raw.investment_options_response),
    InvestmentContent(ApiEnvironment.investmentContentUrl, R.raw.investment_content_response),
    NewTransactionTypes(ApiEnvironment.transactionTypesUrl, R.raw.new_transaction_types),
    Reference(ApiEnvironment.referenceUrl, R.raw.reference),
    SuperMatch(ApiEnvironment.superMatchContentUrl, R.raw.supermatch_kentiko),
    Learn(ApiEnvironment.learnContentUrl, R.raw.learn);

    /*builds the CMS source from its URL and the embedded fallback JSON*/
    operator fun get(resources: Resources): CMSSource {
        val embeddedJson: String = Util.readStream(resources.openRawResource(fallbackResId))
        return CMSSource(url, embeddedJson)
    }

    companion object {

        @JvmStatic
        fun getAll(resources: Resources): List<CMSSource> {
            // values() returns the constants in declaration order, so the list holds nine entries,
            // running from Benefit to Learn.
            val allSources = values()
            val result = ArrayList<CMSSource>(allSources.size)

            for (source in allSources) {
                // The indexing syntax calls the get operator above.
                val content = source[resources]
                result.add(content)
            }

            return result
        }
    }
}
