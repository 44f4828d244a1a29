package rest.com.rest.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.pelrilix.konductor.model.InboxMessage
import rest.com.rest.MemberSessionManager
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.ui.widgets.LoadingState
import rest.com.rest.ui.widgets.SuccessState
import rest.com.rest.evdedex.ConversationPresenter
import rest.com.rest.evdedex.EvdeDexManager
import rest.com.rest.inbox.InboxRepository
import rest.com.rest.inbox.InboxRepository.InboxViewCallback
import rest.com.rest.inbox.InboxRepositoryImpl
import rest.com.rest.inbox.MessagesState
import rest.com.rest.inbox.PushRegistration
import rest.com.rest.inbox.PushRegistration.PushCallback
import rest.com.rest.main.MessageBadgeData
import rest.com.rest.model.ViewState
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.member.Member
import rest.com.rest.network.model.member.pension.PensionResponse
import rest.com.rest.paymentschedule.PensionDataSource
import rest.com.rest.paymentschedule.PensionPaymentsState
import rest.com.rest.paymentschedule.PensionRepository
import rest.com.rest.paymentschedule.PensionRepository.PensionCallback
import rest.com.rest.transactions.TransactionRepository
import rest.com.rest.transactions.TransactionRepository.TransactionsCallback
import rest.com.rest.transactions.TransactionsDataSource
import rest.com.rest.transactions.TransactionsState
import rest.com.rest.util.extensions.getOrCreateUdid

/**
 * Collaborators default to the shared singletons; passing others replaces them for this instance
 * only.
 */
