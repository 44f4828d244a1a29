/*
 * Serves learn-page strings and the article and video pages from two layers. The first is content
 * fetched through Konductor's CMS manager. The second is JSON bundled as a raw resource and parsed
 * when the repository is constructed. Lookups prefer the CMS copy and fall back to the embedded
 * copy for each key or page. fetchContent must run before loadCmsContent because it assigns the
 * lateinit cmsSource, and both fetch callbacks read CMS content, so a failed fetch still loads
 * whatever getCMSContent returns.
 */
package rest.com.rest.learn

import android.content.res.Resources
import au.com.pelrilix.konductor.Konductor
import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.model.CMSSource
import rest.com.rest.R
import rest.com.rest.kentiko.KenticoSource
import rest.com.rest.kentiko.KentikoItem
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.learn.models.ArticlePage
import rest.com.rest.learn.models.ArticlesKentikoResponse
import rest.com.rest.learn.models.VideoPage

class LearnRepository {

    private lateinit var cmsSource: CMSSource

    private var cmsStrings = HashMap<String, String>()
    private var cmsPages: Pair<ArticlePage?, VideoPage?>? = null
    private var embeddedStrings = HashMap<String, String>()
    private var embeddedPages: Pair<ArticlePage?, VideoPage?>? = null
    private val learnRawResId = R.raw.learn

    /**
     * The fallback works per page, so a CMS pair whose first element is null still yields the
     * embedded article page.
     */
    val articlePage: ArticlePage?
        get() = cmsPages?.first ?: embeddedPages?.first

    val videoPage: VideoPage?
        get() = cmsPages?.second ?: embeddedPages?.second


    init {
        if (embeddedPages == null) {
            val embeddedResponse = KentikoUtil.loadEmbeddedJSON(learnRawResId, ArticlesKentikoResponse::class.java)
            embeddedResponse?.content?.forEach{ c: KentikoItem ->
                embeddedStrings[c.key] = c.value
            }
            embeddedPages = Pair(embeddedResponse?.articlePage, embeddedResponse?.videoPage)
        }
    }

    /**
     * Returns an empty string when neither the CMS map nor the embedded map holds the key.
     */
    fun getString(key: String): String {
        val cmsValue = cmsStrings[key]
        if (cmsValue != null) {
            return cmsValue
        }
        val embeddedValue = embeddedStrings[key]
        return embeddedValue ?: ""
    }
    fun fetchContent(resources: Resources?) {
        // resources must be non-null, because the !! throws NullPointerException otherwise.
        cmsSource = KenticoSource.Learn.get(resources!!)
        Konductor.cmsManager.fetchLatestContent(arrayListOf(cmsSource), object: DefaultCallback {
            override fun success() {
               loadCmsContent()
            }

            override fun failure(resultCode: Int, errorMessage: String) {
                loadCmsContent()
            }
        })
    }

    private fun loadCmsContent() {
        val cmsResponse = Konductor.cmsManager.getCMSContent(cmsSource, ArticlesKentikoResponse::class.java)
        // Keys merge into the existing map, so entries from an earlier load stay unless the new
        // response overwrites them.
        cmsResponse?.content?.forEach{ c: KentikoItem ->
            cmsStrings[c.key] = c.value
        }
        cmsPages = Pair(cmsResponse?.articlePage, cmsResponse?.videoPage)
    }


    companion object {

        private var instance:LearnRepository? = null

        @JvmStatic
        fun getOrCreateInstance(): LearnRepository? {
            if (instance == null) {
                instance = LearnRepository()
            }
            return instance
        }
    }
}
