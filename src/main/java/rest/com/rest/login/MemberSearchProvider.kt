package rest.com.rest.login

import rest.com.rest.MemberSessionManager
import rest.com.rest.network.model.member.Member
import rest.com.rest.network.model.member.MemberSearchRequest

/**
 * What the sign-up screens know about the member being looked up: the last search request and
 * the member found.
 */
object MemberSearchProvider {
    fun getSearchRequest(): MemberSearchRequest = MemberAuthenticator.getMemberSearchRequest()

    fun getMember(): Member = MemberSessionManager.getInstance().member

    fun getCurrentMember(): Member = getMember()
}
