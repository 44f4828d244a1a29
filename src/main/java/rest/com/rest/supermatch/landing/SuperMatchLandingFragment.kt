/*
 * Hosts the SuperMatch landing screen and forwards view-model state to SuperMatchLandingPresenter.
 * onViewCreated wires the menu list, retry view and continue button, then observes stateLiveData
 * and hands each state to presenter.onStateChanged. The presenter calls back through LandingView
 * to render, rebuild the list, toggle the button or navigate. Those callbacks use views assigned
 * in onViewCreated, so they rely on it having run.
 */
package rest.com.rest.supermatch.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.branch.referral.util.BranchEvent
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.util.SlideNavOptions
import rest.com.rest.util.extensions.dialPhoneNumber
import rest.com.rest.util.extensions.exitOverlayMode
import rest.com.rest.util.extensions.getCurrentSavedStateHandle
import rest.com.rest.util.extensions.getSavedValue
import rest.com.rest.util.extensions.hideKeyboard
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.views.ErrorRetryView

class SuperMatchLandingFragment : Fragment(), SuperMatchLandingPresenter.LandingView {

    /**
     * These lateinit views are assigned in onViewCreated. Any callback that touches them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorRetryView: ErrorRetryView
    private lateinit var continueBtn: MaterialButton
    override fun showExpired() {
       Toast.makeText(this.requireContext(), "Redo identity check", Toast.LENGTH_SHORT).show()
    }

    /**
     * The view model is scoped to the navigation graph with id supermatchLandingFragment. Other
     * destinations in that graph share this instance while the graph is on the back stack.
     */
    private val viewModel: SuperMatchOnboardingViewModel by navGraphViewModels(R.id.supermatchLandingFragment)

    /**
     * The presenter is built lazily on first use in onViewCreated, receiving this view and the
     * shared view model.
     */
    private val presenter: SuperMatchLandingPresenter by lazy {
        SuperMatchLandingPresenter(
            this,
            viewModel
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_supermatch_landing, container, false)
    }

    override fun onResume() {
        super.onResume()

        setAppBarTitleRes(R.string.combine_my_super, R.color.white)
        setHostDrawerState(true)
    }

    override fun onStart() {
        super.onStart()
        // exitOverlayMode runs only while an activity is attached; when activity is null, the safe
        // call skips it.
        activity?.exitOverlayMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This event is logged each time the view is recreated, including on return from the back
        // stack.
        BranchEvent("SM START").logEvent(context)

        recyclerView = view.findViewById<RecyclerView>(R.id.menuRecyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            // The adapter takes the presenter's landingItems as they are now; showContent later
            // replaces it with a fresh adapter.
            adapter = LandingAdapter(presenter.landingItems)
        }

        errorRetryView = view.findViewById<ErrorRetryView>(R.id.landingErrorRetryView).apply {
            // A retry only asks the view model to refresh; the result comes back through the
            // stateLiveData observer below.
            setTryAgainClickListener { viewModel.refresh() }
        }

        continueBtn = view.findViewById(R.id.smLandingContinueBtn)
        continueBtn.setOnClickListener {
            BranchEvent("SM SEARCH START").logEvent(view.context)
            presenter.openSearchConsent()
        }

        // Binding to viewLifecycleOwner stops delivery when the view is destroyed. LiveData
        // resends the latest state on resubscription, so the presenter sees the current state
        // after navigating back.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            presenter.onStateChanged(it)
        }
    }

    override fun showPopup(messageKey: String) {
        findNavController().navigate(LandingFragmentDirections.actionNavToStatusKycLockedBottomSheet(messageKey))
    }

    override fun setActionEnabled(enabled: Boolean) {
        continueBtn.isEnabled = enabled
    }

    fun hideKeyboard() {
        requireActivity().hideKeyboard(requireView())
    }

    // Reads the flag and clears it so it is only consumed once
    fun consumeTfnComplete(): Boolean {
        // A missing or null saved value counts as false.
        val tfnComplete = getSavedValue<Boolean>("TFN_COMPLETE") ?: false
        getCurrentSavedStateHandle()?.set("TFN_COMPLETE", false)
        return tfnComplete
    }

    /**
     * This is true only while the fragment is added to its activity.
     */
    override val isActive: Boolean
        get() = isAdded

    override fun showTfnLocked() {
        navigateTo(R.id.actionNavToStatusTfnIneligibleBottomSheet)
    }

    override fun navigateTo(id: Int) {
        findNavController().navigate(id)
    }

    override fun showContent() {
        // A new adapter is built from the current landingItems instead of notifying the old one,
        // so the list is fully redrawn.
        recyclerView.adapter = LandingAdapter(presenter.landingItems)
    }

    override fun showInProgress() {
        // The in-progress state sends the user to document selection with the slide-in animation.
        findNavController().navigate(R.id.actionNavToDocSelection, null, SlideNavOptions.slideInOptions)
    }

    override fun showIdentityLocked() {
        requireContext().dialPhoneNumber("1300 000 000")
    }

    override fun render(viewState: ViewState) {
        errorRetryView.setState(viewState)
        // Error tracking fires on every render that receives ERROR, so repeated error states are
        // tracked again.
        if (viewState == ViewState.ERROR) {
            presenter.trackErrorPage()
        }
    }

    override fun showIdentityInitial() {
        findNavController().navigate(R.id.actionNavToKycConsent, null, SlideNavOptions.slideInOptions)
    }
}
