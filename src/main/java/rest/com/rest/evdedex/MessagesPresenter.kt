/*
 * Drives a chat screen by connecting its view to ChatHelper and EvdeDexManager. startChat() keeps
 * the uuid and the first name from the intent, then initHelper() builds the helper. It also makes
 * sure the manager is initialized before waiting for the helper to become ready and telling the
 * view. The status queries read the lateinit helper, so they throw if called before initHelper()
 * has run. The session methods call EvdeDexSdk directly. Screen tracking is attached to the view's
 * lifecycle when the presenter is built.
 */
package rest.com.rest.evdedex

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.sdk.api.EvdeDexSdk
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking

/**
 * Presenter for the "message us" chat screen.
 */
class MessagesPresenter (
    val view: MessagesView,
    private val sessionManager: MemberSessionManager = MemberSessionManager.getInstance()
) : ScreenTracking.ScreenProvider {

    interface MessagesView: LifecycleOwner {
        fun openChatWindow()
        fun onChatPaused()
        fun onChatResumed()
        fun onHelperReady()
    }

    /**
     * Lazy, but the init block reads it at construction, so it is always created then.
     */
    val screenTracking by lazy { ScreenTracking(this) }

    /**
     * Empty, with a null name, until startChat() sets them; calling initHelper() alone passes
     * these defaults to ChatHelper.
     */
    private var uuid = ""
    private var userFirstName : String? = null
    private lateinit var helper: ChatHelper

    init {
        view.lifecycle.addObserver(screenTracking)
    }

    /**
     * Forwards only pause and resume to the view; other helper events keep the adapter's
     * behaviour.
     */
    private val helperListener = object : ChatHelper.ListenerAdapter() {

        override fun onChatPaused() {
            view.onChatPaused()
        }

        override fun onChatResumed() {
            view.onChatResumed()
        }
    }

    internal fun isAgentTyping() = helper.isAgentTyping

    /**
     * This method and the other session methods below use no helper, so they work before
     * initHelper().
     */
    internal fun resumeSession() {
        EvdeDexSdk.clearConversationHistory()
    }

    internal fun pauseSession() {
        EvdeDexSdk.markNormalPriority()
    }

    internal fun canSendMessage() = helper.canSendMessage

    internal fun isChatActive() = helper.isChatActive

    internal fun isQueueing() = helper.isQueueing

    override val screen: String
        get() = AnalyticsUtils.toPath("messages", "message_us")

    internal fun openView() {
        view.openChatWindow()
    }

    internal fun initHelper(context: Context) {

        helper = ChatHelper(context, uuid, userFirstName, helperListener)

        // The manager also calls success() after an engagement error, so onHelperReady can still
        // follow. After a failed SDK start, onHelperReady never arrives.
        if (EvdeDexManager.isInitialized()) {
            helper.whenReady { view.onHelperReady() }
        } else {

            EvdeDexManager.initialize(context, object : EvdeDexManager.SuccessCallback {
                override fun success() {
                    helper.whenReady { view.onHelperReady() }
                }
            })
        }
    }

    internal fun minimizeChat() {
        EvdeDexSdk.resolveConversation()
    }

    internal fun closeChat() {
        EvdeDexSdk.markUrgentPriority()
    }

    internal fun startChat(context: Context, intent: Intent, uuid: String) {
        this.uuid = uuid
        // Null when the intent has no "first_name" extra.
        userFirstName = intent.getStringExtra("first_name")
        // Runs last because the ChatHelper constructor reads the uuid and name set just above.
        initHelper(context)
    }

    internal fun hasUnreadMessages() = helper.hasUnreadMessages()
}
