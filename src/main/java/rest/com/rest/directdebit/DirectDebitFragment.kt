/*
 * Shows the direct debit contribution screen, switching between loading, failure, deleted, one-off
 * or ongoing contribution, and new direct debit form states as DirectDebitFragmentPresenter calls
 * back through PresenterView. The fragment binds itself to the presenter in onViewCreated and
 * unbinds in onDestroyView. In between, presenter callbacks toggle the visibility of the sibling
 * views in the layout, and each state method hides the others. Each resume asks the presenter to
 * re-check the member, which may raise the TFN or email dialog. Continue on the form opens a terms
 * dialog, and only accepting it navigates on to confirmation.
 */
package rest.com.rest.directdebit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.account.SetTFNActivity
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ServiceLocator
import rest.com.rest.databinding.FragmentDirectDebitBinding
import rest.com.rest.directdebit.confirmation.ConfirmationTermsDialogFragment
import rest.com.rest.directdebit.views.ContributionView
import rest.com.rest.directdebit.views.DirectDebitView
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.views.LoadingView

class DirectDebitFragment : BaseFragment(), DirectDebitFragmentPresenter.PresenterView {

    private val binding : FragmentDirectDebitBinding by FragmentViewBindingDelegate(FragmentDirectDebitBinding::class.java, this)

    /**
     * Created lazily on first use and held by the fragment instance, so the same presenter and its
     * state outlive a destroyed and recreated view.
     */
    val presenter by lazy {DirectDebitFragmentPresenter()}

    companion object {
        @JvmStatic
        fun newInstance(): DirectDebitFragment {
            return DirectDebitFragment()
        }
    }


    private fun showAccountDetails() {
        findNavController().navigate(R.id.actionNavToEditContactDetails)
    }

    private fun showConfirmation() {
        findNavController().navigate(R.id.actionNavToDirectDebitConfirmContribution)
    }

    private fun showSetTFN() {
        startActivity(Intent(context, SetTFNActivity::class.java))
    }

