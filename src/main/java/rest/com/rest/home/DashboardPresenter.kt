/*
 * Builds the ordered list of home dashboard cards and keeps it in step with balance, historical
 * balance, insurance, contributions, pension payment and inbox results. At construction it picks
 * one of two card layouts based on whether the session member is a pensioner. The view renders
 * that same mutable list, which getCardList returns. Loader callbacks and the state handlers the
 * view calls each find their card by type, replace it with a copy that carries a new ViewState,
 * data and click action, and then report the position to the view through insertCard or
 * removeCard. Card clicks go back to the view for navigation, popups and deep links, and analytics
 * events are recorded on the way.
 */
package rest.com.rest.home

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import au.com.pelrilix.konductor.model.InboxMessage
import java.util.Calendar
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.KentikoHelper
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.KonductorManager
import rest.com.rest.balance.BalanceManager
import rest.com.rest.balance.BalanceRepository
import rest.com.rest.home.dashboard.DashboardTracker
import rest.com.rest.home.dashboard.DashboardTrackerImpl
import rest.com.rest.inbox.MessagesState
import rest.com.rest.insurance.InsuranceCoverLoader
import rest.com.rest.insurance.InsuranceCoverProvider
import rest.com.rest.insurance.models.InsuranceCoversResult
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.DeepLink
import rest.com.rest.navigation.DeepLinkListener
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.network.model.member.pension.PensionResponse
import rest.com.rest.paymentschedule.PensionPaymentsState
import rest.com.rest.transactions.TransactionRepository
import rest.com.rest.transactions.TransactionsDataSource
import rest.com.rest.transactions.TransactionsState
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.FinancialYear
import rest.com.rest.util.extensions.formatDate
import rest.com.rest.util.extensions.handleActionClick
import rest.com.rest.util.extensions.handleInboxMessageClick

/**
 * Every constructor parameter except the view defaults to a shared singleton or object, so tests
 * can pass fakes for each data source, tracker and session while production code passes only the
 * view.
 */
