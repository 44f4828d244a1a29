/*
 * Shows the investment terms as HTML in a full-screen dialog that cannot be cancelled, and reports
 * the user's choice to an optional Listener. Taps on close, accept and decline go to the
 * presenter, which logs an event and calls back accept or decline. Each of those tells the
 * listener true or false and then dismisses the dialog. The binding exists only between
 * onCreateView and onDestroyView.
 */
package rest.com.rest.investment.confirmation.terms

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import rest.com.rest.R
import rest.com.rest.databinding.BottomSheetTermsBinding
import rest.com.rest.util.extensions.loadHtml

class ConfirmationTermsDialogFragment : DialogFragment(), ConfirmationTermsPresenter.View {

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmationTermsDialogFragment()
    }

    private var _binding: BottomSheetTermsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    var listener: Listener? = null

    /**
     * Built on first access, which is in onViewCreated, with this fragment as its view.
     */
    val presenter by lazy {
        ConfirmationTermsPresenter(this)
    }

    override fun accept() {
        // If no listener is set, the choice is lost but the dialog still closes.
        listener?.dismissed(true)
        dismiss()
    }

    override fun decline() {
        listener?.dismissed(false)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs before the dialog gets its content, which requestFeature requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so no parent layout params apply; onStart sizes the
        // window instead.
        _binding = BottomSheetTermsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is set up here because it exists by onStart.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogBottomUpAnimation
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ResourcesCompat.getColor(resources, R.color.transparent, null)))
        // Back presses and outside taps are ignored, so only the three controls can close the
        // dialog.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing counts as a decline, since the presenter's onDismiss calls view.decline().
        binding.closeImage.setOnClickListener { presenter.onDismiss() }
        binding.acceptButton.setOnClickListener { presenter.onAccept() }
        binding.declineButton.setOnClickListener { presenter.onDecline() }
        binding.termsWebView.loadHtml(presenter.getTerms())
    }

    interface Listener {
        fun dismissed(accept: Boolean)
    }
}
