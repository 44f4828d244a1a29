/*
 * Shows the detail screen for one offer, which can be a benefit, reward, message or competition,
 * driven by a DetailPresenter. onViewCreated passes the navigation arguments to the presenter,
 * which calls back through the DetailView methods here (loading, success, failure, showExpired,
 * showAvailable, setActionVisible and others). Each callback copies the presenter's current fields
 * into the bound views. Reward and banner images load through one Picasso instance per container,
 * and onDestroyView shuts them down. The companion functions build the argument bundle for each
 * kind of source.
 */
package rest.com.rest.benefits.view

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.pelrilix.konductor.model.InboxMessage
import com.squareup.picasso.Picasso
import rest.com.rest.R
import rest.com.rest.benefits.models.BannerViewModel
import rest.com.rest.benefits.models.Benefit
import rest.com.rest.benefits.models.Reward
import rest.com.rest.databinding.FragmentDetailOfferBinding
import rest.com.rest.cms.DetailPresenter
import rest.com.rest.inbox.models.MessageType
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.DeepLink
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.openUri
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.util.extensions.startMainWithDeepLink
import rest.com.rest.views.ErrorRetryView

class OfferDetailFragment : Fragment(R.layout.fragment_detail_offer), DetailPresenter.DetailView,
    BannerDialogFragment.DismissListener {

    /**
     * Assigned in onViewCreated, so loading, success and failure need onViewCreated to have run
     * first.
     */
    private lateinit var errorRetryView: ErrorRetryView
    private val bindingDelegate = FragmentViewBindingDelegate(FragmentDetailOfferBinding::class.java, this)
    private val binding by bindingDelegate
    /**
     * Keyed by container view, so each Picasso's failure listener hides exactly one container. The
     * map is shut down and emptied in onDestroyView because its keys belong to the destroyed
     * layout.
     */
    private val picassoByContainer = mutableMapOf<View, Picasso>()
    /**
     * The presenter holds this fragment as its DetailView and reports every state change through
     * the overrides below.
     */
    private val presenter = DetailPresenter(this)
    /**
     * Read from the fragment's arguments, for example a bundle built by the companion functions.
     */
    val args by navArgs<OfferArgs>()

    /**
     * Called from success. Container visibility is set before the images load, so a load that
     * fails afterwards can still hide its container through the Picasso listener.
     */
    private fun bindContent() {
        binding.offerTitleTextView.text = presenter.title
        binding.offerSubtitleTextView.text = presenter.subtitle
        binding.offerSubtitleTextView.visibility = presenter.subtitleVisibility
        // The body is HTML, and a null body leaves the text view empty.
        binding.offerBodyTextView.text = presenter.body?.let {
            Html.fromHtml(it)
        }
        binding.rewardImageContainer.visibility = presenter.imageVisibility
        binding.bannerContainer.visibility = presenter.bannerUrlVisibility
        loadImage(binding.rewardImageView, binding.rewardImageContainer, presenter.imageUrl)
        loadImage(binding.bannerImageView, binding.bannerContainer, presenter.bannerUrl)
        binding.tncTextView.visibility = presenter.tncVisibility
        binding.buttonsContainer.visibility = presenter.buttonVisibility
        binding.actionButton.text = presenter.buttonText
        binding.actionButton.setIdleText(presenter.buttonText)
    }

    private fun loadImage(view: ImageView, container: View, url: String?) {
        // Nothing loads once the fragment is detached, because there is no context. One Picasso
        // instance is kept per container so each listener hides only its own container. An empty URL
        // (no image; its container is hidden) loads nothing, as Picasso refuses an empty path.
        context?.let {
            // Built only on the first load into a container and reused after that, so each
            // container gets one listener.
            val picasso = picassoByContainer.getOrPut(container) {
                val builder = Picasso.Builder(it)
                // Runs on any failed load by this instance and hides only the container captured
                // here.
                builder.listener { _, _, _ -> container.visibility = View.GONE }
                builder.build()
            }
            picasso.load(url?.ifEmpty { null }).into(view)
        }
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }

    private fun setClickListeners() {
        binding.actionButton.setOnClickListener { presenter.onActionClicked() }
        binding.openButton.setOnClickListener { openUrl(presenter.redemptionUrl) }
        // This retry goes through presenter.reload, while the error view's retry in onViewCreated
        // calls setArgs again.
        binding.tryAgainButton.setOnClickListener { presenter.reload() }
        binding.tncTextView.setOnClickListener { presenter.showTnc() }
        binding.termsButton.setOnClickListener { presenter.showTnc() }
    }

    // DetailView

    override fun loading() {
        errorRetryView.setState(ViewState.LOADING)
    }

    /**
     * Hides the status area and reveals the scroll view before filling it, which reverses what
     * failure shows.
     */
    override fun success() {
        errorRetryView.setState(ViewState.SUCCESS)
        binding.statusContainer.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        bindContent()
    }

    override fun showTnc(terms: String) {
        findNavController().navigate(
            R.id.action_offer_to_termsDialogFragment,
            TermsDialogFragment.createArguments(terms)
        )
    }

    /**
     * The presenter's redemption and expiry fields are computed on each read, so they reflect the
     * current state.
     */
    override fun setActionVisible(updateScroll: Boolean) {
        binding.redemptionContentTextView.text = presenter.redemptionContent
        binding.redemptionContentGroup.visibility = presenter.redemptionContentVisibility
        binding.redeemedGroup.visibility = presenter.giftVisibility
        binding.expiredBodyTextView.visibility = presenter.expiredVisibility
        binding.expiredBodyTextView.text = presenter.detailBody?.let { Html.fromHtml(it) }
        binding.expiredTitleTextView.visibility = presenter.detailTitleVisibility
        binding.expiredTitleTextView.text = presenter.detailTitle
        // Always shown here, unlike showExpired, which hides this group.
        binding.expiredTextGroup.visibility = View.VISIBLE
        binding.actionButton.visibility = presenter.buttonVisibility
        binding.buttonsContainer.visibility = presenter.buttonVisibility
        binding.expirationTextView.visibility = presenter.expirationVisibility
        val date = presenter.expirationDateString
        // A non-null date is put into the coupon_code_expire string with String.format, and a null
        // date gives empty text. Visibility comes separately from expirationVisibility.
        binding.expirationTextView.text = when (date != null) {
            true -> String.format(getString(R.string.coupon_code_expire), date)
            false -> ""
        }

        binding.openButton.visibility = presenter.redemptionUrlVisibility

        if (updateScroll) {
            // Posted rather than run at once, so the scroll happens in a later pass of the UI
            // thread than the visibility changes above.
            binding.scrollView.post { scrollToBottom() }
        }
    }

    override fun close() {
        // Leaves through the activity's back handling, and does nothing once the fragment is
        // detached.
        activity?.onBackPressed()
    }

    override fun setTitleRes(id: Int) {
        setAppBarTitleRes(id, R.color.white)
        setHostDrawerState(true)
    }

    override fun setJoinEnabled(eligible: Boolean) {
        // Ends the value of 50 set by showProgress: 100 when eligible, 0 otherwise. The spinner is
        // hidden in both cases.
        binding.actionButton.progress = if (eligible) 100 else 0
        binding.buttonProgressBar.visibility = View.GONE
    }

    /**
     * Swaps the offer and redemption content for the error area with the presenter's expired
     * message. The terms button stays reachable.
     */
    override fun showExpired() {
        binding.errorTextView.setText(presenter.expiredMessageId)
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorButtonsContainer.visibility = View.VISIBLE
        binding.offerContentContainer.visibility = View.GONE
        binding.redemptionContainer.visibility = View.GONE
        binding.expiredTextGroup.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.buttonsContainer.visibility = View.GONE
        binding.termsButton.visibility = View.VISIBLE
    }

    /**
     * Unlike setActionVisible, the body's visibility here comes from detailBodyVisibility.
     */
    override fun showAvailable() {
        binding.expiredBodyTextView.text = presenter.detailBody?.let { Html.fromHtml(it) }
        binding.expiredBodyTextView.visibility = presenter.detailBodyVisibility
        binding.expiredTitleTextView.text = presenter.detailTitle
        binding.expiredTitleTextView.visibility = presenter.detailTitleVisibility
        binding.expiredTextGroup.visibility = View.VISIBLE
        binding.actionButton.text = presenter.buttonText
        binding.buttonsContainer.visibility = presenter.buttonVisibility
    }

    /**
     * Uses the same layout swap as showExpired but with the given text, leaves expiredTextGroup as
     * it is, and scrolls so the error buttons come into view.
     */
    override fun showError(text: String) {
        binding.errorTextView.text = text
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorButtonsContainer.visibility = View.VISIBLE
        binding.termsButton.visibility = View.VISIBLE
        binding.offerContentContainer.visibility = View.GONE
        binding.redemptionContainer.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.buttonsContainer.visibility = View.GONE
        binding.scrollView.post { scrollToBottom() }
    }

    override fun openUrl(link: String) {
        activity?.openUri(link)
    }

    override fun showProgress() {
        // The value between setJoinEnabled's 0 and 100, used while the button is in the
        // indeterminate mode switched on in onViewCreated.
        binding.actionButton.progress = 50
        binding.buttonProgressBar.visibility = View.VISIBLE
    }

    override fun failure() {
        // Brings back the status container that success hid and puts the retry view into its error
        // state.
        binding.statusContainer.visibility = View.VISIBLE
        errorRetryView.setState(ViewState.ERROR)
    }

    override fun showBanner(bannerViewModel: BannerViewModel, rewardTitle: String) {
        // This fragment is passed as the dismiss listener, so closing the banner leads to
        // onDismiss.
        BannerDialogFragment.newInstance(bannerViewModel,this).let {
            it.show(childFragmentManager, it.tag)
        }
    }

    override fun showNotFound() {
        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun showDeepLinkError() {
        Toast.makeText(requireContext(), R.string.unexpected_technical_error, Toast.LENGTH_LONG).show()
    }

    override fun onDeepLink(deepLink: DeepLink) {
        // The deep link is handed to the activity to restart the main screen with it.
        activity?.startMainWithDeepLink(deepLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before presenter.setArgs, because the DetailView callbacks the presenter may
        // make use it.
        errorRetryView = view.findViewById<ErrorRetryView>(R.id.offerErrorRetry)
            .also { it.setTryAgainClickListener { presenter.setArgs(args) } }
        presenter.setArgs(args)
        binding.actionButton.setIndeterminateProgressMode(true)
        // Linkifies both HTML body views.
        Util.linkifyView(binding.offerBodyTextView)
        Util.linkifyView(binding.expiredBodyTextView)
        setClickListeners()
    }

    override fun onDestroyView() {
        // Each Picasso built for this view is shut down, so the next view creation builds new ones
        // for its own containers.
        picassoByContainer.values.forEach { it.shutdown() }
        picassoByContainer.clear()
        super.onDestroyView()
    }

    override fun onDismiss() {
        // After the banner closes, the action area is refreshed from the presenter and scrolled to
        // the bottom.
        setActionVisible(true)
    }

    companion object {

        /**
         * The benefit id is passed as it is, with "rewards" as the navigation origin.
         */
        fun forBenefit(benefit: Benefit): Bundle {
            return OfferArgs("ARG_BENEFIT", benefit.id, "rewards").toBundle()
        }

        /**
         * The reward id is turned into a string. Types other than reward, message and competition
         * give Bundle.EMPTY instead of arguments.
         */
        fun forReward(reward: Reward): Bundle {
            return when (MessageType.forValue(reward.type)) {
                MessageType.REWARD -> OfferArgs("ARG_REWARD", reward.id.toString(), "rewards").toBundle()
                MessageType.MESSAGE -> OfferArgs("ARG_MESSAGE", reward.id.toString(), "rewards").toBundle()
                MessageType.COMPETITION -> OfferArgs("ARG_COMPETITION", reward.id.toString(), "rewards").toBundle()
                else -> Bundle.EMPTY
            }
        }

        /**
         * Uses the same type mapping as forReward, but the id is passed as it is and the origin
         * comes from the caller.
         */
        fun forMessage(message: InboxMessage, navOrigin: String): Bundle {
            return when (MessageType.forValue(message.type)) {
                MessageType.REWARD -> OfferArgs("ARG_REWARD", message.id, navOrigin).toBundle()
                MessageType.MESSAGE -> OfferArgs("ARG_MESSAGE", message.id, navOrigin).toBundle()
                MessageType.COMPETITION -> OfferArgs("ARG_COMPETITION", message.id, navOrigin).toBundle()
                else -> Bundle.EMPTY
            }
        }
    }
}
