/*
 * Displays one BPay biller code and reference under a header and a description, and lets the user
 * long-press either value to copy it. Each constructor inflates the same binding and sets the same
 * two long-press handlers. setBpayModel fills the fields, or hides the whole view when it is given
 * BpayModel.EMPTY.
 */
package rest.com.rest.directdebit.bpay

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import rest.com.rest.databinding.ViewBpayContributionBinding
import rest.com.rest.directdebit.model.BpayModel

class BpayContributionView : LinearLayout {
    private val binding: ViewBpayContributionBinding

    /**
     * Puts the text on the system clipboard as plain text and shows a toast. It returns true so
     * the long press counts as handled, even when textView is null and nothing is copied.
     */
    private fun copyContentToClipboard(textView: TextView?): Boolean {
        textView?.let {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("bpay copy", it.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }
        return true
    }

    constructor(context: Context) : super(context) {
        binding = ViewBpayContributionBinding.inflate(LayoutInflater.from(context), this)
        binding.billerCodeValueTextView.setOnLongClickListener {
            copyContentToClipboard(binding.billerCodeValueTextView)
        }
        binding.refValueTextView.setOnLongClickListener {
            copyContentToClipboard(binding.refValueTextView)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewBpayContributionBinding.inflate(LayoutInflater.from(context), this)
        binding.billerCodeValueTextView.setOnLongClickListener {
            copyContentToClipboard(binding.billerCodeValueTextView)
        }
        binding.refValueTextView.setOnLongClickListener {
            copyContentToClipboard(binding.refValueTextView)
        }
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewBpayContributionBinding.inflate(LayoutInflater.from(context), this)
        binding.billerCodeValueTextView.setOnLongClickListener {
            copyContentToClipboard(binding.billerCodeValueTextView)
        }
        binding.refValueTextView.setOnLongClickListener {
            copyContentToClipboard(binding.refValueTextView)
        }
    }

    /**
     * EMPTY is matched by equality, and hiding the view leaves the old text in its fields. When a
     * model is shown, a null billerCode or billerReference displays "Unavailable", and the
     * description is parsed as HTML.
     */
    fun setBpayModel(model: BpayModel) {
        if (model == BpayModel.EMPTY) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.headerTextView.text = model.getHeader()
            binding.descriptionTextView.text = Html.fromHtml(model.getDescription())
            binding.billerCodeValueTextView.text = model.billerCode
                ?: "Unavailable"
            binding.refValueTextView.text = model.billerReference
                ?: "Unavailable"
        }
    }
}