class DashboardPresenter(
    private val view: DashboardView,
    private var kentikoHelper: KentikoHelper = KentikoHelper.getInstance(),
    private val insuranceManager: InsuranceCoverLoader = InsuranceCoverProvider,
    private val transactionsManager: TransactionsDataSource = TransactionRepository,
    private val balanceManager: BalanceRepository = BalanceManager,
    private val eventTracking: DashboardTracker = DashboardTrackerImpl(),
    private val sessionManager: MemberSessionManager = MemberSessionManager.getInstance(),
    private val generalKentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()
) : ScreenTracking.ScreenProvider {

    /**
     * Created lazily on first use, which happens inside the init block below, so ScreenTracking
     * receives this presenter while construction is still under way.
     */
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs before
     * cards and the callback objects below are assigned. Code added here must not read them,
     * because they are still null at this point.
     */
    init {
        KonductorManager.getInstance().registerDefaultManager()
        view.lifecycle.addObserver(screenTracking)
    }

    /**
     * The layout is fixed once here: pensioners get the payments layout and everyone else gets the
     * contributions and insurance layout. refreshDashboard checks the member type again but does
     * not rebuild this list.
     */
    private val cards: MutableList<ListItem> = if (isMemberActive()) {
        createPaymentCards()
    } else {
        createInsuranceCards()
    }

    companion object {

        /**
         * Returns a new Calendar on each call, so callers may change it freely. Calendar months
         * are zero-based, so the month value 5 is June. Every time field is zeroed, which makes
         * the value midnight in the default time zone, so comparisons against it do not depend on
         * the current time of day.
         */
        fun getFundCutoffDate(): Calendar {
            val cutoffDate = Calendar.getInstance()
            cutoffDate.set(Calendar.YEAR, 2006)
            cutoffDate.set(Calendar.MONTH, 5)
            cutoffDate.set(Calendar.DAY_OF_MONTH, 30)
            cutoffDate.set(Calendar.HOUR_OF_DAY, 0)
            cutoffDate.set(Calendar.MINUTE, 0)
            cutoffDate.set(Calendar.SECOND, 0)
            cutoffDate.set(Calendar.MILLISECOND, 0)
            return cutoffDate
        }
    }

    private fun addInsuranceListener() {
        insuranceManager.loadCovers(insuranceCallback)
    }

    private fun loadBalance() {
        balanceManager.fetchBalance(balanceCallback)
    }

    /**
     * Updates the SuperBalance card as the balance fetch progresses. Each handler looks the card
     * up again with indexOfFirst instead of keeping a position, because removeAt elsewhere shifts
     * later cards and a stale index would replace the wrong item. A negative index means the card
     * is absent, and the update is dropped.
     */
    private val balanceCallback = object : BalanceManager.Callback {
        override fun onLoading() {
            val index = cards.indexOfFirst { it is SuperBalance }
            if (index < 0) return
            val balanceCard = cards[index] as SuperBalance
            cards[index] = balanceCard.copy(state = ViewState.LOADING)
            notifyCardChanged(index)
        }

        override fun onError(message: String?, statusCode: Int?) {
            // A 404 takes the same path as a zero balance and goes to removeBalanceCard. A null
            // code or any other code shows the error state with a retry that calls loadBalance
            // again.
            if (statusCode == null || statusCode != 404) {
                val index = cards.indexOfFirst { it is SuperBalance }
                if (index < 0) return
                val balanceCard = cards[index] as SuperBalance
                cards[index] = balanceCard.copy(
                    state = ViewState.ERROR,
                    tryAgainClick = { loadBalance() }
                )
                notifyCardChanged(index)
            } else {
                removeBalanceCard()
            }
        }

        override fun onSuccess() {
            // Only a strictly positive total shows the figure and starts the historical fetch. A
            // total of 0.0 or below goes to removeBalanceCard, so the historical request is not
            // started in that case.
            if (balanceManager.investmentTotal > 0.0) {
                val index = cards.indexOfFirst { it is SuperBalance }
                if (index >= 0) {
                    val balanceCard = cards[index] as SuperBalance
                    cards[index] = balanceCard.copy(
                        balance = balanceManager.formattedTotal,
                        state = ViewState.SUCCESS,
                        onTooltipClick = {
                            eventTracking.currentBalanceTooltip()
                            view.refreshBalance()
                        }
                    )
                    notifyCardChanged(index)
                }
                // Runs even when no balance card was found, so every positive balance result
                // starts the historical fetch.
                loadHistoricalBalance()
            } else {
                removeBalanceCard()
            }
        }
    }

    /**
     * Drives the HistoricalBalance card. This object is passed to the balance manager only in
     * loadHistoricalBalance, which runs after a positive balance result or from this card's retry
     * action.
     */
    private val historicalCallback = object : BalanceManager.HistoricalCallback {
        override fun onLoading() {
            val index = cards.indexOfFirst { it is HistoricalBalance }
            if (index < 0) return
            val historicalCard = cards[index] as HistoricalBalance
            // Clearing data here affects onError below: entries shown before this load are
            // dropped, so an error that follows finds an empty list.
            cards[index] = historicalCard.copy(data = emptyList(), state = ViewState.LOADING)
            notifyCardChanged(index)
        }

        override fun onError(message: String?, statusCode: Int?) {
            val index = cards.indexOfFirst { it is HistoricalBalance }
            if (index < 0) return
            val historicalCard = cards[index] as HistoricalBalance
            // An error keeps the card in SUCCESS when it still holds entries and shows ERROR only
            // when it is empty. For example, a card with two entries stays in SUCCESS, while a
            // card with none shows ERROR. Because onLoading empties the data, hasData is true only
            // when onError arrives without a preceding onLoading. The retry action is attached in
            // both cases.
            val hasData = historicalCard.data.isNotEmpty()
            val newState = if (hasData) ViewState.SUCCESS else ViewState.ERROR
            cards[index] = historicalCard.copy(
                state = newState,
                tryAgainClick = { loadHistoricalBalance() }
            )
            notifyCardChanged(index)
        }

        override fun onSuccess() {
            val index = cards.indexOfFirst { it is HistoricalBalance }
            if (index >= 0) {
                val historicalCard = cards[index] as HistoricalBalance
                // hasPriorHistory is recomputed from the member's join date on each success rather
                // than carried over from the card built at startup.
                val hasPriorHistory = is30June2006()
                cards[index] = historicalCard.copy(
                    data = balanceManager.getHistoricalEntries(),
                    state = ViewState.SUCCESS,
                    hasPriorHistory = hasPriorHistory
                )
                notifyCardChanged(index)
            }
        }
    }

    /**
     * Exposed for tests. It always returns the same string resource, so both layouts use one label
     * for the balance card.
     */
    @VisibleForTesting
    @StringRes
    fun getCurrentBalanceLabel(): Int {
            return R.string.current_balance
    }

    /**
     * Reads the member from the session on each call and inserts the name into the greeting as it
     * is, with no check in this method.
     */
    private fun getGreeting(): String {
        val member = sessionManager.member
        val greetingName = member.veryFirstName
        return "Hi $greetingName"
    }

    /**
     * Returns the session's pensioner flag. That flag alone chooses between the payments layout
     * and the contributions and insurance layout, both at construction and in refreshDashboard.
     */
    private fun isMemberActive() : Boolean {
        return sessionManager.isMemberPensioner()
    }

    private fun openInsuranceCover() {
        eventTracking.insuranceFindOutMore()
        view.navigateTo(R.id.action_homeFragment_to_insuranceCoverFragment)
    }
    
    private fun openTransactions() {
        eventTracking.viewAllTransactions()
        view.navigateTo(R.id.actionNavToTransactions)
    }

    /**
     * Records the same event and navigates to the same destination as openTransactions. The
     * contributions card uses it while loading and after success.
     */
    private fun openTransactionsFromContributions() {
        eventTracking.viewAllTransactions()
        view.navigateTo(R.id.actionNavToTransactions)
    }

    private fun openInbox() {
        eventTracking.newsFeedViewMore()
        view.onDeepLink(DeepLink.Inbox)
    }

    /**
     * Drives the Insurance card, which exists only in the non-pensioner layout; for pensioners
     * every handler finds no card and returns early. The click action changes with the state:
     * during loading and after success it opens the insurance cover screen, and after a failure it
     * retries the load.
     */
    private val insuranceCallback = object : InsuranceCoverProvider.DefaultInsuranceCoverCallback() {
        override fun onLoading() {
            val cardPos = cards.indexOfFirst { it is DashboardCard.Insurance }
            if (cardPos < 0) return
            val insuranceCard = cards[cardPos] as DashboardCard.Insurance
            cards[cardPos] = insuranceCard.copy(
                state = ViewState.LOADING,
                onClick = { openInsuranceCover() }
            )
            notifyCardChanged(cardPos)
        }

        override fun onResultReady(result: InsuranceCoversResult) {
            // The rows keep the fixed order of the three string resources below, and each is
            // paired with the matching weekly premium from the result.
            val insuranceList = mutableListOf(
                InsuranceData(R.string.death, result.insuranceDTHPremiumWeekly),
                InsuranceData(R.string.total_and_permanent_dis, result.insuranceTPDPremiumWeekly),
                InsuranceData(R.string.income_protection, result.insuranceIPPremiumWeekly)
            )
            val cardPos = cards.indexOfFirst { it is DashboardCard.Insurance }
            if (cardPos < 0) return
            val insuranceCard = cards[cardPos] as DashboardCard.Insurance
            cards[cardPos] = insuranceCard.copy(
                state = ViewState.SUCCESS,
                data = insuranceList,
                onClick = { openInsuranceCover() }
            )
            notifyCardChanged(cardPos)
        }

        override fun onFailed() {
            val cardPos = cards.indexOfFirst { it is DashboardCard.Insurance }
            if (cardPos < 0) return
            val insuranceCard = cards[cardPos] as DashboardCard.Insurance
            cards[cardPos] = insuranceCard.copy(
                state = ViewState.ERROR,
                onClick = { addInsuranceListener() }
            )
            notifyCardChanged(cardPos)
        }
    }


    /**
     * On error, the contributions card's click asks the view to refresh contributions. This
     * replaces the navigation action the card had while loading.
     */
    private fun showContributionsError() {
        val cardPos = cards.indexOfFirst { it is DashboardCard.Contributions }
        if (cardPos < 0) return
        val contributionsCard = cards[cardPos] as DashboardCard.Contributions
        cards[cardPos] = contributionsCard.copy(
            state = ViewState.ERROR,
            onClick = { view.refreshContributions() }
        )
        notifyCardChanged(cardPos)
    }

    private fun showContributionsLoading() {
        val cardPos = cards.indexOfFirst { it is DashboardCard.Contributions }
        if (cardPos < 0) return
        val contributionsCard = cards[cardPos] as DashboardCard.Contributions
        cards[cardPos] = contributionsCard.copy(
            state = ViewState.LOADING,
            onClick = { openTransactionsFromContributions() }
        )
        notifyCardChanged(cardPos)
    }

    /**
     * Ignores the state that triggered it and reads every transaction from transactionsManager, so
     * the card shows the whole list with no cap. Each row's date is formatted as day, short month
     * and four-digit year.
     */
    private fun showContributionsLoaded() {
        val transactions = transactionsManager.getAllTransactions()
        val transactionList = mutableListOf<TransactionData>()

        transactions.forEach {
            val date = it.effectiveDate.formatDate("d MMM yyyy")
            val amount = Util.formatCurrency(it.amount)
            transactionList.add(TransactionData(date, amount))
        }
        val cardPos = cards.indexOfFirst { it is DashboardCard.Contributions }
        if (cardPos < 0) return
        val contributionsCard = cards[cardPos] as DashboardCard.Contributions
        cards[cardPos] = contributionsCard.copy(
            state = ViewState.SUCCESS,
            data = transactionList,
            onClick = { openTransactionsFromContributions() }
        )
        notifyCardChanged(cardPos)
    }

    /**
     * The first lambda passes a link string to openDeepLink and the second passes a DeepLink to
     * onDeepLink. handleActionClick decides which one runs.
     */
    private fun handleInboxAction(message: InboxMessage) {
        message.action.handleActionClick(
            { view.openDeepLink(it) },
            { view.onDeepLink(it) }
        )
    }

    /**
     * The Payments card exists only in the pensioner layout, so for other members these payment
     * handlers find no card and do nothing. On error, the click refreshes payments through the
     * view.
     */
    private fun showPaymentsError() {
        val cardPos = cards.indexOfFirst { it is DashboardCard.Payments }
        if (cardPos < 0) return
        val paymentsCard = cards[cardPos] as DashboardCard.Payments
        cards[cardPos] = paymentsCard.copy(
            state = ViewState.ERROR,
            onClick = { view.refreshPayments() }
        )
        notifyCardChanged(cardPos)
    }

    private fun showPaymentsLoading() {
        val cardPos = cards.indexOfFirst { it is DashboardCard.Payments }
        if (cardPos < 0) return
        val paymentsCard = cards[cardPos] as DashboardCard.Payments
        cards[cardPos] = paymentsCard.copy(
            state = ViewState.LOADING,
            onClick = { openTransactions() }
        )
        notifyCardChanged(cardPos)
    }

    /**
     * Asks the response for three recent payments. Each paidDate is converted from year-month-day
     * to day, short month and year, and the net instalment amount is formatted as currency. After
     * success, the card's click opens the payment schedule instead of the transactions screen.
     */
    private fun showPaymentsLoaded(pensionPayments: PensionResponse) {
        val pensionData = pensionPayments.getRecentPayments(3)

        val paymentList = mutableListOf<TransactionData>()

        pensionData.forEach {
            val amount = Util.formatCurrency(it.netInstallmentPension)
            val date = FinancialYear.convertDateFormat(it.paidDate, "yyyy-MM-dd", "d MMM yyyy")
            paymentList.add(TransactionData(date, amount))
        }

        val cardPos = cards.indexOfFirst { it is DashboardCard.Payments }
        if (cardPos < 0) return
        val paymentsCard = cards[cardPos] as DashboardCard.Payments
        cards[cardPos] = paymentsCard.copy(
            state = ViewState.SUCCESS,
            data = paymentList,
            onClick = { view.openPaymentSchedule() }
        )
        notifyCardChanged(cardPos)
    }

    /**
     * Replaces all of the What's New content with one Error item whose click calls
     * view.showInboxError, so any messages shown before are dropped.
     */
    private fun showInboxError() {
        val state = ViewState.ERROR
        val inboxErrorCard = listOf(Error { view.showInboxError() })

        val cardPos = cards.indexOfFirst { it is WhatsNewItem }
        if (cardPos < 0) return
        cards[cardPos] = WhatsNewItem(inboxErrorCard, state)
        notifyCardChanged(cardPos)
    }

    private fun showInboxLoaded(inboxMessagesState: MessagesState.SuccessState) {
        val data = inboxMessagesState.data
        // An empty inbox gives an empty list with no view-more row. Otherwise at most three
        // messages are kept and one ViewMoreItem is appended: five messages give four items, and
        // two messages give three.
        val items = if (data.isEmpty()) {
            emptyList()
        } else {
            val list = mutableListOf<HomeListItem>()

            list.addAll(
                data.take(3).map {
                    InboxMessageData(it.title, it.subTitle, it.imageURL, it.type, {
                        it.handleInboxMessageClick(
                            { handleInboxAction(it) },
                            { view.openInboxMessage(it) }
                        )
                    })
                }
            )
            list.add(ViewMoreItem { openInbox() })
            list
        }

        val cardPos = cards.indexOfFirst { it is WhatsNewItem }
        if (cardPos < 0) return
        cards[cardPos] = WhatsNewItem(items, ViewState.SUCCESS)
        notifyCardChanged(cardPos)
    }

    /**
     * Used when there is no balance to show, either after a 404 or for a non-positive total. The
     * balance card stays but shows a placeholder in SUCCESS state, and the historical card is
     * removed. The balance card is updated first; because the historical card sits after it,
     * removing the historical card does not shift the balance card's index.
     */
    private fun removeBalanceCard() {
        val balanceCardPos = cards.indexOfFirst { it is SuperBalance }
        if (balanceCardPos >= 0) {
            val balanceCard = cards[balanceCardPos] as SuperBalance
            cards[balanceCardPos] = balanceCard.copy(
                    balance = "-.--",
                    state = ViewState.SUCCESS,
                    onTooltipClick = { view.refreshBalance() }
            )
            notifyCardChanged(balanceCardPos)
        }

        val historicalCardPos = cards.indexOfFirst { it is HistoricalBalance }
        if (historicalCardPos >= 0) {
            // The list and the view must change together at the same index. Otherwise, later
            // positions sent to the view would point at different cards than the ones in cards.
            cards.removeAt(historicalCardPos)
            view.removeCard(historicalCardPos)
        }
    }

    /**
     * Every card replacement reports its position through view.insertCard. DashboardView has no
     * separate change call.
     */
    private fun notifyCardChanged(pos: Int) {
        view.insertCard(pos)
    }

    /**
     * Pensioner layout, in order: greeting, balance, historical balance, separator,
     * getting-started, payments, What's New and disclaimer. The balance starts as an empty string
     * and What's New starts with no items until the callbacks fill them.
     */
    private fun createPaymentCards(): MutableList<ListItem> {
        val dashboardCards = mutableListOf<ListItem>()

        dashboardCards.apply {
            add(UsernameItem(getGreeting()))
            add(SuperBalance(getCurrentBalanceLabel(), ""))
            add(createHistoricalCard())
            add(SeparatorItem())
            add(createPopupCard())
            add(DashboardCard.Payments(onClick = { view.navigateTo(R.id.actionNavToTransactions) }))
            add(WhatsNewItem(emptyList()))
            add(DisclaimerItem(getMessage()))
        }

        return dashboardCards
    }

    /**
     * Non-pensioner layout: the same as createPaymentCards, except that a contributions card
     * followed by an insurance card takes the place of the payments card. As a result, the What's
     * New and disclaimer cards sit one position later.
     */
    private fun createInsuranceCards(): MutableList<ListItem> {
        val dashboardCards = mutableListOf<ListItem>()

        dashboardCards.apply {
            add(UsernameItem(getGreeting()))
            add(SuperBalance(getCurrentBalanceLabel(), ""))
            add(createHistoricalCard())
            add(SeparatorItem())
            add(createPopupCard())
            add(DashboardCard.Contributions(onClick = { view.navigateTo(R.id.actionNavToTransactions) }))
            add(DashboardCard.Insurance(onClick = { view.navigateTo(R.id.action_homeFragment_to_insuranceCoverFragment) }))
            add(WhatsNewItem(emptyList()))
            add(DisclaimerItem(getMessage()))
        }

        return dashboardCards
    }

    /**
     * Non-pensioner refresh. The balance and insurance loads are restarted here directly, while
     * contributions and the inbox card go through the view.
     */
    private fun refreshAll() {
        loadBalance()
        view.refreshContributions()
        addInsuranceListener()
        view.showInboxError()
    }

    /**
     * Pensioner refresh. It has no insurance or contributions step because those cards are not in
     * the pensioner layout.
     */
    private fun refreshPayments() {
        loadBalance()
        view.refreshPayments()
        view.showInboxError()
    }

    /**
     * Returns the same list object that the callbacks mutate, typed as read-only. Whatever renders
     * it therefore sees every change, and the positions passed to insertCard and removeCard index
     * into it.
     */
    fun getCardList(): List<ListItem> = cards
    /**
     * Each getting-started action passes its own fixed popup key to view.openPopup. The lambdas
     * capture the view, so they work in either layout.
     */
    private fun createPopupCard() = GettingStartedItem(
        onContactDetailsClick = { view.openPopup("/check_details_explained_popup") },
        onChangingJobsClick = { view.openPopup("/changing_jobs_explained_popup") },
        onCombineSuperClick = { view.openPopup("/combine_my_super_explained_popup") },
        onInsuranceClick = { view.openPopup("/check_insurance_explained_popup") },
        onBeneficiariesClick = { view.openPopup("/add_beneficiaries_explained_popup") },
        onPaymentClick = { view.openPopup("/check_payment_details_explained_popup") },
        onInvestmentClick = { view.openPopup("/check_investments_explained_popup") },
        onSkipClick = { view.openPopup("/cancel_module_popup") }
    )

    /**
     * Falls back to an empty string when the helper returns null, so the disclaimer card is always
     * built with a non-null message.
     */
    private fun getMessage(): String = kentikoHelper.getValue(ApiEndpoints.dashboardPath) ?: ""

    // Whether the member joined the fund before the cutoff date.
    private fun is30June2006(): Boolean {
        // The Calendar named today holds the member's join date. compareTo returns -1 only when
        // that date is strictly earlier than the cutoff, so a join at the cutoff midnight or later
        // gives false.
        val today = Calendar.getInstance()
        today.time = sessionManager.member.dateJoinedFund
        return today.compareTo(getFundCutoffDate()) == -1
    }

    /**
     * Reads the member from the session at call time, so a retry from the historical card uses the
     * current session member.
     */
    private fun loadHistoricalBalance() {
        val member = sessionManager.member
        balanceManager.fetchHistoricalBalances(member, historicalCallback)
    }

    /**
     * Starts with no entries, and hasPriorHistory is already set from the join date before any
     * fetch returns.
     */
    private fun createHistoricalCard(): HistoricalBalance {
        return HistoricalBalance(
            data = emptyList(),
            hasPriorHistory = is30June2006()
        )
    }

    private fun onStart() {
    }

    /**
     * Returns true only when the stored value is exactly the string "false"; a missing value, a
     * blank value or any other value gives false.
     */
    fun isGettingStarted(): Boolean {
        return !generalKentikoHelper.getValue("/getting_started").isNullOrBlank()
                && generalKentikoHelper.getValue("/getting_started") == "false"
    }

    /**
     * Maps payment states to the card: the delegating state shows loading, the delegating-result
     * state shows the error, and a response fills the card.
     */
    fun onPaymentState(paymentsState: PensionPaymentsState) {
        when (paymentsState) {
            is PensionPaymentsState.DelegatingState -> showPaymentsLoading()
            is PensionPaymentsState.DelegatingResultState -> showPaymentsError()
            is PensionPaymentsState.PensionResponseState -> showPaymentsLoaded(paymentsState.response)
        }
    }

    fun onTransactionState(transactionsState: TransactionsState) {
        when (transactionsState) {
            is TransactionsState.LoadingState -> showContributionsLoading()
            is TransactionsState.ErrorState -> showContributionsError()
            is TransactionsState.SuccessState -> showContributionsLoaded()
        }
    }

    /**
     * A loading state leaves the What's New card as it is; only the error and success states
     * replace it.
     */
    fun onInboxState(messagesState: MessagesState) {
        when(messagesState) {
            is MessagesState.LoadingState -> onStart()
            is MessagesState.ErrorState -> showInboxError()
            is MessagesState.SuccessState -> showInboxLoaded(messagesState)
        }
    }

    /**
     * Removes the card found as a GettingStartedItem from both the list and the view. A second
     * call finds nothing and does nothing.
     */
    fun removeInsuranceCard() {
        val removePosition = cards.indexOfFirst { it is GettingStartedItem }
        if (removePosition >= 0) {
            cards.removeAt(removePosition)
            view.removeCard(removePosition)
        }
    }

    /**
     * Gives the analytics path for the dashboard; pre-confirmed users get an empty string instead.
     */
    override val screen: String get() {
        return if (!KonductorManager.getInstance().isPreConfirmedUser) AnalyticsUtils.toPath("dashboard") else ""
    }

    /**
     * Uses the same pensioner check that picked the layout, so each path refreshes only cards that
     * its layout contains.
     */
    fun refreshDashboard() {
        if (isMemberActive()) {
            refreshPayments()
        } else {
            refreshAll()
        }
    }

    /**
     * Reports the getting-started card's position to the view so it is bound again in place, while
     * cards itself is unchanged. It returns early once that card has been removed.
     */
    fun refreshInboxCard() {
        val removePosition = cards.indexOfFirst { it is GettingStartedItem }
        if (removePosition < 0) return
        notifyCardChanged(removePosition)
    }

    /**
     * The screen must be a LifecycleOwner because the init block attaches screenTracking to its
     * lifecycle. insertCard and removeCard receive positions that index into getCardList.
     */
    interface DashboardView: IdNavigationListener, LifecycleOwner, DeepLinkListener {
        fun refreshBalance()
        fun refreshContributions()
        fun refreshPayments()
        fun removeCard(position: Int)
        fun insertCard(position: Int)
        fun openPopup(popupKey: String)
        fun openDeepLink(deepLink: String)
        fun showInboxError()
        fun openInboxMessage(message: InboxMessage)
        fun openPaymentSchedule()
    }
}
