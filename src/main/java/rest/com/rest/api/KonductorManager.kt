package rest.com.rest.api

import rest.com.rest.MemberSessionManager
import rest.com.rest.inbox.PushRegistration

/**
 * Joins the signed-in member to Konductor's registration (its default manager). Until that
 * registration is confirmed the member counts as pre-confirmed.
 */
class KonductorManager private constructor() {

    val isPreConfirmedUser: Boolean
        get() = !PushRegistration.isRegistered()

    fun registerDefaultManager() {
        val member = MemberSessionManager.getInstance().member ?: return
        PushRegistration.register(member.veryFirstName, member.memberId, object : PushRegistration.PushCallback {
            override fun success() {}
            override fun failure() {}
        })
    }

    companion object {
        private val sharedInstance by lazy { KonductorManager() }

        @JvmStatic
        fun getInstance(): KonductorManager = sharedInstance
    }
}
