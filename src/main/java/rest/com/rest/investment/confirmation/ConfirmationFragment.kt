/*
 * Hosts the investment confirmation list and implements the presenter's View callbacks. The
 * presenter is built lazily from the investments passed under ARG_NEW_INVESTMENTS, and the adapter
 * from the presenter's items. Presenter results come back as navigation to a bottom sheet, a
 * toast, the terms dialog or a single-row refresh, and a RESUBMIT flag in the back stack entry's
 * saved state triggers a new submit.
 */
package rest.com.rest.investment.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import rest.com.rest.R
import rest.com.rest.investment.model.Investment
import rest.com.rest.investment.confirmation.terms.ConfirmationTermsDialogFragment
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class ConfirmationFragment : Fragment(), ConfirmationPresenter.View {

    /**
     * A missing argument yields an empty investment list rather than null.
     */
    private val presenter: ConfirmationPresenter by lazy {
        ConfirmationPresenter(
            this, arguments?.getParcelableArrayList<Investment>(ARG_NEW_INVESTMENTS) ?: emptyList()
        )
    }

    /**
     * Touching this first creates the presenter too; the adapter keeps the list it got at that
     * moment.
     */
    private val confirmationAdapter: ConfirmationAdapter by lazy {
        ConfirmationAdapter(presenter.confirmationItems)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_investment_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.confirmation_investment_header, R.color.white)
        setHostDrawerState(true)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = confirmationAdapter
        }

        // LiveData redelivers its latest value, so a handled true is reset to false to keep it from
        // firing again when the view is recreated.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // Another screen sets RESUBMIT to true in this entry's saved state; each true value tracks
        // the call to action and then submits once.
        savedStateHandle
            ?.getLiveData<Boolean>(RESUBMIT)
            ?.observe(viewLifecycleOwner, Observer { isResubmitting ->
                if (isResubmitting) {
                    savedStateHandle.set(RESUBMIT, false)
                    presenter.trackCallToAction()
                    presenter.submit()
                }
            })
    }

    override fun showBottomSheet(changeInvestmentDate: String, isFailed: Boolean) {
        // The destination must read these exact keys; the Directions helper for this action passes
        // no arguments.
        findNavController().navigate(
            R.id.action_confirmationFragment_to_investmentConfirmationBottomSheet,
            bundleOf(
                "DATE_TEXT" to changeInvestmentDate,
                "IS_FAILED" to isFailed
            )
        )
    }

    override fun showErrorAsToast() {
        Toast.makeText(activity, R.string.error_investment_submit, Toast.LENGTH_SHORT).show()
    }

    override fun showTerms() {
        ConfirmationTermsDialogFragment.newInstance().apply {
            listener = object :
                ConfirmationTermsDialogFragment.Listener {
                override fun dismissed(accept: Boolean) {
                    // Forwards whether the terms were accepted.
                    this@ConfirmationFragment.presenter.termsDismissed(accept)
                }
            }
            show(this@ConfirmationFragment.childFragmentManager, tag)
        }
    }

    /**
     * Redraws only the row at index, so the presenter must already have changed that item.
     */
    override fun updateConfirmationItem(index: Int) {
        confirmationAdapter.notifyItemChanged(index)
    }

    companion object {
        /**
         * Key under which callers pass the new investments as a parcelable list.
         */
        const val ARG_NEW_INVESTMENTS: String = "ARG_NEW_INVESTMENTS"

        const val RESUBMIT: String = "RESUBMIT"
    }
}
