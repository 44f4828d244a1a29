/*
 * Base screen for one KYC form: a subclass supplies a KycFormPresenter, and the fragment renders
 * that presenter's items in a RecyclerView and drives a submit button. The fragment is the
 * presenter's KycFormView, so the presenter calls back here to refresh the list, toggle the
 * button, set its progress state, show dialogs or toasts, and navigate to bottom sheets or later
 * screens. The title, content layout and exit argument are also read from the presenter, which is
 * created lazily on first use. The view model is shared across the navigation graph rooted at
 * supermatchLandingFragment.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.base.KycToolbarFragment
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.DocumentDirections
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.KycDocumentLockedBottomSheetDirections
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.KycLockedBottomSheetDirections
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.ResumeDirections
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.ScreenDirections
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.ScreenNameDirections
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.applyViewState
import rest.com.rest.views.OnKeyPreImeListener

abstract class KycFormFragment<T> : KycToolbarFragment(), KycFormPresenter.KycFormView, OnKeyPreImeListener {

    /**
     * Scoped to the supermatchLandingFragment navigation graph, so every form screen in that graph
     * gets the same instance while the graph is on the back stack.
     */
    protected val viewModel by navGraphViewModels<SuperMatchOnboardingViewModel>(R.id.supermatchLandingFragment)

    /**
     * Built on first access through createPresenter; titleText, contentLayout or onViewCreated may
     * be the first to trigger it.
     */
    protected val presenter: KycFormPresenter<T> by lazy { createPresenter() }

    abstract fun createPresenter(): KycFormPresenter<T>

    /**
     * The fragment itself is the key listener handed to every text input row.
     */
    private val adapter by lazy { KycFormAdapter(this) }

    /**
     * Assigned in onViewCreated; onFormUpdated or setViewState before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionButton: CircularProgressButton

    private var recyclerView: RecyclerView? = null

    override fun showDocumentLockedPopup(key: String, screenName: DocumentType) {
        val action =
            KycDocumentLockedBottomSheetDirections.actionKycDocumentLocked(screenName.name, key)
        findNavController().navigate(action)
    }

    /**
     * Resolved from the presenter's string resource on each read.
     */
    override val titleText: String get() = getString(presenter.titleResId)

    override val contentLayout: Int
        get() = presenter.getLayoutResId()

    override val exitArgument: String
        get() = presenter.keyString

    override fun navigateTo(destinationId: Int) {
        // Id 0 has no destination to navigate to
        if(destinationId == 0) {
            Toast.makeText(requireContext(), "TODO", Toast.LENGTH_LONG).show()
        } else {
            findNavController().navigate(destinationId)
        }
    }

    override fun showKycLockedPopup(@StringRes stringResId: Int, key: String) {
        val directions = KycLockedBottomSheetDirections.actionKycLocked(stringResId, key)
        findNavController().navigate(directions)
    }

    override fun showErrorPopup(document: String) {
        findNavController().navigate(DocumentDirections.createDirections(document))
    }


    /**
     * Re-reads isSubmitEnabled on each call rather than caching it, so the button follows the
     * presenter's current state.
     */
    override fun onFormUpdated() {
        actionButton.isEnabled = presenter.isSubmitEnabled()
    }

    override fun showDocumentFailedPopup(screenName: DocumentType) {
        val action = ScreenDirections.createDirections(screenName.name)
        findNavController().navigate(action)
    }

    override fun showMessage(message: String) {
        activity?.let {
            // The OK listener is empty, so dismissing the alert does nothing further.
            DialogHelper.showMessageOkAlert(it, message, object : DialogHelper.ItemClickListener {
                override fun onItemClick(o: Any?, position: Int) {
                }
            })
        }
    }
    override fun refreshItems() {
        // submitList diffs against the current list with ItemDiffCallback, so only rows whose
        // contents changed are rebound.
        adapter.submitList(presenter.getItems())


    }

    override fun onSubmissionFailed() {
        // The toast is skipped when the fragment is no longer attached to an activity.
        activity?.let {
            Toast.makeText(it, R.string.unexpected_technical_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDocumentCompleted(screenName: DocumentType) {
        val action = ResumeDirections.createDirections(screenName.name)
        findNavController().navigate(action)
    }

    override fun setViewState(viewState: ViewState) {
        actionButton.applyViewState(viewState) {
            actionButton.progress = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Change animations are turned off so that rows which rebind while the user types update
        // in place without a cross-fade.
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@KycFormFragment.adapter.also {
                // The first list is submitted as the adapter is attached, so rows exist before any
                // presenter callback arrives.
                it.submitList(presenter.getItems())
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        bindRecyclerScrollTitle(recycler)
        this.recyclerView = recycler

        view.findViewById<CircularProgressButton>(R.id.kycFormActionButton).apply {
            isIndeterminateProgressMode = true
            text = getString(R.string.submit)

            // Idle text is what the button shows again once setViewState resets progress to 0.
            setIdleText(getString(R.string.submit))
            // Sets the starting enabled state; later changes arrive through onFormUpdated.
            isEnabled = presenter.isSubmitEnabled()

            setOnClickListener {
                // Submission is handled only by the presenter; the fragment reacts to whichever
                // KycFormView callbacks follow.
                presenter.onSubmit()
            }
        }.also {
            actionButton = it
        }
    }

    override fun onKeyPreIme(v: View, keyCode: Int, event: KeyEvent?) {
        //here will listen only on BACK KEY event's but not for typed characters
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Back pressed while the input method is active moves focus to focusableView and takes it
        // off the text field; other keys are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && imm.isActive) {
            view?.findViewById<View>(R.id.focusableView)?.requestFocus()
        }
    }

    override fun onKycCompleted(screenName: DocumentType) {
        val action = ScreenNameDirections.createDirections(screenName.name)
        findNavController().navigate(action)
    }
}
