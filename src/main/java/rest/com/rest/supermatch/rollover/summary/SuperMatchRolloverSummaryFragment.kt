/*
 * A screen that lists funds before they are combined and offers a combine-now button. The fragment
 * wires its views to RolloverSummaryPresenter and forwards the shared view model's search and
 * rollover states to it. The presenter answers through the RolloverSummaryView callbacks to
 * refresh the list, show a toast or error dialog, or update the button's state. When the button's
 * state calls back, the fragment navigates to the rollover result screen.
 */
package rest.com.rest.supermatch.rollover.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.BaseCombineFragment
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.applyViewState

class SuperMatchRolloverSummaryFragment : BaseCombineFragment(), RolloverSummaryPresenter.RolloverSummaryView {

    private val headerItem by lazy { RolloverSummaryAdapter() }

    /**
     * The view model is scoped to the navigation graph rooted at supermatchLandingFragment, so
     * every screen in that graph shares the same instance.
     */
    private val viewModel: SuperMatchOnboardingViewModel by navGraphViewModels(R.id.supermatchLandingFragment)

    private val presenter by lazy { RolloverSummaryPresenter(this, viewModel) }

    private val compliance by lazy { SuperMatchComplianceTracking(presenter) }

    /**
     * This is set in onViewCreated, so showState before then would throw.
     */
    private lateinit var actionButton: CircularProgressButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading compliance here creates it, and with it the presenter and view model, during
        // onCreate. Registering it as an observer lets it follow this fragment's lifecycle.
        lifecycle.addObserver(compliance)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<RecyclerView>(R.id.summary_fund_list)) {
            layoutManager = LinearLayoutManager(context)
            adapter = headerItem
        }

        actionButton = view.findViewById<CircularProgressButton>(R.id.summary_combine_now).apply {
            setOnClickListener {
                presenter.onCombineNowClicked()
            }

        }

        with(viewModel) {

            // Observing with viewLifecycleOwner removes the observers when the view is destroyed,
            // so a recreated view does not receive duplicate callbacks.
            searchStateLiveData.observe(viewLifecycleOwner) {
                presenter.onFundsLoaded(it)
            }

            rolloverStateLiveData.observe(viewLifecycleOwner) {
                presenter.onCombineStateChanged(it)
            }
        }
    }

    override fun refreshItems() {
        // The adapter receives whatever list the presenter holds at the time of the call.
        headerItem.setItems(presenter.items)
    }

    override fun showErrorMessage(messageId: Int) {
        Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show()
    }

    override fun showState(viewState: ViewState) {
        // The lambda passed to applyViewState navigates to the rollover result screen.
        actionButton.applyViewState(viewState) {
            findNavController().navigate(R.id.actionNavToRolloverResult)
        }
    }

    override fun showErrorPopup() {
        // Nothing happens if the fragment is not attached to an activity. Otherwise
        // confirmExitEnabled is set to false before the dialog appears, and its OK button calls
        // navigateBack.
        activity?.let {
            confirmExitEnabled = false
            val message = getString(R.string.request_cannot_be_processed)
            val okText = getString(R.string.ok)
            DialogHelper.showMessageButtonAlert(it, message, okText, object : DialogHelper.ItemClickListener {
                override fun onItemClick(item: Any?, position: Int) {
                    navigateBack()
                }
            })
        }
    }
}
