/*
 * Binds one getting-started card. It builds a GettingStartedPresenter for the given item and
 * implements the presenter's view interface, so the presenter makes the decisions and this class
 * only changes visibility, icons and text. Binding runs refresh, then updateCardState, then
 * toggleExpanded, and only then wires the click listeners, each of which forwards to one presenter
 * method.
 */
package rest.com.rest.gettingstarted

import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import rest.com.rest.R
import rest.com.rest.databinding.ItemGettingStartedCardBinding
import rest.com.rest.home.GettingStartedItem
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

class GettingStartedCardBinder(
        private val itemView: ItemGettingStartedCardBinding,
        item: GettingStartedItem,
) : GettingStartedPresenter.GettingStartedView {

    /**
     * This is lazy but first touched inside init, so the presenter is created during construction
     * with this binder as its view, and every later call reuses that same instance.
     */
    private val presenter by lazy { GettingStartedPresenter(this, item) }

    private fun setTickIcon(view: ImageView) {
        view.setImageResource(R.drawable.ic_small_teal_tick)
    }

    /**
     * The order matters. refresh reloads the store and may set the collapsed flag before
     * toggleExpanded reads it. updateCardState reads the in-progress flag before toggleExpanded
     * rewrites it, so the header reflects the flag saved by the previous bind or click.
     */
    init {
        presenter.refresh()
        presenter.updateCardState()
        itemView.listLayout.apply {
            presenter.toggleExpanded()
        }
        // Listeners are attached only after the initial state is drawn. The status header toggles
        // the list, the skip row is the primary action, and each task row triggers that task's
        // callback and tracking.
        itemView.statusLayout.root.setOnClickListener(::onCardClicked)
        itemView.listLayout.skipLayout.setOnClickListener(::onPrimaryClicked)
        itemView.listLayout.accountDetailsLayout.setOnClickListener(::onAccountDetailsClicked)
        itemView.listLayout.changingJobsLayout.setOnClickListener(::onChangingJobsClicked)
        itemView.listLayout.combineSuperLayout.setOnClickListener(::onFindAndCombineClicked)
        itemView.listLayout.insuranceLayout.setOnClickListener(::onInsuranceClicked)
        itemView.listLayout.beneficiariesLayout.setOnClickListener(::onBeneficiariesClicked)
        itemView.listLayout.paymentsLayout.setOnClickListener(::onPaymentDetailsClicked)
        itemView.listLayout.investmentLayout.setOnClickListener(::onInvestmentsClicked)
    }

    private fun onCardClicked(view: View) {
        presenter.onExpandToggleClicked()
    }

    private fun onPrimaryClicked(view: View) {
        presenter.onPrimaryActionClicked()
    }

    private fun onAccountDetailsClicked(view: View) {
        presenter.onCheckAccountDetailsClicked()
    }

    private fun onChangingJobsClicked(view: View) {
        presenter.onChangingJobsClicked()
    }

    private fun onFindAndCombineClicked(view: View) {
        presenter.onFindAndCombineClicked()
    }

    private fun onInsuranceClicked(view: View) {
        presenter.onCheckInsuranceClicked()
    }

    private fun onBeneficiariesClicked(view: View) {
        presenter.onCheckBeneficiariesClicked()
    }

    private fun onPaymentDetailsClicked(view: View) {
        presenter.onCheckPaymentDetailsClicked()
    }

    private fun onInvestmentsClicked(view: View) {
        presenter.onCheckInvestmentsClicked()
    }

    /**
     * Receives the presenter's pensioner check. True hides the three rows and shows the payments
     * row, and false does the reverse, so exactly one of the two sets is visible.
     */
    override fun setCompleted(isCompleted: Boolean) {
        if (isCompleted) {
            itemView.listLayout.changingJobsLayout.visibility = View.GONE
            itemView.listLayout.combineSuperLayout.visibility = View.GONE
            itemView.listLayout.insuranceLayout.visibility = View.GONE
            itemView.listLayout.paymentsLayout.visibility = View.VISIBLE
        } else {
            itemView.listLayout.changingJobsLayout.visibility = View.VISIBLE
            itemView.listLayout.combineSuperLayout.visibility = View.VISIBLE
            itemView.listLayout.insuranceLayout.visibility = View.VISIBLE
            itemView.listLayout.paymentsLayout.visibility = View.GONE
        }
    }

    /**
     * Reached from the primary action at 100 progress. dismissIntro sets the store's updated flag
     * first, so the next toggleExpanded skips its screen event. findNavController throws if the
     * card root is not inside a navigation host.
     */
    override fun navigateHome() {
        presenter.dismissIntro()
        itemView.root.findNavController().navigate(R.id.homeFragment)
    }

    override fun collapseList() {
        itemView.listLayout.root.hide()
        itemView.upArrowImageView.setImageResource(R.drawable.ic_arrow_down_blue)
        itemView.statusLayout.noProgressLayout.designImageView.setImageResource(R.drawable.ic_illustration_half)
    }

    /**
     * Keys are the task strings the presenter checks in refresh, and an unknown key matches no
     * branch. No method here restores the arrow once the tick has replaced it.
     */
    override fun highlightArrow(step: String) {
        when (step){
            "/combine_my_super_explained_popup" -> setTickIcon(itemView.listLayout.combineSuperArrow)
            "/add_beneficiaries_explained_popup" -> setTickIcon(itemView.listLayout.beneficiariesArrow)
            "/check_details_explained_popup" -> setTickIcon(itemView.listLayout.accountDetailsArrow)
            "/changing_jobs_explained_popup" -> setTickIcon(itemView.listLayout.changingJobsArrow)
            "/check_insurance_explained_popup" -> setTickIcon(itemView.listLayout.insuranceArrow)
            "/check_payment_details_explained_popup" -> setTickIcon(itemView.listLayout.paymentsArrow)
            "/check_investments_explained_popup" -> setTickIcon(itemView.listLayout.investmentArrow)
        }

    }

    /**
     * This is the inverse of collapseList: it shows the list, points the arrow up and uses the
     * full illustration.
     */
    override fun expandList() {
        itemView.listLayout.root.show()
        itemView.upArrowImageView.setImageResource(R.drawable.ic_arrow_up_blue)
        itemView.statusLayout.noProgressLayout.designImageView.setImageResource(R.drawable.ic_illustration)
    }

    /**
     * This header is used when the in-progress flag is not true. It hides the progress header and
     * fills only the subtitle, which the pensioner check chooses.
     */
    override fun showGettingStarted() {
        itemView.statusLayout.progressLayout.root.visibility = View.GONE
        itemView.statusLayout.noProgressLayout.root.visibility = View.VISIBLE
        itemView.statusLayout.noProgressLayout.subTitleTextView.text = itemView.root.resources.getString(presenter.getSubtitleRes())
    }

    /**
     * The bar value comes from getProgress: for example, 3 tasks for a pensioner give 75. The
     * title switches to the well-done string only at exactly 100.
     */
    override fun showProgress() {
        itemView.statusLayout.progressLayout.root.visibility = View.VISIBLE
        itemView.statusLayout.noProgressLayout.root.visibility = View.GONE
        itemView.statusLayout.progressLayout.progressBar.progress = presenter.getProgress()
        itemView.statusLayout.progressLayout.progressTitleTextView.text = itemView.root.resources.getString(presenter.getTitleRes())
        itemView.statusLayout.progressLayout.subtitleTextView.text = itemView.root.resources.getString(presenter.getSubtitleRes())
    }

    /**
     * Called by refresh at 100 progress. It hides the task rows and the expand arrow and relabels
     * the skip row, matching the done branch of onPrimaryActionClicked.
     */
    override fun showComplete() {
        itemView.listLayout.doneLayout.root.visibility = View.VISIBLE
        itemView.listLayout.listItemLayout.visibility = View.GONE
        itemView.upArrowImageView.visibility = View.GONE
        itemView.listLayout.skipTextView.text = itemView.root.resources.getString(R.string.i_am_done)
    }
}
