/*
 * Builds the rewards screen's list and reloads it for a RewardsView. refresh turns loading on and
 * calls loadRewards; on success the fetched rewards are kept and buildItems' result is shown, on
 * error only loading is turned off. buildItems lists an optional featured banner, a header over
 * the rewards, then one row per BenefitCache benefit or a single NoBenefitsItem. The rewards and
 * expanded flag persist, so a header toggle rebuilds from the last fetch without a new request.
 */
package rest.com.rest.benefits.view

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import java.util.Date
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.ServiceLocator
import rest.com.rest.benefits.models.Benefit
import rest.com.rest.benefits.models.Reward
import rest.com.rest.benefits.models.RewardsResponse
import rest.com.rest.cms.BenefitCache
import rest.com.rest.inbox.models.MessageType
import rest.com.rest.network.GenericCommandPlainCallback

class RewardsPresenter(
    private val view: RewardsView,
    private val resources: Resources,
    private val benefitKentikoHelper: BenefitCache = BenefitCache.getInstance(),
    private val generalKentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()
) : ScreenTracking.ScreenProvider {

    interface RewardsView: LifecycleOwner {
        fun showItems(items: List<BenefitItem>)
        fun setLoading(loading: Boolean)
        fun openReward(reward: Reward)
        fun openBenefit(benefit: Benefit)
    }

    private var expanded: Boolean = false
    private val items: MutableList<BenefitItem> = mutableListOf()
    private var rewards: List<Reward> = listOf()
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        // Adding the observer here makes the lazy screenTracking be created during construction,
        // with this presenter as its screen provider.
        view.lifecycle.addObserver(screenTracking)
    }

    fun loadRewards() {
        ServiceLocator.getApiService().getRewards(object : GenericCommandPlainCallback<RewardsResponse>() {
            override fun onError(
                response: RewardsResponse?, errorMessage: String, errorCode: Int) {
                view.setLoading(false)
            }

            override fun onSuccess(response: RewardsResponse) {
                view.setLoading(false)
                rewards = response.rewards
                view.showItems(buildItems())
            }
        })
    }

    /**
     * Clears and refills the presenter's own items list and returns that same list rather than a
     * copy, so earlier results change too.
     */
    fun buildItems(): List<BenefitItem> {
        items.clear()

        // Needs both the cache's featured flag and the remote banner setting; as items was just
        // cleared, index 0 is simply the first slot.
        if (benefitKentikoHelper.hasFeaturedBenefit() && hasTopBanner()) {
            items.add(0, FeaturedItem(getTopBannerImage()))
        }

        if (rewards.isNotEmpty()) {
            // A count header with a toggle heads the rewards; the toggle flips expanded and
            // rebuilds the list, and the rewards are listed below it only while expanded.
            val headerText = String.format(resources.getString(R.string.my_rewards_count), rewards.size)
            val headerItem = HeaderItem(headerText, true, {
                expanded = !expanded
                view.showItems(buildItems())
            })
            items.add(headerItem)
            if (expanded) {
                // Rewards without an expiration date, or expiring after the moment of this build,
                // are listed; the rest are skipped, and MessageType.forValue of each reward's type
                // supplies its placeholder image and type name.
                rewards.forEach { reward ->
                    if (reward.expirationDate == null || reward.expirationDate.after(Date())) {
                        val type = MessageType.forValue(reward.type)
                        val item = MessageItem(reward.title, reward.subtitle, reward.imageUrl, type.fallBackImage, type.displayName) {
                            view.openReward(reward)
                        }
                        items.add(item)
                    }
                }
            }
        }

        if (benefitKentikoHelper.benefits.isNotEmpty()) {
            benefitKentikoHelper.benefits.forEach { benefit ->
                val item = MessageItem(benefit.previewTitle, benefit.previewExcerpt, benefit.previewThumbnail, R.drawable.icon_lightning, "") {
                    view.openBenefit(benefit)
                }
                items.add(item)
            }
        } else {
            items.add(NoBenefitsItem())
        }

        return items
    }

    fun refresh() {
        view.setLoading(true)
        loadRewards()
    }

    override val screen: String get() {
        return AnalyticsUtils.toPath("rewards")
    }

    private fun getTopBannerImage(): String {
        return generalKentikoHelper.getValue("/rewards_top_banner_image")
    }

    /**
     * Only the exact string "true" shows the banner; any other value, a differently cased one
     * included, hides it.
     */
    private fun hasTopBanner(): Boolean {
        return generalKentikoHelper.getValue("/rewards_has_top_banner") == "true"
    }
}
