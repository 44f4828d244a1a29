/*
 * Shows an address confirmation bottom sheet whose content and controls are set by a presenter.
 * Clicks go to the presenter, which asks the shared view model to confirm. The view model
 * publishes a KycConfirmDetailsState through confirmLiveData, and each emission returns through
 * onStateChanged to presenter.render, which calls this fragment's view methods. The views are
 * lateinit and must be bound in onViewCreated before any state is observed.
 */
package rest.com.rest.supermatch.kyc.identity.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.dd.CircularProgressButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.kycaddress.KycAddressViewModel
import rest.com.rest.util.extensions.applyViewState
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

/**
 * Bottom sheet asking the user to confirm the address shown in it
 */
class KycConfirmDetailsBottomSheet : BottomSheetDialogFragment(),
    KycConfirmDetailsPresenter.KycConfirmDetailsView {
    /**
     * Resolved on first use; getBackStackEntry throws if the supermatchKycCheckDetails destination
     * is not on the navigation back stack, so the sheet must be opened from within that flow.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.supermatchKycCheckDetails) }
    /**
     * Scoping to that entry's store shares one view model instance with every screen scoped to
     * that entry, and it outlives this sheet while the entry stays on the stack.
     */
    private val sheetViewModel: KycAddressViewModel by createViewModelLazy(
        KycAddressViewModel::class, { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelProviderFactory }
    )

    private lateinit var confirmButton: CircularProgressButton
    private lateinit var messageView: MaterialTextView
    private lateinit var addressView: MaterialTextView
    private lateinit var cancelButton: MaterialButton

    /**
     * Built on first access, which is the first state emission or click; its init then registers
     * screen tracking on this fragment's lifecycle.
     */
    private val presenter: KycConfirmDetailsPresenter by lazy {
        KycConfirmDetailsPresenter(this, sheetViewModel)
    }

    /**
     * Confirming only asks the view model to act; the sheet stays open until a new state reaches
     * render.
     */
    private fun onConfirmClicked(v: View) {
        presenter.onConfirm()
        presenter.trackConfirm()
    }

    /**
     * Cancel closes the sheet at once, with no view model call.
     */
    private fun onCancelClicked(v: View) {
        dismiss()
        presenter.trackCancel()
    }

    private fun onStateChanged(state: KycConfirmDetailsState) {
        presenter.render(state)
    }

    // region View
    override fun showState(state: ViewState) {
        // The lambda dismisses the sheet; when it runs is decided by the applyViewState extension.
        confirmButton.applyViewState(state) {
            dismiss()
        }
    }

    override fun setCancelVisible(show: Boolean) {
        if (show) cancelButton.show() else cancelButton.hide()
    }

    override fun showToast(message: String) {
        // Skipped when the fragment is no longer attached to a context.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun showAddress(@StringRes titleRes: Int, addressString: String) {
        messageView.setText(titleRes)
        addressView.text = addressString
    }

    override fun setDismissible(isDismissible: Boolean) {
        // The flag is inverted here: true makes the sheet non-cancelable, so back presses and
        // outside taps cannot close it.
        isCancelable = !isDismissible
    }
    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_address_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageView = view.findViewById(R.id.confirmAddressMessage)
        addressView = view.findViewById(R.id.addressView)
        confirmButton = view.findViewById<CircularProgressButton>(R.id.confirmBtn).apply {
            setIndeterminateProgressMode(true)
            setOnClickListener { onConfirmClicked(it) }
        }
        cancelButton = view.findViewById<MaterialButton>(R.id.cancelButton).apply {
            setOnClickListener { onCancelClicked(it) }
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and
        // redelivers the latest state to a recreated view.
        sheetViewModel.confirmLiveData.observe(viewLifecycleOwner, this::onStateChanged)
    }
}
