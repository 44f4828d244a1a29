/*
 * Shows a member card by inflating its layout into this FrameLayout. Its setters write the name,
 * the member number, the SPIN text and the share-row visibility into the bound views.
 */
package rest.com.rest.changingjobs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import rest.com.rest.databinding.ViewMemberCardBinding

class MemberCardView : FrameLayout {

    /**
     * Each constructor sets this field, and the inflation attaches the card layout to this view.
     */
    private val binding: ViewMemberCardBinding

    constructor(context: Context) : super(context) {
        binding = ViewMemberCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewMemberCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = ViewMemberCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setMemberName(name: String?) {
        binding.memberName.text = name
    }

    fun setMemberNumber(name: String?) {
        binding.memberNumber.text = name
    }

    /**
     * Takes a string resource id rather than the SPIN itself, and resolves it through the view's
     * context.
     */
    fun setSPIN(spin: Int) {
        binding.spinValue.text = context.getString(spin)
    }

    fun setShareLayoutVisibility(visibility: Int) {
        binding.shareLayout.visibility = visibility
    }
}
