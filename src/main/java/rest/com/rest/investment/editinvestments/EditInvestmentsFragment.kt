/*
 * Shows the editable list of investments as the View half of a presenter pairing. The
 * activity-scoped InvestmentsViewModel feeds each new investment list into
 * EditInvestmentsPresenter. The presenter owns the row items and decides what happens next, then
 * calls back here to refresh the adapter, open a confirmation dialog or navigate. Deletions go
 * back out through deleteInvestmentFromViewModel to the shared ViewModel. The adapter is created
 * in onViewCreated, so presenter callbacks that refresh rows only work once the view exists.
 */
package rest.com.rest.investment.editinvestments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.investment.InvestmentsViewModel
import rest.com.rest.investment.model.Investment
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.KeyboardHelper
import rest.com.rest.util.extensions.addBackPressedCallback
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class EditInvestmentsFragment : Fragment(), EditInvestmentsPresenter.View {
    
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its investment data.
     */
    private val viewModel: InvestmentsViewModel by activityViewModels()

    /**
     * Lazy, so resources is read on first use (the back press or onViewCreated), when the fragment
     * is already attached.
     */
    private val presenter: EditInvestmentsPresenter by lazy {
        EditInvestmentsPresenter(this, resources)
    }

    private var recyclerView: RecyclerView? = null
    /**
     * Lateinit: a presenter call to showInvestments or updateInvestment before onViewCreated would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var editInvestmentsAdapter: EditInvestmentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the presenter rather than popping the stack directly, so the
        // presenter chooses between callbacks such as showExitAlert and showOverview.
        addBackPressedCallback {
            presenter.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_investment_manage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.manage_investments, R.color.transparent)
        setHostDrawerState(true)


        view.findViewById<RecyclerView>(R.id.recyclerView).also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            // The adapter gets the presenter's own item list plus the presenter as its listener,
            // so row events reach the presenter and later notify calls see the presenter's
            // changes.
            editInvestmentsAdapter = EditInvestmentsAdapter(presenter.editInvestmentItems, presenter)
            recyclerView.adapter = editInvestmentsAdapter
            this.recyclerView = recyclerView
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers; every emission replaces the
        // presenter's data.
        viewModel.getInvestments().observe(viewLifecycleOwner) { investments ->
            presenter.setInvestments(investments)
        }
    }

    override fun showAddNewInvestment() {
        // The CHOOSE flag set to true is passed to the options screen as an argument.
        findNavController().navigate(R.id.action_editInvestmentsFragment_to_investmentOptionsFragment, bundleOf("CHOOSE" to true))
    }

    /**
     * doDelete runs only for index 1, the yes button; tapping no at index 0 does nothing here.
     */
    override fun showDeleteAlert(doDelete: () -> Unit) {
        DialogHelper.showCustomButtonsAlert(requireContext(),
            getString(R.string.delete_confirm_dialog_title),
            getString(R.string.delete_confirm_dialog_message),
            getString(R.string.no), // buttonOne.
            getString(R.string.yes), // buttonTwo.
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                    if (position == 1) { // if yes.
                        doDelete()
                    }
                }
            })
    }

    /**
     * Index 0 is the add button, which sends the user to pick a new investment; ok at index 1 does
     * nothing.
     */
    override fun showDeleteLastOneAlert() {
        DialogHelper.showCustomButtonsAlert(requireContext(),
            null,
            getString(R.string.delete_alone_dialog_message),
            getString(R.string.add),
            getString(R.string.ok),
            object : DialogHelper.ItemClickListener { // first option is clicked.
                override fun onItemClick(`object`: Any?, position: Int) {
                    if (position == 0) {
                        showAddNewInvestment()
                    }
                }
            })
    }

    override fun deleteInvestmentFromViewModel(id: String) {
        viewModel.deleteInvestment(id)
    }

    /**
     * The message resource is used as a format string, and exceedingAmount fills its placeholder;
     * the keyboard is hidden first so it does not cover the dialog.
     */
    override fun showExceedAlert(message: Int, exceedingAmount: String) {
        KeyboardHelper.hideKeyboardFromActivity(activity)
        DialogHelper.showCustomButtonsAlert(requireContext(),
            null,
            String.format(getString(message), exceedingAmount),
            getString(R.string.ok),  // buttonOne.
            null, // buttonTwo.
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                    if (position == 1) {
                        showAddNewInvestment()
                    }
                }
            })
    }

    /**
     * Same dialog as showExceedAlert, but the message resource is shown as is, with no format
     * argument.
     */
    override fun showExceedAlertPensioner(message: Int) {
        KeyboardHelper.hideKeyboardFromActivity(activity)
        DialogHelper.showCustomButtonsAlert(requireContext(),
            null,
            this.getString(message),
            this.getString(R.string.ok),  // buttonOne.
            null, // buttonTwo.
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                    if (position == 1) {
                        showAddNewInvestment()
                    }
                }
            })
    }

    /**
     * Index 1 (exit) leaves with navigateUp; index 0 (stay) keeps the user on this screen.
     */
    override fun showExitAlert() {
        DialogHelper.showCustomButtonsAlert(requireContext(),
            getString(R.string.confirm_exit_dialog_title),
            getString(R.string.confirm_exit_dialog_message),
            getString(R.string.stay),
            getString(R.string.exit),
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                     if (position == 1) {
                         findNavController().navigateUp()
                     }
                }
            })
    }

    /**
     * Index 0 (add) opens the options screen; ok does nothing.
     */
    override fun showIncompleteAlert() {
        DialogHelper.showCustomButtonsAlert(requireContext(),
            null,
            getString(R.string.delete_alone_dialog_message),
            getString(R.string.add),
            getString(R.string.ok),
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                    if (position == 0) {
                        showAddNewInvestment()
                    }
                }
            })
    }

    /**
     * Opens the detail screen with the investment's id and display name as arguments.
     */
    override fun showInvestmentOptionDetail(id: String, name: String) {
        findNavController().navigate(R.id.action_editInvestmentsFragment_to_investmentOptionFragment, bundleOf("INVESTMENT_ID" to id, "NAME" to name))
    }

    /**
     * Hands the adapter the presenter's current item list, for when the presenter changes the list
     * itself rather than single rows.
     */
    override fun showInvestments() {
        editInvestmentsAdapter.updateItems(presenter.editInvestmentItems)
    }

    override fun showOverview() {
        findNavController().navigateUp()
    }

    /**
     * ArrayList(investments) is needed because putParcelableArrayList accepts only an ArrayList of
     * Parcelable items.
     */
    override fun showSummary(investments: List<Investment>) {
        // Put as a Parcelable list, the form ConfirmationFragment reads it back in.
        findNavController().navigate(R.id.action_editInvestmentsFragment_to_confirmationFragment, Bundle().apply { putParcelableArrayList("ARG_NEW_INVESTMENTS", ArrayList(investments)) })
    }

    /**
     * A single OK dialog, and its click listener does nothing.
     */
    override fun showValidationError(message: String) {
        DialogHelper.showMessageOkAlert(requireContext(),
            message,
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                    // do nothing.
                }
            })
    }

    /**
     * Rebinds just one row; updateInvestments below rebinds all rows when the change is not
     * limited to one position.
     */
    override fun updateInvestment(position: Int) {
        editInvestmentsAdapter.notifyItemChanged(position)
    }

    override fun updateInvestments() {
        editInvestmentsAdapter.notifyDataSetChanged()
    }
}
