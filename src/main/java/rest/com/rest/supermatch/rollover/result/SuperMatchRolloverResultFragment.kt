/*
 * Shows the outcome of a rollover request as a header, a list of rows from RolloverResultAdapter,
 * and footer controls. Rollover states arrive through LiveData on a ViewModel shared across the
 * supermatchLandingFragment navigation graph. Each state is passed straight to
 * RolloverResultPresenter, which holds this fragment as its RolloverResultView and can call back
 * refreshUi, showItems and showSuccessLayout. Compliance tracking uses the presenter as its event
 * source and is attached to the fragment lifecycle in onCreate.
 */
package rest.com.rest.supermatch.rollover.result

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textview.MaterialTextView
import io.branch.referral.util.BranchEvent
import rest.com.rest.R
import rest.com.rest.supermatch.BaseCombineFragment
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.rollover.SuperMatchRolloverViewData
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.hideKeyboard

class SuperMatchRolloverResultFragment : BaseCombineFragment(), RolloverResultPresenter.RolloverResultView {

    /**
     * Assigned in onViewCreated, so refreshUi must not run before the view exists.
     */
    private lateinit var titleView: MaterialTextView
    private val adapter: RolloverResultAdapter by lazy { RolloverResultAdapter() }
    /**
     * Scoped to the navigation graph, so the same instance is shared with the other fragments in
     * that graph while it stays on the back stack.
     */
    private val viewModel: SuperMatchOnboardingViewModel by navGraphViewModels(R.id.supermatchLandingFragment)

    private val presenter: RolloverResultPresenter by lazy { RolloverResultPresenter(this) }
    private val complianceTracking: SuperMatchComplianceTracking by lazy { SuperMatchComplianceTracking(presenter) }

    override fun refreshUi() {
        // The header text is treated as HTML and turned into a Spanned before display.
        titleView.text = presenter.getHeaderText()
            .let { HtmlTextFormatter.toSpanned(it) }
    }

    override fun showItems() {
        adapter.updateItems(presenter.getItems())
    }

    override fun showSuccessLayout() {
        BranchEvent("SM CONSOLIDATION COMPLETE")
            .logEvent(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(complianceTracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmExitEnabled = false

        titleView = binding.combineResultHeader
        // The footer message only hides the keyboard, while the footer button navigates back.
        binding.combineResultFooterMessage.setOnClickListener { onBackClicked(it) }
        binding.combineResultFooterButton.setOnClickListener { onButtonClicked(it) }

        with(binding.combineResultList) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SuperMatchRolloverResultFragment.adapter
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.rolloverStateLiveData.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun onBackClicked(view: View) {
        requireActivity().hideKeyboard(view)
    }

    private fun onButtonClicked(view: View) {
        navigateBack()
    }

    private fun onStateChanged(state: ResultState<SuperMatchRolloverViewData>) {
        presenter.onStateChanged(state)
    }

    override fun isCloseButtonVisible(): Boolean = false

}
