/*
 * Shows the KYC document menu as a list and opens the chosen document screen. Document data is
 * observed from an onboarding view model scoped to the landing fragment's back stack entry, so it
 * is shared with the other screens under that entry. Each update goes to the presenter, and
 * refresh and navigateTo implement the view interface that the presenter drives.
 */
package rest.com.rest.supermatch.kyc.document.menu

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.supermatch.base.KycToolbarFragment
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.util.HtmlTextFormatter

class KycDocumentMenuFragment : KycToolbarFragment(), KycDocumentMenuPresenter.KycDocumentMenuView {

    private lateinit var recyclerView: RecyclerView

    /**
     * This is lazy so that the nav controller is looked up only once the fragment is attached.
     * getBackStackEntry throws if the landing fragment is not on the back stack.
     */
    private val backStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.supermatchLandingFragment)
    }

    private val viewModel: SuperMatchOnboardingViewModel by createViewModelLazy(SuperMatchOnboardingViewModel::class,
            { backStackEntry.viewModelStore },
            { backStackEntry.defaultViewModelProviderFactory })

    private val presenter by lazy { KycDocumentMenuPresenter(this) }

    override val contentLayout: Int get() = presenter.layoutRes

    override fun refresh() {
        // Each refresh builds a new adapter from the presenter's current items rather than
        // updating the existing one.
        recyclerView.adapter = KycDocumentMenuAdapter(presenter.getItems())
    }

    override val titleText: String get() = HtmlTextFormatter.toSpanned(presenter.title).toString()

    override val exitArgument: String get() = "kyc_doc_menu"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = KycDocumentMenuAdapter(presenter.getItems())

        bindRecyclerScrollTitle(recyclerView)

        // Observing with the view lifecycle stops updates once the view is destroyed, and the
        // latest value is delivered again when a new view is created.
        viewModel.documents.observe(viewLifecycleOwner, ::forwardToPresenter)
    }

    private fun forwardToPresenter(data: KycDocumentMenuData) {
        presenter.updateData(data)
    }

    // A destination of 0 means the document flow has no screen yet
    override fun navigateTo(destinationId: Int) {
        if (destinationId == 0) {
            Toast.makeText(requireContext(), "TODO - Not yet implemented", Toast.LENGTH_LONG).show()
        } else {
            findNavController().navigate(destinationId)
        }
    }
}
