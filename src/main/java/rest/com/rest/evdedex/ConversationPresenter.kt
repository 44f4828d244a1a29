/*
 * Tracks a chat session's state for a screen's menu. Five boolean flags are set by SDK events
 * arriving through eventListener, by the two open-conversation checks and by the public setters,
 * and are read back through the is-getters. start wires everything up in a fixed order: it queries
 * the SDK for urgent and open conversations, registers eventListener, sends the consumer profile,
 * then runs the caller's callback. Most flag changes end with listener?.refreshMenu() so the
 * caller can redraw from the getters, while unread counts go separately to onUnreadStatus. Every
 * listener call is null-safe, so a presenter built without a listener still keeps its flags.
 */
package rest.com.rest.evdedex

import android.content.Context
import android.util.Log
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.infra.e_2
import com.evdedex.messaging.model.AgentData
import app.events.ConversationListener.NoOpConversationListener
import d.e.messaging.ConnectionFailure
import app.sdk.api.EvdeDexSdk
import sdk.profile.ConsumerProfile
import rest.com.rest.MemberSessionManager
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.ApiEndpoints

class ConversationPresenter
constructor(private val context: Context, private val uuid: String, private val userName: String?,
            private val listener: ConversationListener?) {

    // visible starts true and the other four flags start false, so the getters have an answer
    // before any SDK callback arrives.
    private var visible = true
    private var ended = false
    private var chatActive = false
    private var agentTyping = false
    private var agentOnline = false

    // Extends the no-op base so that only events touching a flag or the listener carry code, and
    // the empty overrides leave their events without effect. The SDK can call it only after start
    // has registered it.
    private val eventListener = object : NoOpConversationListener() {

        override fun onConversationStarted(convData: LPConversationData) {
            chatActive = true
        }

        override fun onCsatLaunched() {
            // agentTyping stays true from CSAT launch until the survey is submitted, dismissed or
            // skipped, and each of those three handlers clears it.
            agentTyping = true
            listener?.refreshMenu()

            super.onCsatLaunched()
        }

        // onConversationMarkedUrgent and onConversationMarkedNormal set visible, agentOnline and
        // ended to exact opposites, keeping the three in lockstep.
        override fun onConversationMarkedUrgent() {
            visible = true
            agentOnline = true
            ended = false

            listener?.refreshMenu()
        }

        override fun onCsatSubmitted(conversationId: String, starRating: Int) {
            agentTyping = false
            listener?.refreshMenu()
        }

        override fun onAgentDetailsChanged(agentData: AgentData) {}

        override fun onAgentAvatarTapped(agentData: AgentData) {}

        override fun onCsatDismissed() {
            agentTyping = false
            listener?.refreshMenu()

            super.onCsatDismissed()
        }

        override fun onCsatSkipped() {
            agentTyping = false
            listener?.refreshMenu()
        }

        override fun onErrorType(type: ConnectionFailure, message: String) {}

        override fun onOfflineHoursChanged(status: Boolean) {
            // Only forwards the event and ignores status, so onAgentOffline fires whether status
            // is true or false.
            listener?.onAgentOffline()
        }

        override fun onConversationMarkedNormal() {
            visible = false
            agentOnline = false
            ended = true

            listener?.refreshMenu()
        }

        override fun onConversationResolved(convData: LPConversationData) {
            // Clears the flag that onConversationStarted set; checkOpenConversations can also set
            // it either way.
            chatActive = false

            listener?.refreshMenu()
        }

        override fun onConversationFragmentClosed() {}

        override fun onAgentTyping(recording: Boolean) {}

        override fun onConnectionChanged(locationSharing: Boolean) {}

    }

    private fun checkConversationState() {
        // The two queries write disjoint flags, so whichever answers first does not change the
        // other's result.
        EvdeDexSdk.checkOpenUrgentConversations(object : e_2<Boolean, Exception> {
            override fun onSuccess(isUrgent: Boolean) {
                // As onConversationMarkedUrgent and onConversationMarkedNormal: for example,
                // isUrgent=true gives visible=true, agentOnline=true and ended=false.
                visible = isUrgent
                agentOnline = isUrgent
                ended = isUrgent.not()

                listener?.refreshMenu()
            }

            override fun a(exception: Exception) {}

        })

        EvdeDexSdk.checkOpenConversations(object : e_2<Boolean, Exception> {
            override fun onSuccess(isOpen: Boolean) {
                // A successful answer sets the chat active from isOpen. Failure clears the flag.
                chatActive = isOpen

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

        // A logged-in member, meaning anything other than Member.INVALID, supplies the names and
        // id; otherwise guest values come from userName and uuid. For example, with no member and
        // userName null, firstName is "" and userId is uuid.
        val member = MemberSessionManager.getInstance().currentMember
        if (member != Member.INVALID) {
            firstName = member.getVeryFirstName()
            userId = member.getMemberId()
            // The family name gets the " |AUTH|" suffix, so "Smith" becomes "Smith |AUTH|"; guests
            // get an empty last name instead.
            lastName = member.getFamilyName() + " |AUTH|"
            displayName = member.getMemberId()
            imageUrl = member.getMemberId()
        } else {
            firstName = userName ?: ""
            userId = uuid
            lastName = ""
            displayName = ""
            imageUrl = uuid
        }

        val profile = ConsumerProfile.Builder()
            .setFirstName(firstName)
            .setLastName(lastName)
            .setNickname(displayName)
            .setAvatarUrl(userId)
            .setPhoneNumber(imageUrl)
            .build()

        EvdeDexSdk.setUserProfile(profile)
    }

    // The flags are plain assignments, and the checks are issued before eventListener is
    // registered, so whichever callback writes a flag last decides its value.
    // showConversationFragment runs last, after the profile has been handed to the SDK.
    fun start(showConversationFragment: () -> Unit) {
        checkConversationState()
        EvdeDexSdk.setCallbackListener(eventListener)
        sendMemberInfo(userName)

        showConversationFragment()
    }

    fun checkUnreadMessages() {
        EvdeDexSdk.getUnreadMessageCount(ApiEndpoints.apiHost, object : e_2<Int, Exception> {
            override fun onSuccess(result: Int?) {
                Log.e("checkUnreadMessages", "Messages: " + result)

                // A null or zero count reports false, while a count of 3 reports true.
                listener?.onUnreadStatus(result?.let { it > 0 } ?: false)
            }

            override fun a(e: Exception?) {
                Log.e("checkUnreadMessages", "Failed")

                // A failed query reports no unread messages, so the caller always gets exactly one
                // answer per call.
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

    // These setters change a flag without calling refreshMenu, and the next SDK event or check
    // result may overwrite the value.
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

    // Lets a caller override only the callbacks it needs; the others do nothing.
    abstract class ConversationListenerAdapter : ConversationListener {

        override fun onAgentOffline() {}

        override fun refreshMenu() {}

        override fun onUnreadStatus(status: Boolean) {}

    }

}
