/*
 * Shows the direct debit terms as a full-screen dialog that cannot be cancelled and slides up from
 * the bottom. The HTML comes from ConfirmationTermsPresenter.terms and is shown in a WebView.
 * onCreate binds the presenter and starts its screen tracking before any view exists. onCreateView
 * inflates the binding, and onViewCreated wires the close, accept and decline controls. Each
 * control reports the choice to listener, true only for accept, and then dismisses the dialog.
 */
package rest.com.rest.directdebit.confirmation

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import rest.com.rest.R
import rest.com.rest.databinding.BottomSheetTermsBinding

class ConfirmationTermsDialogFragment : DialogFragment(), ConfirmationTermsPresenter.PresenterView {

    private var _binding : BottomSheetTermsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    val presenter = ConfirmationTermsPresenter()

    var listener: Listener? = null

    interface Listener {
        fun dismissed(accept: Boolean)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmationTermsDialogFragment {
            return ConfirmationTermsDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        presenter.setup()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the title bar so the terms layout fills the window.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = BottomSheetTermsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.windowAnimations = R.style.DialogBottomUpAnimation
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ResourcesCompat.getColor(
                    resources,
                    R.color.transparent,
                    null
                )
            )
        )
        // With cancel off, back presses and outside taps do not close the dialog, so the close,
        // accept and decline controls are the ways out, and each of them reports to listener.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeImage.setOnClickListener { decline() }
        binding.acceptButton.setOnClickListener { accept() }
        binding.declineButton.setOnClickListener { decline() }
        // The asset folder base URL lets relative links in the terms HTML resolve to files bundled
        // in the app's assets.
        binding.termsWebView.loadDataWithBaseURL("file:///android_asset/", presenter.terms, "text/html; charset=utf-8", "UTF-8", null)
    }

    private fun accept() {
        listener?.dismissed(true)
        dismiss()
    }

    private fun decline() {
        listener?.dismissed(false)
        dismiss()
    }
}
