/*
 * Hosts the TFN entry screen of the super-match flow. It builds its presenter around a view model
 * that lives in the set-TFN back stack entry's store, so that state outlives this fragment's own
 * instance. The info and disclaimer text supplied by the presenter is rendered as HTML with
 * underlined links. Each state the view model emits is handed back to the presenter to render. On
 * success the fragment records a completion flag and pops itself off the navigation stack.
 */
package rest.com.rest.supermatch.tfn.input

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.account.tfn.TfnInputFragment
import rest.com.rest.account.tfn.TfnPresenterContract
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.underlineLinks
import rest.com.rest.util.extensions.putSavedValue
import rest.com.rest.ui.widgets.BaseState

class SuperMatchTfnInputFragment :
    TfnInputFragment<SuperMatchTfnInputPresenter>(),
    TfnPresenterContract.TfnView {

    // The view model is scoped to the set-TFN back stack entry
    private val backStackEntry: NavBackStackEntry by lazy {
        // This is resolved on first access, and getBackStackEntry throws if that destination is
        // not on the back stack, so anything that reads viewModel must run only while it is.
        findNavController().getBackStackEntry(R.id.supermatchSetTfnFragment)
    }

    private val viewModel: SuperMatchTfnInputViewModel by createViewModelLazy(
        viewModelClass = SuperMatchTfnInputViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
    )

    private val complianceTracking: SuperMatchComplianceTracking by lazy {
        // Lazy so presenter is first called from onCreate, not during field initialisation.
        SuperMatchComplianceTracking(presenter)
    }

    /**
     * Passing viewModel here forces both lazy lookups, so the navigation back stack has to be in
     * place by the time the presenter is created.
     */
    override fun createPresenter() = SuperMatchTfnInputPresenter(this, viewModel)

    override fun showMessage(message: String) {
        // If the fragment is detached, activity is null and the message is silently dropped.
        activity?.let { activity ->
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(complianceTracking)
    }

    override fun onSuccess() {
        // The flag is written before popBackStack, so it is already stored when this screen leaves
        // the stack.
        putSavedValue(TFN_COMPLETE, true)
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialTextView>(R.id.tfnInfoMessage).apply {
            text = HtmlTextFormatter.toSpanned(presenter.getInfoMessage())
            underlineLinks()
        }
        view.findViewById<MaterialTextView>(R.id.tfnDisclaimer).apply {
            text = HtmlTextFormatter.toSpanned(presenter.getDisclaimer())
            underlineLinks()
        }
        // LiveData delivers the latest value to each new view, so a recreated view re-renders
        // whatever state the view model last held.
        viewModel.state.observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
    }

    private fun onStateChanged(state: BaseState<Any>) {
        presenter.renderState(state)
    }

    companion object {

        private const val TFN_COMPLETE = "TFN_COMPLETE"
    }
}
