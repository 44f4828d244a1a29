/*
 * A static card shown in place of a contribution after it has been cancelled. Each constructor
 * inflates the layout and fills the information text from managed content, then makes any links in
 * it tappable. The content uses the same body path and HTML parsing as the contribution
 * presenter's additionalInformation. There is no presenter or listener, so the card never changes
 * after construction.
 */
package rest.com.rest.directdebit.views

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.databinding.LayoutDeletedContributionBinding
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util

class DeletedContributionView : LinearLayout {

    constructor(context: Context) : super(context) {
        val binding = LayoutDeletedContributionBinding.inflate(LayoutInflater.from(context), this)
        binding.textViewAdditionalInformation.text = additionalInformation
        Util.linkifyView(binding.textViewAdditionalInformation)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val binding = LayoutDeletedContributionBinding.inflate(LayoutInflater.from(context), this)
        binding.textViewAdditionalInformation.text = additionalInformation
        Util.linkifyView(binding.textViewAdditionalInformation)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val binding = LayoutDeletedContributionBinding.inflate(LayoutInflater.from(context), this)
        binding.textViewAdditionalInformation.text = additionalInformation
        Util.linkifyView(binding.textViewAdditionalInformation)
    }

    /**
     * This is a getter with no backing field, so it can be read safely from the constructors
     * above. The content is fetched anew on each read.
     */
    private val additionalInformation: Spanned
        get() {
            val body = GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.directDebitActiveMonthlySuccessfulBodyPath)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(body)
            }
        }
}
