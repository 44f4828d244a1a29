/*
 * Base for commands authenticated by the member's session key. The bearer value is built once and
 * added, along with a JSON Content-Type, before any subclass init runs.
 */
package rest.com.rest.supermatch.command

import rest.com.rest.MemberSessionManager
import rest.com.rest.network.AuthenticatedCommand

/**
 * Authenticated command that sends the member's session key as its bearer token
 */
abstract class PrimaryBearerCommand(actionId: Int): AuthenticatedCommand(actionId) {

    /**
     * Declared above init so it is set before addAuthHeaders reads it, because Kotlin runs
     * initializers from top to bottom.
     */
    private val token = "Bearer ${MemberSessionManager.getInstance().sessionKey}"

    init {
        addAuthHeaders()
    }

    private fun addAuthHeaders() {
        addCustomHeader("Authorization", getAuthenticationToken())
        addCustomHeader("Content-Type", "application/json")
    }

    override fun getAuthenticationToken(): String {
        return token
    }
}
