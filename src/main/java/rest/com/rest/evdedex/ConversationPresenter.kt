package rest.com.rest.evdedex

import android.content.Context
import android.util.Log
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.infra.e_2
import com.evdedex.messaging.model.AgentData
import app.events.b_2
import d.e.messaging.q0
import app.sdk.api.c_2
import d.e.e.v0.a.f.a.a_2
import rest.com.rest.MemberSessionManager
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.ApiEndpoints

class ConversationPresenter
constructor(private val context: Context, private val uuid: String, private val userName: String?,
            private val listener: ConversationListener?) {

    private var visible = true
    private var ended = false
    private var chatActive = false
    private var agentTyping = false
    private var agentOnline = false

    // Each handler updates the flags before calling refreshMenu, so the listener reads the new
    // values.
    private val eventListener = object : b_2() {

        // Sets chatActive without refreshMenu, so the menu only reflects it on the next refresh.
        override fun B(convData: LPConversationData) {
            chatActive = true
        }

        override fun L() {
            agentTyping = true
            listener?.refreshMenu()

            super.L()
        }

        // J and C set visible, agentOnline and ended to exact opposites, keeping the three in
        // lockstep.
        override fun J() {
            visible = true
            agentOnline = true
            ended = false

            listener?.refreshMenu()
        }

        override fun N(conversationId: String) {
            agentTyping = false
            listener?.refreshMenu()
        }

        override fun H(agentData: AgentData) {}

        override fun y(agentData: AgentData) {}

        override fun t() {
            agentTyping = false
            listener?.refreshMenu()

            super.t()
        }

        override fun v() {
            agentTyping = false
            listener?.refreshMenu()
        }

        override fun s(type: q0, message: String) {}

        // The status value is not consulted; onAgentOffline fires for either value.
        override fun A(status: Boolean) {
            listener?.onAgentOffline()
        }

        override fun C() {
            visible = false
            agentOnline = false
            ended = true

            listener?.refreshMenu()
        }

        override fun q(convData: LPConversationData) {
            chatActive = false

            listener?.refreshMenu()
        }

        override fun w() {}

        override fun M(recording: Boolean) {}

        override fun p(locationSharing: Boolean) {}

    }

    // Two independent asynchronous queries with no ordering between them. A failure of the first
    // leaves its flags unchanged.
    private fun checkConversationState() {
        c_2.d(object : e_2<Boolean, Exception> {
            override fun onSuccess(isEmpty: Boolean) {
                // For example, isEmpty=false gives visible=true, agentOnline=true and ended=false.
                visible = isEmpty.not()
                agentOnline = isEmpty.not()
                ended = isEmpty

                listener?.refreshMenu()
            }

            override fun a(exception: Exception) {}

        })

        c_2.c(object : e_2<Boolean, Exception> {
            override fun onSuccess(isOpen: Boolean) {
                // Any successful answer marks the chat active; isOpen is not consulted. Only
                // failure clears the flag.
                chatActive = true

                listener?.refreshMenu()
            }

            override fun a(exception: Exception) {
                chatActive = false

                listener?.refreshMenu()
            }

        })
    }

    private fun sendMemberInfo(userName: String?) {
        val userId: String
        val firstName: String
        val lastName: String
        val displayName: String
        val imageUrl: String

        val member = MemberSessionManager.getInstance().currentMember
        if (member != Member.INVALID) {
            firstName = member.getVeryFirstName()
            userId = member.getMemberId()
            // For example, family name "Smith" becomes "Smith |AUTH|".
            lastName = member.getFamilyName() + " |AUTH|"
            displayName = member.getMemberId()
            imageUrl = member.getMemberId()
        } else {
            // Without a valid member, uuid stands in for both userId and imageUrl, and a null
            // userName becomes an empty first name.
            firstName = userName ?: ""
            userId = uuid
            lastName = ""
            displayName = ""
            imageUrl = uuid
        }

        val profile = a_2()
            .c(firstName)
            .d(lastName)
            .e(displayName)
            .b(userId)
            .f(imageUrl)
            .a()

        c_2.u(profile)
    }

    // showConversationFragment runs synchronously on this call, after the listener is registered
    // and the profile sent. The state checks may still be pending.
    fun start(showConversationFragment: () -> Unit) {
        checkConversationState()
        c_2.t(eventListener)
        sendMemberInfo(userName)

        showConversationFragment()
    }

    fun checkUnreadMessages() {
        c_2.i(ApiEndpoints.apiHost, object : e_2<Int, Exception> {
            override fun onSuccess(result: Int?) {
                Log.e("checkUnreadMessages", "Messages: " + result)

                // A null or zero count reports false; for example, 3 reports true.
                listener?.onUnreadStatus(result?.let { it > 0 } ?: false)
            }

            override fun a(e: Exception?) {
                Log.e("checkUnreadMessages", "Failed")

                // Failure also reports false, so callers cannot tell it apart from having no
                // unread messages.
                listener?.onUnreadStatus(false)
            }

        })
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun isEnded(): Boolean {
        return ended
    }

    fun isChatActive(): Boolean {
        return chatActive
    }

    fun isAgentOnline(): Boolean {
        return agentOnline
    }

    fun isAgentTyping(): Boolean {
        return agentTyping
    }

    fun getListener(): ConversationListener? {
        return listener
    }

    // Values set here are overwritten by the next SDK event or state check.
    fun setEnded(ended: Boolean) {
        this.ended = ended
    }

    fun setChatActive(chatActive: Boolean) {
        this.chatActive = chatActive
    }

    fun setAgentOnline(agentOnline: Boolean) {
        this.agentOnline = agentOnline
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setAgentTyping(agentTyping: Boolean) {
        this.agentTyping = agentTyping
    }

    interface ConversationListener {
        fun onAgentOffline()
        fun refreshMenu()
        fun onUnreadStatus(status: Boolean)
    }

    // Empty defaults let implementers override only the callbacks they need.
    abstract class ConversationListenerAdapter : ConversationListener {

        override fun onAgentOffline() {}

        override fun refreshMenu() {}

        override fun onUnreadStatus(status: Boolean) {}

    }

}