    /**
     * The listener is attached before the dialog is shown; a dismissal with accept false does
     * nothing and leaves the user on the form.
     */
    private fun showTerms() {
        val dialog = ConfirmationTermsDialogFragment.newInstance()
        dialog.listener = (object: ConfirmationTermsDialogFragment.Listener {
            override fun dismissed(accept: Boolean) {
                if (accept) {
                    showConfirmation()
                }
            }
        })
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Starts a load; the outcome arrives later through loading, showDeleted, showOneOff,
     * showOngoing, showDirectDebitForm or onFailure.
     */
    override fun fetchData() {
        presenter.loadDirectDebit()
    }

    /**
     * Switches to the animated loading state and hides the form, but leaves the contribution and
     * deleted views as they were.
     */
    override fun loading() {
        binding.loadingView.setLottieAnimation(R.raw.make_contribution)
        binding.loadingView.setLottieVisible(true)
        binding.loadingView.setVisibility(View.VISIBLE)
        binding.loadingView.setHeaderVisible(false)
        binding.directDebitView.setVisibility(View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_direct_debit, container, false)
    }

    override fun onDestroyView() {
        // Unbinding before super stops presenter callbacks from touching this view once it is
        // being torn down.
        presenter.unBindView()
        super.onDestroyView()
    }

    /**
     * Reuses the loading view as an error panel with a message and a retry that reruns the whole
     * load. Only the form's inner content is hidden, not the direct debit view itself.
     */
    override fun onFailure() {
        binding.loadingView.setVisibility(View.VISIBLE)
        binding.loadingView.setHeaderVisible(false)
        binding.loadingView.setMessageVisible(true)
        binding.loadingView.setListener(object: LoadingView.LoadingListenerAdapter(){
            override fun onTryAgainClicked() {
                presenter.loadDirectDebit()
            }
        })
        binding.directDebitView.binding.content.setVisibility(View.GONE)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks TFN and email on every resume, so coming back from SetTFNActivity re-evaluates
        // whether a dialog is still needed; bank details are also re-read.
        presenter.refresh()
        binding.directDebitView.updateBankDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first so that any later presenter callback has a view to reach.
        presenter.bindView(this)
        presenter.trackCurrentScreen()
        binding.directDebitView.showDirectDebitHeader(false)
    }

    override fun showDeleted() {
        binding.deletedContributionView.setVisibility(View.VISIBLE)
        binding.loadingView.setVisibility(View.GONE)
        binding.directDebitView.setVisibility(View.GONE)
        binding.contributionView.setVisibility(View.GONE)
    }

    /**
     * firstLoad is true only for the first successful fetch and is passed on to the view's
     * refresh. The Continue listener is replaced on every call, so repeated calls never stack
     * handlers.
     */
    override fun showDirectDebitForm(firstLoad: Boolean) {

        binding.loadingView.setVisibility(View.GONE)
        binding.contributionView.setVisibility(View.GONE)
        binding.deletedContributionView.setVisibility(View.GONE)
        binding.directDebitView.setVisibility(View.VISIBLE)
        binding.directDebitView.setup(false)
        binding.directDebitView.refresh(firstLoad)

        binding.directDebitView.listener = (object : DirectDebitView.Listener{
            override fun handleContinue() {
                presenter.trackDirectDebitContinue()
                showTerms()
            }
        })
        // Restores the content that onFailure hides, so a successful retry shows the form again.
        binding.directDebitView.binding.content.setVisibility(View.VISIBLE)
    }

    override fun showMissingEmailAddressDialog() {
        DialogHelper.showCustomButtonsAlert(requireContext(),
            getString(R.string.missing_email_header),
            getString(R.string.missing_email_message),
            getString(R.string.missing_email_update_now),
            getString(R.string.missing_email_cancel),
            object : DialogHelper.ItemClickListener {
                // Position 0 is the update-now button and leads to contact details; any other
                // position just lets the alert close.
                override fun onItemClick(o: Any?, position: Int) {
                    if (position == 0) {
                        showAccountDetails()
                    }
                }
            })
    }

    override fun showMissingTfnDialog() {
        // FIRE CUSTOM ANAYTIC
        val track = AnalyticsUtils.toPath("contributions", "missing_tfn")
        ServiceLocator.getAnalyticsTracker().logViewItemName(track)
        DialogHelper.showCustomButtonsAlert(requireContext(),
        getString(R.string.missing_tfn_header),
        getString(R.string.missing_tfn_message),
        getString(R.string.missing_tfn_update_now),
        getString(R.string.missing_tfn_cancel),
        object : DialogHelper.ItemClickListener {
            override fun onItemClick(o: Any?, position: Int) {
                // Position 0 tracks the choice and opens SetTFNActivity; position 1 tracks the
                // cancel and pops back to menuFragment, keeping menuFragment itself because the
                // inclusive flag is false.
                when(position) {
                    0 -> {
                        presenter.trackMissingTFNUpdate()
                        showSetTFN()
                    }
                    1 -> {
                        presenter.trackMissingTFNCancel()
                        findNavController().popBackStack(R.id.menuFragment, false)
                    }
                }
            }
        })
    }

    override fun showOneOff() {
        binding.loadingView.visibility = View.GONE
        binding.directDebitView.visibility = View.GONE
        binding.contributionView.visibility = View.VISIBLE
        binding.deletedContributionView.visibility = View.GONE
        binding.contributionView.refresh()
    }

    /**
     * Unlike showOneOff, this state installs a listener that reloads everything when the
     * contribution view asks, so a change to the ongoing debit redraws the screen.
     */
    override fun showOngoing() {
        binding.loadingView.visibility = View.GONE
        binding.directDebitView.visibility = View.GONE
        binding.deletedContributionView.visibility = View.GONE
        binding.contributionView.visibility = View.VISIBLE
        binding.contributionView.refresh()
        binding.contributionView.listener = ContributionView.ContributionViewListener {
            presenter.loadDirectDebit()
        }
    }

    /**
     * Lets outside code log the screen view again without reaching into the presenter.
     */
    fun trackScreen() {
        presenter.trackCurrentScreen()
    }
}
