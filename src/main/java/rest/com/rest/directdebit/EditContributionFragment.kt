/*
 * Shows the edit-contribution screen. It sets the app bar title, binds a presenter that tracks
 * screen views and the continue tap, and puts the shared direct debit view into edit mode. When
 * that view reports continue, it logs the tap, sets the monthly-edit flag on DirectDebitManager,
 * then navigates to confirmation with edit set to true.
 */
package rest.com.rest.directdebit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import rest.com.rest.R
import rest.com.rest.databinding.FragmentEditContributionBinding
import rest.com.rest.directdebit.views.DirectDebitView
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class EditContributionFragment : Fragment(R.layout.fragment_edit_contribution), EditContributionPresenter.PresenterView {

    private val binding by FragmentViewBindingDelegate(FragmentEditContributionBinding::class.java, this)

    val presenter = EditContributionPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.edit_contribution, R.color.white)
        setHostDrawerState(true)

        // bindView has to come before setup, because setup reads the bound view's lifecycle to
        // attach screen tracking.
        presenter.bindView(this)
        presenter.setup()

        // Edit mode is set before refreshEdit runs, so the refresh happens in edit mode.
        binding.editDirectDebitView.setup(editMode = true)
        binding.editDirectDebitView.refreshEdit()

        binding.editDirectDebitView.listener = (object : DirectDebitView.Listener {
            override fun handleContinue() {
                presenter.trackContinueCTA()
                DirectDebitManager.editMonthly = true
                findNavController().navigate(
                    EditContributionFragmentDirections.actionNavToDirectDebitConfirmContribution(true)
                )
            }
        })
    }
}
