/*
 * Base screen shown before a beneficiary is added. It fills a header, an optional sub-header and a
 * linked content block, and lets subclasses wire a button that asks BeneficiaryEmailPresenter to
 * email the form. The presenter is created lazily with the subclass's form id, bound to the
 * inflated view, and unbound when the view is destroyed. Outcomes come back through the EmailView
 * callbacks as dialogs or a toast. A saved result observed on the view lifecycle pops back to
 * beneficiariesFragment once it reads "Success".
 */
package rest.com.rest.beneficiaries.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import butterknife.ButterKnife
import com.dd.CircularProgressButton
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.account.EditContactArgs
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.allocation.BeneficiaryEmailPresenter
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.Util
import rest.com.rest.util.getSavedResult

abstract class PreAddBeneficiaryFragment : Fragment(), BeneficiaryEmailPresenter.EmailView {

    /**
     * Supplies the sub-header and content strings, looked up by the keys the subclass returns.
     */
    private val contentHelper = GeneralKentikoHelper.getInstance()

    /**
     * This class never assigns it, so a subclass must set it before it is read.
     */
    protected lateinit var button: Button
    /**
     * Only bindSendButton initializes this, so subclasses must call that before touching it.
     */
    protected lateinit var sendButton: CircularProgressButton

    /**
     * Kept as a Lazy so the presenter, and its getFormId() call, is built on first use in
     * onCreateView, after the subclass is fully constructed.
     */
    private val presenterLazy = lazy { BeneficiaryEmailPresenter(getFormId(), this) }
    protected val presenter by presenterLazy

    /**
     * Read once, when the presenter is created; later changes to the returned value are not seen.
     */
    abstract fun getFormId(): String
    @StringRes abstract fun getHeaderRes(): Int
    abstract fun getSubHeaderKey(): String
    abstract fun getContentKey(): String

    /**
     * Makes the email-form button visible in indeterminate progress mode. On each click it first
     * reports the content key, then asks the presenter to send the form with the given callback.
     */
    protected fun bindSendButton(view: View, callback: ResultCallback) {
        sendButton = view.findViewById<CircularProgressButton>(R.id.emailFormButton).apply {
            setIndeterminateProgressMode(true)
            visibility = View.VISIBLE
            setOnClickListener { _ ->
                presenter.onContentLinkClicked(getContentKey())
                presenter.sendBeneficiaryEmail(callback)
            }
        }
    }

    /**
     * The address is inserted into the success text. Only the first action (index 0) opens contact
     * editing; other indexes and dismissal do nothing.
     */
    override fun showEmailSent(emailAddress: String?) {
        activity?.let {
            DialogHelper.showActionAlert(
                it,
                getString(R.string.success),
                String.format(getString(R.string.email_beneficiary_form_success), emailAddress),
                getString(R.string.email_beneficiary_form_change_email),
                object : DialogHelper.ItemClickListener {
                    override fun onItemClick(o: Any?, index: Int) {
                        if (index == 0) {
                            navigateToEditContact()
                        }
                    }
                },
                DialogInterface.OnDismissListener {
                    // Nothing to do for now...
                }
            )
        }
    }

    /**
     * Skipped when the fragment is detached and has no context.
     */
    override fun showEmailFailed() {
        context?.let {
            Toast.makeText(it, "Failed to email the form.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Offers the same edit-contact route as showEmailSent, under an add-email prompt, and does
     * nothing if there is no activity.
     */
    override fun showNoEmailAddress() {
        activity?.let {
            DialogHelper.showActionAlert(
                it,
                getString(R.string.email_beneficiary_form_add_email),
                getString(R.string.email_beneficiary_form_no_email_message),
                getString(R.string.email_beneficiary_form_update_now),
                object : DialogHelper.ItemClickListener {
                    override fun onItemClick(o: Any?, index: Int) {
                        if (index == 0) {
                            navigateToEditContact()
                        }
                    }
                },
                DialogInterface.OnDismissListener {
                    // Nothing to do for now...
                }
            )
        }
    }

    private fun getSendResult() = getSavedResult()

    /**
     * Binds ButterKnife fields and then the presenter to the inflated view. This is the
     * presenter's first use, so it is created here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pre_add_beneficiary, container, false)
                .apply { ButterKnife.bind(this@PreAddBeneficiaryFragment, this) }
                .also { presenter.bindView(this) }
    }

    protected abstract fun initViews(view: View)

    /**
     * Paired with bindView in onCreateView, and the presenter is unbound before the superclass
     * tears the view down.
     */
    override fun onDestroyView() {
        presenter.unBindView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialTextView>(R.id.header).setText(getHeaderRes())

        // A null value leaves the sub-header's layout visibility and text untouched. An empty
        // string hides it with GONE, and any other string shows it as HTML.
        view.findViewById<MaterialTextView>(R.id.subHeader).apply {
            contentHelper.getValue(getSubHeaderKey())?.let {
                visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                text = HtmlTextFormatter.toSpanned(it)
            }
        }

        view.findViewById<MaterialTextView>(R.id.content).apply {
            text = HtmlTextFormatter.toSpanned(contentHelper.getValue(getContentKey()))
            Util.linkifyView(this)
        }

        // Runs after the shared texts are filled, so subclasses can adjust them or call
        // bindSendButton.
        initViews(view)

        // Tied to viewLifecycleOwner, so observation ends with the view and is registered again if
        // the view is recreated.
        getSendResult()?.observe(viewLifecycleOwner, Observer { onEmailStatus(it) })
    }

    /**
     * Any status other than exactly "Success", including null, is ignored. On success the back
     * stack is popped to beneficiariesFragment, keeping that destination (inclusive false). The
     * observers are then removed so the same value cannot pop twice.
     */
    private fun onEmailStatus(status: String?) {
        if (status == "Success") {
            findNavController().popBackStack(R.id.beneficiariesFragment, false)
            getSendResult()?.removeObservers(viewLifecycleOwner)
        }
    }

    private fun navigateToEditContact() {
        // Opens contact editing with EditContactArgs(true) as its argument bundle.
        findNavController().navigate(
            R.id.editContactDetailsFragment,
            EditContactArgs(true).toBundle()
        )
    }

    /**
     * Handed to sendBeneficiaryEmail; this class never calls onResult itself.
     */
    interface ResultCallback {
        fun onResult(success: Boolean)
    }
}
