/*
 * Shows identity details in a list with a continue button, and delegates title, layout, items,
 * completeness checks and navigation decisions to KycCheckDetailsPresenter, which gets this
 * fragment as its view. Form and confirm data come from the navigation-graph-scoped
 * KycAddressViewModel and are passed to the presenter. The presenter then drives the screen
 * through the view callbacks. It either navigates at once through navigateTo or after a delay
 * through the main-thread handler, whose pending work is dropped in onDestroyView.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.supermatch.base.KycToolbarFragment
import rest.com.rest.supermatch.kycaddress.KycAddressViewModel
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking

class KycCheckDetailsFragment : KycToolbarFragment(), KycCheckDetailsPresenter.KycCheckDetailsView {

    private lateinit var continueBtn: Button
    private lateinit var checkDetailsAdapter: IdentityDetailsAdapter

    private lateinit var recyclerView: RecyclerView

    /**
     * Uses the main looper, so the delayed navigation posted in delay runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Shared with the other screens of the check-details navigation graph
    private val viewModel: KycAddressViewModel by navGraphViewModels(R.id.supermatchKycCheckDetails)

    /**
     * Built on first access, so viewModel is only resolved once the fragment is in its lifecycle,
     * not at construction.
     */
    private val presenter by lazy { KycCheckDetailsPresenter(this, viewModel) }

    private val tracking: SuperMatchComplianceTracking by lazy { SuperMatchComplianceTracking(presenter) }

    override val exitArgument: String
        get() = ""

    override val titleText: String get() = getString(presenter.titleRes)

    override val contentLayout: Int get() = presenter.layoutId

    override fun setupToolbarNavigation(toolbar: Toolbar) {
        // Clearing the icon hides the toolbar's back arrow on this screen.
        toolbar.navigationIcon = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate creates tracking, and with it the presenter, before any view
        // exists.
        lifecycle.addObserver(tracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(view.context)

        // The adapter starts from the presenter's visibleItems at view creation; clearErrors later
        // swaps in a fresh list.
        checkDetailsAdapter = IdentityDetailsAdapter(presenter.visibleItems)

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = linearLayoutManager
            adapter = checkDetailsAdapter
            bindRecyclerScrollTitle(this)
        }

        continueBtn = view.findViewById<CircularProgressButton>(R.id.kycFormActionButton).apply {
            text = getString(R.string.continue_text)
            setIdleText(getString(R.string.continue_text))
            // Sets only the initial state; refreshContent re-evaluates it when the presenter calls
            // back.
            isEnabled = presenter.isFormComplete()
            setOnClickListener {
                presenter.onContinueClicked()
            }
        }

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // re-added with a new view.
        viewModel.confirmLiveData.observe(viewLifecycleOwner) { presenter.onConfirmStateChanged(it) }
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { presenter.setFormData(it) }
    }

    override fun navigateTo(navId: Int) {
        findNavController().navigate(navId)
    }

    override fun refreshContent() {
        continueBtn.isEnabled = presenter.isFormComplete()
    }

    override fun clearErrors() {
        checkDetailsAdapter.updateItems(presenter.visibleItems)
    }

    override fun delay(delay: Long) {
        // Navigates to document selection after the given number of milliseconds, for example 1500
        // for one and a half seconds.
        handler.postDelayed({
            findNavController().navigate(R.id.actionNavDetailsToDocSelection)
        }, delay)
    }

    override fun onDestroyView() {
        // Drops any pending delayed navigation so it cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
