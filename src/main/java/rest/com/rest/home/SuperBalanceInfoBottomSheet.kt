/*
 * Bottom sheet that shows a balance tooltip. It reads a title resource and an HTML body from the
 * fragment arguments through SuperBalanceTooltip, fills the inflated layout in onViewCreated, and
 * closes when the OK button is tapped. The binding exists only between onCreateView and
 * onDestroyView.
 */
package rest.com.rest.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rest.com.rest.R
import rest.com.rest.databinding.BottomSheetCurrentBalanceBinding
import rest.com.rest.util.HtmlTextFormatter

class SuperBalanceInfoBottomSheet: BottomSheetDialogFragment() {

    /**
     * Lazy, so the arguments are wrapped at first use in onViewCreated rather than at
     * construction.
     */
    private val balanceArgs by lazy {
        SuperBalanceTooltip(arguments)
    }

    private var binding: BottomSheetCurrentBalanceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetCurrentBalanceBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself may outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The assertion holds because onCreateView sets the binding before onViewCreated runs.
        binding!!.apply {
            investmentInfoIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_current_balance_icon,
                    null
                )
            )

            // title is used as a string resource id.
            investmentInfoTitle.text = context?.getString(balanceArgs.title)
            // The body is converted from HTML into styled text before display.
            investmentInfoMessage.text = HtmlTextFormatter.toSpanned(balanceArgs.tooltipBody)
            investmentOkBtn.setOnClickListener {
                dismiss()
            }
        }

    }
}
