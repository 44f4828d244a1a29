/*
 * Drives a detail screen for one item that may be a reward, a benefit, a competition or an inbox
 * message, and reports its state to a DetailView. setArgs picks the kind from OfferArgs.type. A
 * benefit is read at once from BenefitCache; the other three kinds load through callbacks from
 * ApiService or InboxManager. The active kind is found by comparing reward, benefit and
 * competition against their INVALID sentinels, in that order, and the getters fall back to
 * inboxMessage when none is set. The computed properties give the view its text and View
 * visibility constants, and onActionClicked sends the main button to a claim, a benefit CTA, a
 * join or an inbox action, each of which logs analytics.
 */
package rest.com.rest.cms

import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import au.com.pelrilix.konductor.callback.InboxMessageDetailCallback
import au.com.pelrilix.konductor.inbox.InboxManager
import au.com.pelrilix.konductor.model.InboxMessageDetail
import rest.com.rest.R
import rest.com.rest.RestApplication
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ServiceLocator
import rest.com.rest.benefits.models.BannerViewModel
import rest.com.rest.benefits.models.Benefit
import rest.com.rest.benefits.models.ClaimRewardResponse
import rest.com.rest.benefits.models.Competition
import rest.com.rest.benefits.models.CompetitionJoinResponse
import rest.com.rest.benefits.models.CompetitionResponse
import rest.com.rest.benefits.models.Cta
import rest.com.rest.benefits.models.RewardRedemption
import rest.com.rest.benefits.models.Reward
import rest.com.rest.benefits.models.RewardResponse
import rest.com.rest.benefits.view.OfferArgs
import rest.com.rest.navigation.DeepLink
import rest.com.rest.navigation.DeepLinkListener
import rest.com.rest.network.GenericCommandPlainCallback

/**
 * The view is used for every outcome: loading, success, failure, not found and close. Each load
 * path ends in one of these calls, except where a successful callback carries a null result.
 */
