package rest.com.rest.evdedex
// TEMPORARY scaffolding on part/start only (removed when part/chat joins).
import android.content.Context
import android.content.Intent
class EvdeDexActivity : android.app.Activity() {
    companion object { fun createIntent(context: Context, userName: String?): Intent = Intent(context, EvdeDexActivity::class.java) }
}
object EvdeDexManager {
    interface SuccessCallback { fun success() }
    fun initialize(context: Context, callback: SuccessCallback?) {}
    fun reset() {}
}
class ConversationPresenter(context: Context, uuid: String, userName: String?, listener: ConversationListener?) {
    fun checkUnreadMessages() {}
    interface ConversationListener { fun onAgentOffline(); fun refreshMenu(); fun onUnreadStatus(status: Boolean) }
    abstract class ConversationListenerAdapter : ConversationListener {
        override fun onAgentOffline() {}
        override fun refreshMenu() {}
        override fun onUnreadStatus(status: Boolean) {}
    }
}
