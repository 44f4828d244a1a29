/*
 * A card that shows the user's current contribution and lets them edit or cancel an ongoing one.
 * Its presenter supplies every displayed value from DirectDebitManager state and runs the delete.
 * The presenter calls back through PresenterView to switch the card between its deleting, failed
 * and succeeded states. Edit navigates away, while cancel asks for confirmation first. After a
 * successful delete the card shows a tick, then asks its listener to refresh. The host must call
 * refresh() itself once contribution data is loaded, because the constructors only inflate the
 * layout and wire the buttons.
 */
package rest.com.rest.directdebit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.navigation.findNavController
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ServiceLocator
import rest.com.rest.databinding.LayoutContributionViewBinding
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.Util

class ContributionView : LinearLayout, ContributionViewPresenter.PresenterView {
    /**
     * Implemented by the host so it can reload once a cancellation has gone through.
     */
    fun interface ContributionViewListener {
        fun refresh()

    }

    private val binding: LayoutContributionViewBinding
    /**
     * Property initializers run before any secondary constructor body, so the presenter already
     * exists when bindView is called below.
     */
    val presenter = ContributionViewPresenter()
    var listener: ContributionViewListener? = null

    constructor(context: Context) : super(context) {
        // Each constructor must assign binding itself, because there is no primary constructor.
        // Passing this as the parent attaches the inflated layout to this view.
        binding = LayoutContributionViewBinding.inflate(LayoutInflater.from(context), this)
        presenter.bindView(this)
        setListeners()

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutContributionViewBinding.inflate(LayoutInflater.from(context), this)
        presenter.bindView(this)
        setListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutContributionViewBinding.inflate(LayoutInflater.from(context), this)
        presenter.bindView(this)
        setListeners()
    }

    /**
     * The edit and cancel taps are tracked before the action runs, so the tracking event is logged
     * even if navigation or the dialog fails.
     */
    private fun setListeners() {
        binding.buttonEdit.setOnClickListener {
            presenter.trackEditCTA()
            findNavController().navigate(R.id.actionNavToDirectDebitEditContribution)
        }
        binding.buttonDelete.setOnClickListener {
            presenter.trackCancelCTA()
            showDeleteDialog()
        }
    }

    private fun showDeleteDialog() {
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("contributions", "direct_debit", "cancel", "confirm_cancel"))
        // Yes is passed before No, so the dialog reports position 0 for Yes and 1 for No. Only Yes
        // starts the delete.
        DialogHelper.showCustomButtonsAlert(context, context.getString(R.string.delete_dialog_header), context.getString(R.string.delete_dialog_message), context.getString(R.string.yes), context.getString(R.string.no), object : DialogHelper.ItemClickListener {
            override fun onItemClick(o: Any?, position: Int) {
                when (position) {
                    0 -> {
                        presenter.trackCancelYes()
                        presenter.deleteCurrentContribution()
                    }
                    1 -> presenter.trackCancelNo()
                }
            }
        })
    }

    /**
     * The presenter has already cleared its deleting flag, so detailsAlpha is back to 1 and the
     * details return to full opacity. The buttons come back so the user can try again.
     */
    override fun deleteFailed() {
        binding.viewDetails.alpha = presenter.detailsAlpha
        binding.buttonEdit.visibility = View.VISIBLE
        binding.buttonDelete.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    /**
     * The edit and delete buttons stay hidden from deleting(). After 500 ms the listener refresh
     * lets the host swap in fresh content.
     */
    override fun deleteSuccess() {
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("contributions", "direct_debit", "cancel", "cancel_complete"))

        binding.progressBar.visibility = View.GONE
        binding.imageViewTick.visibility = View.VISIBLE
        postDelayed({ listener?.refresh() }, 500)
    }

    /**
     * This is called right after the presenter sets its deleting flag, so detailsAlpha reads 0.5
     * and dims the details while the request runs.
     */
    override fun deleting() {
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("contributions", "direct_debit", "cancel", "cancel_in_progress"))
        binding.viewDetails.alpha = presenter.detailsAlpha
        binding.buttonEdit.visibility = View.GONE
        binding.buttonDelete.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Every value is read from the presenter, which reads DirectDebitManager directly. A one-off
     * contribution hides the buttons and frequency disclaimer and shows the contribution
     * disclaimer; an ongoing one does the reverse.
     */
    fun refresh() {
        binding.textViewContributionHeader.text = presenter.getContributionHeaderText(resources)

        binding.textViewMonthlyDisclaimer.visibility = presenter.textViewFrequencyDisclaimerVisibility
        binding.buttonsLayout.visibility = presenter.buttonsLayoutVisibility
        binding.textViewContributionDisclaimer.visibility = presenter.contributionDisclaimerVisibility
        binding.buttonEdit.visibility = presenter.buttonVisibility
        binding.buttonDelete.visibility = presenter.buttonVisibility

        binding.textViewAmountValue.text = presenter.amount
        binding.textViewFrequencyValue.text = presenter.frequency
        binding.textViewAdditionalInformation.text = presenter.additionalInformation
        // Linkify runs after the text is set, because assigning new text replaces the spans.
        Util.linkifyView(binding.textViewAdditionalInformation)

        binding.viewDetails.alpha = presenter.detailsAlpha
    }

}