class DetailPresenter(
    private val view: DetailPresenter.DetailView
) {
    //Reward details
    private var messageId: String? = null
    /**
     * Stays Reward.INVALID until loadReward succeeds. Because isReward is checked first in every
     * getter, a loaded reward takes precedence over any other kind.
     */
    var reward: Reward = Reward.INVALID
    /**
     * Assigned only by a successful loadMessage. Every getter's else branch reads it, so a getter
     * read before a message has loaded, with no other kind set, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inboxMessage: InboxMessageDetail
    var benefit: Benefit = Benefit.INVALID
    var competition: Competition = Competition.INVALID
    /**
     * Builds the post-claim banner from the reward's alert title, body, button text, banner image
     * and icon. It reads whatever reward holds when the claim callback runs.
     */
    private fun buildBanner(): BannerViewModel {
        val model = BannerViewModel()
        model.setBannerTitle(reward.getAlertTitle())
        model.setBannerBody(reward.getAlertBody())
        model.setBannerButtonLabel(reward.getAlertButtonText())
        model.setBannerImageUrl(reward.getBannerUrl())
        model.setIconImageUrl(reward.getImageUrl())
        return model
    }

    /**
     * -1 means no reward or competition id was requested. reload() relies on this to decide what
     * to fetch again.
     */
    private var rewardId = -1
    private var competitionId = -1

    //Analytics
    private var basePath = "rewards"
    /**
     * Derives the analytics screen path from basePath. For example, "rewards" stays "rewards",
     * while a basePath of "home" gives "home/rewards".
     */
    private fun screenPath(): String {
        return if (basePath == "rewards") {
            basePath
        } else {
            "$basePath/rewards"
        }
    }

    /**
     * Each of these checks compares against the INVALID sentinel rather than null, so the fields
     * never need null checks.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isReward(): Boolean = reward != Reward.INVALID

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isBenefit(): Boolean = benefit != Benefit.INVALID

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isCompetition(): Boolean = competition != Competition.INVALID

    /**
     * Resolves the body in the fixed order reward, benefit, competition, then inbox message. Most
     * getters below follow the same order.
     */
    val body: String?
        get() = when {
            isReward() -> reward.getBody()
            isBenefit() -> benefit.getBody()
            isCompetition() -> competition.getBody()
            else -> inboxMessage.getBody()
        }

    val subtitle: String?
        get() = when {
            isReward() -> reward.getSubtitle()
            isBenefit() -> benefit.getSubtitle()
            isCompetition() -> competition.getSubtitle()
            else -> inboxMessage.getSubTitle()
        }

    /**
     * Checks only for null, so an empty subtitle still returns View.VISIBLE.
     */
    val subtitleVisibility: Int
        get() = when {
            isReward() -> if (reward.getSubtitle() != null) View.VISIBLE else View.GONE
            isBenefit() -> if (benefit.getSubtitle() != null) View.VISIBLE else View.GONE
            isCompetition() -> if (competition.getSubtitle() != null) View.VISIBLE else View.GONE
            else -> if (inboxMessage.getSubTitle() != null) View.VISIBLE else View.GONE
        }

    val title: String?
        get() = when {
            isReward() -> reward.getTitle()
            isBenefit() -> benefit.getTitle()
            isCompetition() -> competition.getTitle()
            else -> inboxMessage.getTitle()
        }

    /**
     * For rewards and competitions, the claimed or joined state selects which body text is shown.
     * A benefit's body comes from its redemption, which may be null. An inbox message has no
     * detail body.
     */
    val detailBody: String?
        get() = when {
            isReward() -> {
                if (reward.isClaimed) reward.getClaimedBody() else reward.getInitialBody()
            }
            isBenefit() -> benefit.getRedemption()?.getBody()
            isCompetition() -> {
                if (competition.isJoined()) competition.getJoinedBody() else competition.getInitialBody()
            }
            else -> null
        }

    /**
     * Treats both null and "" as absent, which hides the view.
     */
    val detailBodyVisibility: Int
        get() = if (detailBody.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Trace: a reward hides this when isGiftPay() is true and shows it otherwise. For anything
     * else the test becomes !isBenefit(), so a benefit gets VISIBLE and a competition or inbox
     * message gets GONE.
     */
    val giftVisibility: Int
        get() = if (if (isReward()) reward.isGiftPay() else !isBenefit()) View.GONE else View.VISIBLE

    val detailTitle: String?
        get() = when {
            isReward() ->
                if (reward.isClaimed) reward.getClaimedTitle() else reward.getInitialTitle()
            isBenefit() ->
                benefit.getRedemption()?.getTitle()
            isCompetition() ->
                if (competition.isJoined()) competition.getJoinedTitle() else competition.getInitialTitle()
            else -> null
        }

    val detailTitleVisibility: Int
        get() = if (detailTitle.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Returns "" rather than null for non-rewards, so callers always get a String.
     */
    val redemptionUrl: String
        get() = if (isReward()) reward.getRedemption().getUrl() else ""

    val expiredVisibility: Int
        get() = when {
            isReward() -> if (reward.isExpired()) View.GONE else View.VISIBLE
            isBenefit() -> if (benefit.getRedemption() == null) View.GONE else View.VISIBLE
            isCompetition() -> if (competition.isExpired()) View.GONE else View.VISIBLE
            else -> View.GONE
        }

    /**
     * A null or empty T&C string hides the link. Inbox messages never show it.
     */
    val tncVisibility: Int
        get() {
            return when {
                isReward() -> if (reward.getTnc().isNullOrEmpty()) View.GONE else View.VISIBLE
                isBenefit() -> if (benefit.getTnc().isNullOrEmpty()) View.GONE else View.VISIBLE
                isCompetition() -> if (competition.getTnc().isNullOrEmpty()) View.GONE else View.VISIBLE
                else -> View.GONE
            }
        }

    /**
     * Uses isNullOrBlank, so a URL of only whitespace also counts as absent.
     */
    val redemptionUrlVisibility: Int
        get() {
            return if (isReward() && !reward.getRedemption().getUrl().isNullOrBlank()) {
                View.VISIBLE
            } else View.GONE
        }

    /**
     * Calls loading() before anything else. If args is null, nothing follows, so the view remains
     * in the loading state.
     */
    fun setArgs(args: OfferArgs?) {
        view.loading()
        if (args != null) {
            // The analytics base path comes from the caller, but the benefit branch below replaces
            // it with "rewards".
            basePath = args.path
            when (args.type) {
                "ARG_BENEFIT" -> {
                    basePath = "rewards"

                    // A benefit is looked up synchronously in the cache, so this branch finishes
                    // the view state itself. When no benefit matches, the early return skips the
                    // analytics call.
                    benefit = findBenefit(args.id)
                    if (benefit == Benefit.INVALID) {
                        view.showNotFound()
                        view.close()
                        return
                    }
                    view.success()
                    view.setTitleRes(R.string.member_benefits)

                    // Takes a local snapshot of the property so the calls below all use one
                    // reference.
                    val benefit = benefit
                    // A benefit already seen with a COUPON CTA hides its action. A seen benefit of
                    // any other CTA type, or one not yet seen, is shown as available.
                    if (CouponCache.getInstance().isSeen(benefit.getId())) {
                        if (benefit.getCta()?.getType() == Cta.Type.COUPON) {
                            view.setActionVisible(false)
                        } else {
                            view.showAvailable()
                        }
                    } else {
                        view.showAvailable()
                    }

                    ServiceLocator.getAnalyticsTracker()
                        .logViewItemName(
                            AnalyticsUtils.toPath(
                                basePath,
                                AnalyticsUtils.sanitizeName(
                                    benefit.getTitle()
                                )
                            )
                        )
                }
                "ARG_COMPETITION" -> {
                    // String.toInt() throws NumberFormatException if the id is not numeric. The
                    // same applies to rewards below.
                    competitionId = args.id.toInt()
                    view.setTitleRes(R.string.rest_competition)
                    loadCompetition(competitionId)
                }
                "ARG_MESSAGE" -> {
                    messageId = args.id
                    view.setTitleRes(R.string.message)
                    loadMessage(messageId!!)
                }
                "ARG_REWARD" -> {
                    rewardId = args.id.toInt()
                    view.setTitleRes(R.string.rest_rewards)
                    loadReward(rewardId)
                }
                else -> {
                    // An unknown type is handled like a missing item.
                    view.showNotFound()
                    view.close()
                }
            }
        }
    }

    /**
     * On success, copies the response's isJoined flag onto the competition model. Joined is
     * checked before expired, so a joined competition that has expired hides the action rather
     * than showing the expired state. A null result produces no view call at all.
     */
    private fun loadCompetition(id: Int) {
        ServiceLocator.getApiService().getCompetition(
            id, object : GenericCommandPlainCallback<CompetitionResponse>() {
                override fun onSuccess(result: CompetitionResponse?) {
                    if (result != null) {
                        competition = result.competition
                        competition.isJoined = result.isJoined
                        view.success()
                        // The joined state is logged with an "entered" suffix and the available
                        // state without one. The expired state logs nothing.
                        if (competition.isJoined) {
                            view.setActionVisible(false)
                            ServiceLocator.getAnalyticsTracker()
                                .logViewItemName(
                                    AnalyticsUtils.toPath(
                                        screenPath(),
                                        AnalyticsUtils.sanitizeName(competition.getTitle()),
                                        "entered"
                                    )
                                )
                        } else if (competition.isExpired()) {
                            view.showExpired()
                        } else {
                            view.showAvailable()
                            ServiceLocator.getAnalyticsTracker()
                                .logViewItemName(
                                    AnalyticsUtils.toPath(
                                        screenPath(),
                                        AnalyticsUtils.sanitizeName(competition.getTitle())
                                    )
                                )
                        }
                    }
                }

                // Only a 404 closes the screen. Other codes call failure(), so the screen stays
                // open and reload() can try again.
                override fun onError(error: CompetitionResponse?, message: String, code: Int) {
                    if (code == 404) {
                        view.showNotFound()
                        view.close()
                    } else {
                        view.failure()
                    }
                }
            })
    }

    /**
     * Stores the fetched message, then logs under the fixed "messages" path rather than basePath.
     */
    private fun loadMessage(id: String) {
        InboxManager.getInstance().fetchMessageDetail(id, object : InboxMessageDetailCallback {
            override fun success(result: InboxMessageDetail) {
                inboxMessage = result
                view.success()
                ServiceLocator.getAnalyticsTracker()
                    .logViewItemName(AnalyticsUtils.toPath("messages", AnalyticsUtils.sanitizeName(inboxMessage.getTitle())))
            }

            override fun failure(errorCode: Int, errorMessage: String) {
                view.failure()
            }
        })
    }

    /**
     * Copies the response's meta status onto the reward before any view call. A null result
     * produces no view call.
     */
    private fun loadReward(id: Int) {
        ServiceLocator.getApiService().getReward(
            id,
            object : GenericCommandPlainCallback<RewardResponse>() {
                override fun onSuccess(result: RewardResponse?) {
                    if (result != null) {
                        reward = result.reward
                        reward.status = result.meta.status
                        view.success()
                        // The view state is logged before branching, so claimed, expired and
                        // available rewards are all tracked.
                        trackRewardState(reward.isClaimed)
                        if (reward.isClaimed) {
                            view.setActionVisible(false)
                        } else {
                            if (reward.isExpired) {
                                view.showExpired()
                            } else {
                                view.showAvailable()
                            }
                        }
                    }
                }

                override fun onError(error: RewardResponse?, message: String, code: Int) {
                    if (code == 404) {
                        view.showNotFound()
                        view.close()
                    } else {
                        view.failure()
                    }
                }
            })
    }

    // Loads the requested item again
    fun reload() {
        // Checks in the order reward, message, competition, matching the ids setArgs stores. A
        // benefit screen stores no id, because its data comes from the cache, so it only calls
        // success().
        when {
            rewardId != -1 -> loadReward(rewardId)
            messageId != null -> loadMessage(messageId!!)
            competitionId != -1 -> loadCompetition(competitionId)
            else -> view.success()
        }
    }

    /**
     * A claimed reward gets a "redeemed" suffix on its screen path.
     */
    private fun trackRewardState(claimed: Boolean) {
        if (claimed) {
            ServiceLocator.getAnalyticsTracker()
                .logViewItemName(
                    AnalyticsUtils.toPath(
                        screenPath(),
                        AnalyticsUtils.sanitizeName(reward.getTitle()),
                        "redeemed"
                    )
                )
        } else {
            ServiceLocator.getAnalyticsTracker()
                .logViewItemName(AnalyticsUtils.toPath(screenPath(), AnalyticsUtils.sanitizeName(reward.getTitle())))
        }
    }

    /**
     * Unlike the getters, this checks competition before benefit. An inbox message makes no view
     * call here.
     */
    fun showTnc() {
        when {
            isReward() -> view.showTnc(reward.getTnc())
            isCompetition() -> view.showTnc(competition.getTnc())
            isBenefit() -> view.showTnc(benefit.getTnc())
        }
    }

    /**
     * Marking the benefit as seen makes buttonVisibility return GONE for it, and changes what
     * setArgs shows when this benefit is opened again.
     */
    fun dismissBenefit() {
        if (benefit != Benefit.INVALID) {
            CouponCache.getInstance().markSeen(benefit.getId())
        }
    }

    /**
     * Uses the same precedence as the getters. When no other kind is set, the inbox action runs,
     * which reads inboxMessage.
     */
    fun onActionClicked() {
        when {
            isReward() -> claimReward()
            isBenefit() -> handleBenefitCta()
            isCompetition() -> joinCompetition()
            else -> handleInboxAction()
        }
    }

    /**
     * The event is logged under basePath before the dispatch, with a sanitized "/rewards/<title>"
     * cta value. A COUPON CTA makes the action visible, and a null or unrecognised CTA type closes
     * the screen.
     */
    private fun handleBenefitCta() {
        val benefit = benefit
        ServiceLocator.getAnalyticsTracker()
            .logCustomEvent(
                basePath, hashMapOf(
                    "cta" to AnalyticsUtils.sanitizeName("/rewards/" + benefit.getTitle())
                )
            )
        when (benefit.getCta()?.getType()) {
            Cta.Type.COUPON ->
                view.setActionVisible(true)
            Cta.Type.DEEPLINK ->
                handleDeepLink(benefit.getCta().getValue())
            Cta.Type.EXTERNAL ->
                view.openUrl(benefit.getCta().getValue())
            else -> view.close()
        }
    }

    /**
     * An already-joined competition gets showNotFound() instead of a second join request.
     */
    private fun joinCompetition() {
        if (competition.isJoined()) {
            view.showNotFound()
        } else {
            view.showProgress()
            ServiceLocator.getApiService().joinCompetition(
                competition,
                object : GenericCommandPlainCallback<CompetitionJoinResponse>() {
                    override fun onSuccess(result: CompetitionJoinResponse?) {
                        // Marks the competition as joined locally so buttonText, detailTitle and
                        // detailBody switch to their joined variants without a reload.
                        competition.isJoined = true
                        view.setJoinEnabled(true)

                        val model = BannerViewModel()
                        model.setBannerTitle(competition.getAlertTitle())
                        model.setBannerBody(competition.getAlertBody())
                        model.setBannerButtonLabel(competition.getAlertButtonText())
                        model.setIconImageUrl(competition.getImageUrl())
                        model.setBannerImageUrl(competition.getBannerUrl())

                        view.showBanner(model, competition.getTitle())
                    }

                    override fun onError(
                        error: CompetitionJoinResponse?,
                        message: String,
                        code: Int
                    ) {
                        view.setJoinEnabled(false)

                        // Codes 409 and 410 get a specific message from CompetitionJoinResponse.
                        // Every other error code shows the not-found state.
                        if (code == 409 || code == 410) {
                            view.showError(
                                CompetitionJoinResponse.getErrorMessage(
                                    RestApplication.getInstance().resources,
                                    code
                                )
                            )
                        } else {
                            view.showNotFound()
                        }
                    }
                })
        }
        // Sits outside the if, so the CTA event is logged even when the competition was already
        // joined.
        ServiceLocator.getAnalyticsTracker()
            .logCustomEvent(
                basePath, hashMapOf(
                    "cta" to AnalyticsUtils.sanitizeName(
                        "/rewards/" + competition.getTitle()
                    )
                )
            )
    }

    /**
     * DeepLink.resolveUri returning null means the URL did not resolve, which shows the deep-link
     * error.
     */
    private fun handleDeepLink(url: String) {
        DeepLink.resolveUri(Uri.parse(url))?.let {
            view.onDeepLink(it)
        } ?: run {
            view.showDeepLinkError()
        }
    }

    /**
     * Logs the CTA event first. Action types other than "deeplink" and "link" then do nothing
     * further.
     */
    private fun handleInboxAction() {
        ServiceLocator.getAnalyticsTracker()
            .logCustomEvent(
                "messages",
                hashMapOf(
                    "cta" to AnalyticsUtils.sanitizeName(inboxMessage.getTitle())
                )
            )
        when (inboxMessage.getAction().getAction()) {
            "deeplink" -> handleDeepLink(inboxMessage.getAction().getUrl())
            "link" -> view.openUrl(inboxMessage.getAction().getUrl())
        }
    }

    /**
     * When several cached benefits share an id, the first one wins. No match gives
     * Benefit.INVALID, which setArgs treats as not found.
     */
    private fun findBenefit(id: String): Benefit {
        return BenefitCache.getInstance().getBenefits().firstOrNull { it.getId() == id }
            ?: Benefit.INVALID
    }

    /**
     * Unlike joinCompetition, this logs the CTA event only when a claim request is made.
     */
    private fun claimReward() {
        if (reward.isClaimed()) {
            view.showNotFound()
        } else {
            view.showProgress()
            ServiceLocator.getApiService().claimReward(
                reward, object : GenericCommandPlainCallback<ClaimRewardResponse>() {
                    override fun onSuccess(claimRewardResponse: ClaimRewardResponse?) {
                        view.setJoinEnabled(true)
                        // The redemption is replaced only when the response body is non-null.
                        // Otherwise the previous redemption stays on the reward.
                        claimRewardResponse?.let { it ->
                            reward.setRedemption(it.rewardRedemption)
                        }
                        view.showBanner(buildBanner(), reward.getTitle())
                    }

                    override fun onError(
                        claimRewardResponse: ClaimRewardResponse?,
                        message: String,
                        code: Int
                    ) {
                        view.setJoinEnabled(false)
                        if (code == 409 || code == 410) {
                            view.showError(
                                RewardRedemption.getErrorMessage(
                                    RestApplication.getInstance().resources, code
                                )
                            )
                        } else {
                            view.showNotFound()
                        }
                    }
                })
            ServiceLocator.getAnalyticsTracker()
                .logCustomEvent(
                    basePath, hashMapOf(
                        "cta" to AnalyticsUtils.sanitizeName(
                            "/rewards/" + reward.getTitle()
                        )
                    )
                )
        }
    }

    /**
     * DeepLinkListener supplies onDeepLink, which handleDeepLink calls with the resolved link.
     */
    interface DetailView : DeepLinkListener {
        fun loading()
        fun failure()
        fun success()
        fun showNotFound()
        fun showExpired()
        fun showAvailable()
        fun setActionVisible(visible: Boolean)
        fun showTnc(text: String)
        fun close()
        fun showProgress()
        fun showBanner(model: BannerViewModel, title: String)
        fun setTitleRes(@StringRes resId: Int)
        fun openUrl(url: String)
        fun showDeepLinkError()
        fun setJoinEnabled(enabled: Boolean)
        fun showError(errorMessage: String)
    }

    /**
     * Benefits store their banner under getBanner(), while the other kinds use a banner URL field.
     */
    val bannerUrl: String?
        get() = when {
            isReward() -> reward.getBannerUrl()
            isBenefit() -> benefit.getBanner()
            isCompetition() -> competition.getBannerUrl()
            else -> inboxMessage.getBannerURL()
        }
    val bannerUrlVisibility: Int
        get() = if (bannerUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

    val buttonText: String?
        get() = when {
            // The claimed or joined state selects the button label. For a benefit, the label comes
            // from its CTA title, and for an inbox message from its action label, with both
            // tolerating a null.
            isReward() -> if (reward.isClaimed()) reward.getClaimedButtonText() else reward.getInitialButtonText()
            isBenefit() -> benefit.getCta()?.getTitle()
            isCompetition() -> if (competition.isJoined()) competition.getJoinedButtonText() else competition.getInitialButtonText()
            else -> inboxMessage.getAction()?.getLabel()
        }

    /**
     * Hides the button for a reward whose initial text is blank, or that is claimed or expired. A
     * benefit is hidden once seen, whatever its CTA type, or when it has no CTA type. A
     * competition is hidden when its initial text is empty, or when it is joined or expired. An
     * inbox message is hidden when it has no action.
     */
    val buttonVisibility: Int
        get() {
            return when {
                isReward() -> {
                    if (reward.getInitialButtonText().isNullOrBlank() || reward.isClaimed() || reward.isExpired()) View.GONE else View.VISIBLE
                }
                isBenefit() -> {
                    when {
                        CouponCache.getInstance().isSeen(benefit.getId())-> View.GONE
                        benefit.getCta()?.getType() == null -> View.GONE
                        else -> View.VISIBLE
                    }
                }
                isCompetition() -> {
                    if (competition.getInitialButtonText().isNullOrEmpty() || competition.isJoined() || competition.isExpired()) View.GONE else View.VISIBLE
                }
                else -> if (inboxMessage.getAction() == null) View.GONE else View.VISIBLE
            }
        }

    val expirationDateString: String?
        get() = if (isReward()) reward.getExpirationDateString() else null

    /**
     * Returns INVISIBLE rather than GONE, so the view keeps its layout space. Only a reward can
     * show it.
     */
    val expirationVisibility: Int
        get() = if (isReward() && (reward.getRedemption() != null || reward.getExpirationDate() != null)) View.VISIBLE else View.INVISIBLE

    /**
     * For a reward, the redemption content is shown. For a benefit, the CTA value is shown, such
     * as a coupon code. The other kinds get null.
     */
    val redemptionContent: String?
        get() = when {
            isReward() -> reward.getRedemption().getContent()
            isBenefit() -> benefit.getCta()?.getValue()
            else -> null
        }

    val redemptionContentVisibility: Int
        get() = when {
            isReward() -> {
                if (reward.getRedemption().getContent().isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            isBenefit() -> {
                if (benefit.getCta()?.getValue() == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            else -> View.GONE
        }
    /**
     * -1 is returned for benefits and inbox messages, so callers must check for it before
     * resolving a string resource.
     */
    val expiredMessageId: Int
        get() = when {
            isReward() -> R.string.reward_expired
            isCompetition() -> R.string.competition_expired
            else -> -1
        }

    /**
     * A benefit uses its icon as the image, while the other kinds use their image URL.
     */
    val imageUrl: String?
        get() = when {
            isReward() -> reward.getImageUrl()
            isBenefit() -> benefit.getIcon()
            isCompetition() -> competition.getImageUrl()
            else -> inboxMessage.getImageURL()
        }
    val imageVisibility: Int
        get() = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

    companion object

}
