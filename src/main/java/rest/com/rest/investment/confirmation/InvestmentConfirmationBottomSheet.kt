/*
 * Shows the outcome of an investment submission in a bottom sheet. onViewCreated takes every text,
 * the close icon visibility and the button behaviour from the presenter, which reads them from the
 * fragment arguments. The button hands off to the presenter, which calls back into
 * popBackWithResult or popBackWithOutResult depending on whether the submission failed. The close
 * icon records an event and then returns to the investments screen.
 */
package rest.com.rest.investment.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import rest.com.rest.R

class InvestmentConfirmationBottomSheet : BottomSheetDialogFragment(),
    InvestmentConfirmationPresenter.ViewCallBack {
    /**
     * Lazy, so the presenter is built on first access in onViewCreated, when the arguments are
     * already attached. Its init registers an observer on this fragment's lifecycle.
     */
    private val presenter by lazy { InvestmentConfirmationPresenter(this, arguments) }

    private lateinit var successTextView: TextView
    private lateinit var changeInvestmentDateText: TextView
    private lateinit var investmentOkBtn: MaterialButton
    private lateinit var closeImageView: ShapeableImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_investment_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        successTextView = view.findViewById(R.id.successTextView)
        changeInvestmentDateText = view.findViewById(R.id.changeInvestmentDateText)
        investmentOkBtn = view.findViewById(R.id.investmentOkBtn)
        closeImageView = view.findViewById(R.id.closeImageView)

        changeInvestmentDateText.text = presenter.getChangeInvestmentDateText(requireContext())
        successTextView.text = presenter.getSuccessText(requireContext())
        investmentOkBtn.text = presenter.getOkBtnText(requireContext())
        investmentOkBtn.setOnClickListener {
            presenter.handleOnActionClick()
        }
        // The close icon is visible only in the failed case; otherwise it is GONE.
        closeImageView.visibility = presenter.getCloseViewVisibility()
        closeImageView.setOnClickListener {
            presenter.trackCallToAction()
            // With inclusive set to false, entries above investmentsFragment are popped and
            // investmentsFragment stays on top.
            findNavController().popBackStack(R.id.investmentsFragment, false)
        }
    }

    override fun popBackWithOutResult() {
        findNavController().popBackStack(R.id.investmentsFragment, false)
    }

    override fun popBackWithResult() {
        // RESUBMIT is written into the previous entry's saved state before popping, so the screen
        // beneath can read it when it returns. After popping, previousBackStackEntry would refer
        // to a different entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("RESUBMIT", true)
        findNavController().popBackStack()
    }
}
