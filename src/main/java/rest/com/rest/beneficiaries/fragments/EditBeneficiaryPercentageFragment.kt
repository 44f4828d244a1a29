/*
 * Lets the user change each beneficiary's percentage in a list and submit the new allocation
 * through BeneficiaryAllocationPresenter. The presenter is built lazily from the fragment
 * arguments and is bound only between onStart and onStop. The adapter shares the presenter's
 * beneficiariesContainer and reports each edit back through onBeneficiarySelected, which swaps the
 * cancel button for the check button. Pressing check asks the presenter to validate, and the
 * AllocationView callbacks then set the check button's progress: 50 while loading, 100 when done
 * and 0 on error. After success the fragment pops back to the beneficiaries list one second later,
 * unless onDestroyView cancels that first.
 */
package rest.com.rest.beneficiaries.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.allocation.BeneficiaryAllocationPresenter
import rest.com.rest.api.ConfigManager
import rest.com.rest.beneficiaries.adapters.BeneficiaryPercentageAdapter
import rest.com.rest.beneficiaries.adapters.BeneficiaryRowListener
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.GrayDividerDecoration
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

class EditBeneficiaryPercentageFragment : Fragment(), BeneficiaryAllocationPresenter.AllocationView, BeneficiaryRowListener {

    /**
     * If an argument is missing, or there are no arguments at all, the values fall back to -1 and
     * false; the first use is in the adapter setup during onViewCreated.
     */
    private val presenter by lazy {
        BeneficiaryAllocationPresenter(this).apply {
            initialize(
                arguments?.getInt("SEQUENCE_ID_TO_BE_DELETED", -1) ?: -1,
                arguments?.getBoolean("FROM_ADD", false) ?: false
            )
        }
    }

    private lateinit var checkNumberButton: CircularProgressButton
    private lateinit var cancelButton: Button

    /**
     * Built lazily so that it wraps the presenter's own beneficiariesContainer, and touching it
     * here also forces the presenter into being.
     */
    private val adapter by lazy { BeneficiaryPercentageAdapter(this).apply {
        setBeneficiariesContainer(presenter.beneficiariesContainer)
    }}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_beneficiaries_edit_percentage, container, false)
    /**
     * With indeterminate mode set in onViewCreated, a progress of 50 shows a spinner instead of a
     * partly filled bar.
     */
    override fun showLoading() = checkNumberButton.setProgress(50)
    override fun showUpdateError() {
        checkNumberButton.progress = 0
        activity?.let {
            // The message text is looked up in ConfigManager under the key "Server1".
            DialogHelper.showMessageOkAlert(it, ConfigManager.getInstance().getErrorMessage("Server1"), null)
        }
    }


    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
    }

    override fun onStop() {
        presenter.unBindView()
        super.onStop()
    }

    companion object {
        private fun onCheckNumberClicked(fragment: EditBeneficiaryPercentageFragment, v: View) {
            fragment.presenter.validateAllocation()
        }

        private fun onCancelClicked(fragment: EditBeneficiaryPercentageFragment, v: View) {
            fragment.navigateBack()
        }

        private fun navigateBackLater(fragment: EditBeneficiaryPercentageFragment) {
            fragment.navigateBack()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNumberButton = view.findViewById<CircularProgressButton>(R.id.checkNumberButton).apply {
            // The check button starts hidden, and editing a row shows it.
            hide()
            // Needed so the 50 passed in showLoading shows as continuous progress.
            isIndeterminateProgressMode = true
            setOnClickListener { onCheckNumberClicked(this@EditBeneficiaryPercentageFragment, it) }
        }

        cancelButton = view.findViewById<Button>(R.id.cancelButton).apply {
            show()
            setOnClickListener { onCancelClicked(this@EditBeneficiaryPercentageFragment, it) }
        }

        view.findViewById<RecyclerView>(R.id.beneficiaryListView).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = this@EditBeneficiaryPercentageFragment.adapter
            addItemDecoration(GrayDividerDecoration(this.context))
        }
    }

    private fun navigateBack() {
        // Passing false for inclusive keeps beneficiariesFragment on the back stack and removes
        // only what sits above it.
        findNavController().popBackStack(R.id.beneficiariesFragment, false)
    }

    /**
     * Keeping one Runnable instance in a field lets onDestroyView remove exactly the callback that
     * showUpdateSuccess posted.
     */
    private val navigateBackRunnable = Runnable { navigateBackLater(this) }
    private val handler = Handler(Looper.getMainLooper())

    override fun showUpdateSuccess() {
        checkNumberButton.setProgress(100)
        // Leaves the completed state on screen for 1000 ms before popping back to the list. The
        // fragment's own handler holds it, since the view is already detached in onDestroyView.
        handler.postDelayed(navigateBackRunnable, 1000)
    }

    override fun onDestroyView() {
        // Removing the pending callback stops the delayed popBackStack from running after this
        // fragment's view is gone.
        handler.removeCallbacks(navigateBackRunnable)
        super.onDestroyView()
    }

    override fun showInvalidAllocation() {
        // The title and message are fixed strings here rather than resources.
        activity?.let { DialogHelper.showTitledOkAlert(it, "Benefit allocation", "Please check all allocations equal 100% when combined.", null) }
    }

    /**
     * The raw text of the edited field goes to the presenter unparsed. From the first edit on,
     * only the check button is offered and cancel stays hidden.
     */
    override fun onBeneficiarySelected(position: Int, newValue: String) {
        presenter.updatePercentage(position, newValue)
        checkNumberButton.show()
        cancelButton.hide()
    }
}
