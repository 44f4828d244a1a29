package rest.com.rest.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import rest.com.rest.activities.BaseActivity
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.databinding.ActivityMoreInformationBinding
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.extensions.ActivityViewBindingDelegate

/**
 * A full screen activity showing a header and an HTML body.
 *
 * [KentikoUtil] is used to embed the css into the HTML source.
 */
class MoreInformationActivity : BaseActivity() {

    private val binding: ActivityMoreInformationBinding by ActivityViewBindingDelegate(
            ActivityMoreInformationBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.closeMoreInformationButton.setOnClickListener { onBackClicked() }
        // An asset-folder base URL lets relative links and resources in the HTML resolve against
        // bundled assets.
        binding.moreInformationWebView.loadDataWithBaseURL(
                "file:///android_asset/", getMoreInfoHtml(), "text/html", "utf-8", null)
        binding.moreInformationHeader.text = getHeaderText()
    }

    private fun onBackClicked() = finish()

    /**
     * @return the header text.
     */
    private fun getHeaderText(): String {
        // Header and body are both read through GeneralKentikoHelper, keyed by the sign-in more-info
        // paths.
        return GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.signinMoreInfoHeaderPath)
    }

    /**
     * @return the body HTML with the css embedded.
     */
    private fun getMoreInfoHtml(): String {
        val bodyHtml = GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.signinMoreInfoBodyPath)
        return KentikoUtil.getCssHtmlEmbeddedString(bodyHtml)
    }

    companion object Launcher {
        /**
         * The context may be null; it is handed to the Intent constructor as is.
         */
        fun createIntent(context: Context?) = Intent(context, MoreInformationActivity::class.java)
    }
}
