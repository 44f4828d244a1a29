/*
 * Builds the menu rows from the current session member and handles their clicks. Each click logs
 * an event on MenuEvents and then asks MenuView to navigate. The presenter is the SupportListener
 * passed to the rows, so view holders call back into it. On construction it attaches its
 * ScreenTracking to the view's lifecycle. member is assigned only inside the menuItems getter, and
 * the row builders read it.
 */
package rest.com.rest.menu

import android.view.View
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.menu.tracking.MenuEvents
import rest.com.rest.menu.tracking.MenuTracker
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.network.model.member.Member

class MenuPresenter(
    private val view: MenuView,
    private val eventTracking: MenuEvents = MenuTracker(),
    private val kentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()
) : ScreenTracking.ScreenProvider, SupportListener {

    private val trackingLazy = lazy {
        ScreenTracking(this)
    }

    /**
     * Set on every read of menuItems, just before the rows are built. Reading it before then
     * throws, because it is lateinit.
     */
    private lateinit var member: Member

    val screenTracking: ScreenTracking
        get() = trackingLazy.value

    override val screen: String
        get() = AnalyticsUtils.toPath("menu")

    init {
        // This is the first read of screenTracking, so the lazy instance is built here. It then
        // observes the view's lifecycle from construction onward.
        view.lifecycle.addObserver(screenTracking)
    }

    override fun onInvestmentsClicked() {
        eventTracking.openInvestments()
        view.navigateTo(R.id.actionNavToInvestments)
    }

    override fun onBeneficiariesClicked() {
        eventTracking.openBeneficiaries()
        view.navigateTo(R.id.actionNavToBeneficiaries)
    }

    override fun onProductDisclosureClicked() {
        eventTracking.openProductDisclosure()
        view.navigateTo(R.id.actionNavToProductDisclosureStatement)
    }

    override fun onTermsClicked() {
        eventTracking.openTermsAndConditions()
        view.navigateTo(R.id.actionNavToTermsAndConditions)
    }

    override fun onStatementsClicked() {
        eventTracking.openAnnualStatements()
        view.navigateTo(R.id.actionNavToStatements)
    }

    override fun onSupermatchClicked() {
        eventTracking.openSupermatch()
        view.navigateTo(R.id.actionNavToSupermatchLanding)
    }

    override fun onBenefitsClicked() {
        eventTracking.openRewards()
        view.navigateTo(R.id.actionNavToBenefits)
    }

    /**
     * Help logs a click-to-call event and uses the view's own support route instead of a
     * navigation id.
     */
    override fun onHelpClicked() {
        eventTracking.clickToCall()
        view.navigateToSupport()
    }

    override fun onSettingsClicked() {
        eventTracking.openSettings()
        view.navigateTo(R.id.actionNavToSettings)
    }

    override fun onChangingJobsClicked() {
        eventTracking.openChangingJobs()
        view.navigateTo(R.id.actionNavToChangingJobs)
    }

    /**
     * Standard members get four rows in this order: account (not flagged as pensioner), tools,
     * support, and sign out. The adapter shows them in the same order.
     */
    private fun buildStandardItems(): List<MenuItem> {
        val items = ArrayList<MenuItem>()
        items.add(AccountCardItem(this, member.fullName, member.memberReference, false))
        items.add(ToolsCardItem(this))
        items.add(SupportCardItem(this))
        // The sign-out row takes a lambda that calls the private signOut, not the listener.
        items.add(SignOutItem { signOut() })
        return items
    }

    /**
     * Pensioners get the same rows without the tools card, and their account card is flagged as
     * pensioner.
     */
    private fun buildPensionerItems(): List<MenuItem> {
        val items = ArrayList<MenuItem>()
        items.add(AccountCardItem(this, member.fullName, member.memberReference, true))
        items.add(SupportCardItem(this))
        items.add(SignOutItem { signOut() })
        return items
    }

    /**
     * Every access re-reads the session member and the pensioner flag, so each read builds a new
     * list that matches the session at that moment.
     */
    val menuItems: List<MenuItem>
        get() {
            member = MemberSessionManager.getInstance().member
            if(MemberSessionManager.getInstance().isMemberPensioner) {
                return buildPensionerItems()
            }
            return buildStandardItems()
        }

    private fun signOut() {
        eventTracking.openLogout()
        view.navigateToLogin()
    }

    override fun onTransactionsClicked() {
        eventTracking.openTransactions()
        view.navigateTo(R.id.actionNavToTransactions)
    }

    override fun onToolsClicked() {
        eventTracking.openCalculators()
        view.navigateTo(R.id.actionNavToTools)
    }

    override fun onInsuranceClicked() {
        eventTracking.openInsurance()
        view.navigateTo(R.id.actionNavToInsurance)
    }

    override fun onDirectDebitClicked() {
        eventTracking.openContributions()
        view.navigateTo(R.id.actionNavToDirectDebit)
    }

    override fun onAccountClicked() {
        eventTracking.openAccountDetails()
        view.navigateTo(R.id.actionNavToAccount)
    }

    /**
     * Only the exact string "true" gives VISIBLE, and every other value gives GONE. For example,
     * "TRUE" yields GONE because the comparison is case-sensitive.
     */
    override fun getVisibility(key: String): Int {
        val isEnabled = kentikoHelper.getValue(key).equals("true")
        return if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Implemented by the screen that hosts the menu. It must be a LifecycleOwner for screen
     * tracking, navigate by id, and handle the support and login routes.
     */
    interface MenuView : LifecycleOwner, IdNavigationListener {
        fun navigateToSupport()
        fun navigateToLogin()
    }
}