class HomeViewModel(
    sessionManager: MemberSessionManager = MemberSessionManager.getInstance(),
    inboxRepository: InboxRepository = InboxRepositoryImpl,
    transactionsRepository: TransactionsDataSource = TransactionRepository,
    paymentsRepository: PensionDataSource = PensionRepository
) : ViewModel() {

    /**
     * Read once at construction, so a later change of member in the session is not seen here.
     */
    private val member: Member = sessionManager.member
    private val enabledState: MutableLiveData<Boolean> = MutableLiveData()
    private val names: MutableLiveData<List<String>> = MutableLiveData()
    private val messageBadgeData: MutableLiveData<MessageBadgeData>
    private val inboxRepository: InboxRepository = inboxRepository
    private var greeting: ConversationPresenter? = null
    private val inboxState: MutableLiveData<MessagesState> = MutableLiveData()
    private val mainState: MutableLiveData<MessagesState> = MutableLiveData()
    private val transactionsRepository: TransactionsDataSource = transactionsRepository
    private val transactionsState: MutableLiveData<TransactionsState> = MutableLiveData()
    private val paymentsRepository: PensionDataSource = paymentsRepository
    private val pensionState: MutableLiveData<PensionPaymentsState> = MutableLiveData()
    /**
     * True while a push registration started by loadAccount is in flight.
     */
    private var loading = false
    private val greetingListener: ConversationPresenter.ConversationListener
    private val inboxCallback: InboxViewCallback
    private val refreshCallback: InboxViewCallback
    private val transactionsCallback: TransactionsCallback
    private val pensionCallback: PensionCallback

    init {
        messageBadgeData = MutableLiveData()
        // Every badge update copies the current value with !!, so this seed must exist before any
        // of them runs.
        messageBadgeData.value = MessageBadgeData.getDefault()
        greetingListener = object : ConversationPresenter.ConversationListenerAdapter() {
            override fun onUnreadStatus(status: Boolean) = setBadgeRead(status)
        }
        // Feeds both the main and the inbox state and updates the unread badge
        inboxCallback = object : InboxViewCallback {
            override fun onLoadingStarted() {
                // The true flag marks states from the main fetch; the refresh callback posts the
                // same types with false.
                val state = MessagesState.LoadingState(rest.com.rest.ui.widgets.LoadingState(), true)
                // postValue lets the repository call back from any thread; observers get the value
                // later on the main thread.
                mainState.postValue(state)
                inboxState.postValue(state)
            }

            override fun onError(errorMessage: String, statusCode: Int) {
                val state = MessagesState.ErrorState(ErrorStateData(errorMessage, statusCode), true)
                mainState.postValue(state)
                inboxState.postValue(state)
            }

            override fun onMessagesLoaded(messages: List<InboxMessage>) {
                // Unread status comes from the repository, not from the message list passed in.
                val hasUnreadMessages: Boolean = inboxRepository.hasUnreadMessages()
                val state = MessagesState.SuccessState(messages, true)
                mainState.postValue(state)
                inboxState.postValue(state)
                setBadgeUnread(hasUnreadMessages)
            }
        }
        // Feeds only the inbox state
        refreshCallback = object : InboxViewCallback {
            override fun onLoadingStarted() {
                inboxState.postValue(
                    MessagesState.LoadingState(
                        rest.com.rest.ui.widgets.LoadingState(),
                        false
                    )
                )
            }

            override fun onError(errorMessage: String, statusCode: Int) {
                inboxState.postValue(
                    MessagesState.ErrorState(
                        ErrorStateData(errorMessage, statusCode),
                        false
                    )
                )
            }

            override fun onMessagesLoaded(messages: List<InboxMessage>) {
                inboxState.postValue(
                    MessagesState.SuccessState(
                        messages,
                        false
                    )
                )
            }
        }
        transactionsCallback = object : TransactionsCallback {
            override fun onLoading() {
                transactionsState.postValue(
                    TransactionsState.LoadingState(
                        LoadingState()
                    )
                )
            }

            override fun onError(errorMessage: String, statusCode: Int) {
                transactionsState.postValue(
                    TransactionsState.ErrorState(
                        ErrorStateData(errorMessage, statusCode)
                    )
                )
            }

            // The callback carries no data, so recent transactions are read from the repository
            // when success arrives.
            override fun onSuccess() {
                transactionsState.postValue(
                    TransactionsState.SuccessState(
                        SuccessState(transactionsRepository.getAllTransactions())
                    )
                )
            }
        }
        pensionCallback = object : PensionCallback {
            override fun onLoading() {
                pensionState.postValue(
                    PensionPaymentsState.DelegatingState(
                        rest.com.rest.ui.widgets.LoadingState()
                    )
                )
            }

            override fun onLoaded(response: PensionResponse) {
                pensionState.postValue(
                    PensionPaymentsState.PensionResponseState(
                        SuccessState(response)
                    )
                )
            }

            // A null message becomes an empty string, and the response passed with the error is
            // not forwarded.
            override fun onFailed(response: PensionResponse?, message: String?, statusCode: Int) {
                pensionState.postValue(
                    PensionPaymentsState.DelegatingResultState(
                        ErrorStateData(message ?: "", statusCode)
                    )
                )
            }
        }
    }

    /**
     * Clears only the EvdeDex flag; the inbox flag is kept.
     */
    fun hideBadge() {
        messageBadgeData.postValue(messageBadgeData.value!!.withEvdeDexMessage(false))
    }

    /**
     * Clears only the new-inbox-messages flag; the EvdeDex flag is kept.
     */
    fun showBadge() {
        messageBadgeData.postValue(messageBadgeData.value!!.withNewInboxMessages(false))
    }

    fun refreshWhenReady() {
        if (PushRegistration.isRegistered()) {
            inboxRepository.fetchMessages(inboxCallback)
            return
        } else if (loading) {
            return
        }
        // Registers first and retries once registration succeeds
        loadAccount(object : PushCallback {
            override fun success() {
                // Runs while loading is still true, because ForwardingCallback clears it only
                // after this returns. If isRegistered is still false, this retry returns without
                // registering again.
                refreshWhenReady()
            }

            // On failure nothing is fetched and nothing is retried.
            override fun failure() {
            }
        })
    }

    fun refreshInbox() {
        inboxRepository.fetchMoreMessages(refreshCallback)
    }

    fun refreshPensions() {
        paymentsRepository.fetch(pensionCallback, false)
    }

    fun refreshTransactions() {
        transactionsRepository.addListener(transactionsCallback)
    }

    fun getInboxState(): LiveData<MessagesState> {
        return inboxState
    }

    fun getGreetingListener(): ConversationPresenter.ConversationListener {
        return greetingListener
    }

    fun getPensionState(): LiveData<PensionPaymentsState> {
        return pensionState
    }

    fun getTransactionsStateLiveData(): LiveData<TransactionsState> {
        return transactionsState
    }

    fun getBadgeData(): LiveData<MessageBadgeData> {
        return messageBadgeData
    }

    fun getMainState(): LiveData<MessagesState> {
        return mainState
    }

    fun initEvdeDex(context: Context) {
        EvdeDexManager.initialize(
            context, object : EvdeDexManager.SuccessCallback { override fun success() {
            val evdeDexGreeting = ConversationPresenter(
                context,
                context.getOrCreateUdid(),
                member.getVeryFirstName(),
                greetingListener
            )
            evdeDexGreeting.checkUnreadMessages()
            // Set only once EvdeDex initialisation calls back, so clearBadge before then skips
            // the greeting refresh.
            greeting = evdeDexGreeting
        } })
    }

    /**
     * Looks only at the inbox state, not the main state, and is false before anything is posted.
     */
    val isLoading: Boolean
        get() = inboxState.value?.viewState === ViewState.LOADING

    fun getEnabledState(): MutableLiveData<Boolean> {
        // setValue must run on the main thread, and each call re-reads the signed-in member's flag
        // from ServiceLocator.
        enabledState.setValue(ServiceLocator.getGettingStartedStore().run { refresh(); isRemoved() })
        return enabledState
    }

    fun hasInboxUnread(inboxCount: Int): Boolean {
        // True only when the repository's total record count equals inboxCount exactly.
        return inboxRepository.getTotalRecords() == inboxCount
    }

    private fun setBadgeUnread(hasUnreadMessages: Boolean) {
        messageBadgeData.postValue(messageBadgeData.value!!.withNewInboxMessages(hasUnreadMessages))
    }

    private fun setBadgeRead(hasUnreadMessages: Boolean) {
        // Driven by the greeting listener, so this flag follows EvdeDex, not the inbox.
        messageBadgeData.postValue(messageBadgeData.value!!.withEvdeDexMessage(hasUnreadMessages))
    }

    fun markInboxRead() {
        inboxRepository.markAllAsRead()
    }

    fun clearBadge() {
        greeting?.checkUnreadMessages()
        // Hides the badge but keeps both unread flags as they are.
        messageBadgeData.postValue(
            messageBadgeData.value!!.copy(
                hasNotification = false
            )
        )
    }

    fun loadAccount(listener: PushCallback) {
        // Set before registering so that refreshWhenReady, called meanwhile, does not start
        // another registration.
        loading = true
        PushRegistration.register(
            member.getVeryFirstName(),
            member.getId(),
            ForwardingCallback(listener, this)
        )
    }

    // Passes the result on and clears the loading flag afterwards
    private class ForwardingCallback(
        private val callback: PushCallback,
        private val sender: HomeViewModel
    ) : PushCallback {
        override fun success() {
            callback.success()
            sender.loading = false
        }

        override fun failure() {
            callback.failure()
            sender.loading = false
        }
    }
}
