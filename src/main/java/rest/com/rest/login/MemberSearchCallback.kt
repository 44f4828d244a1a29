/*
 * Turns the member search reply into MemberSearchListener calls, and every call is skipped when
 * the listener is null. A 500 status reports a server error and any other failure a client error,
 * each with the name AnalyticsUtils gives the status code. A successful reply is either narrowed
 * to one member, reported as a list, or checked for contact details.
 */
package rest.com.rest.login

import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.MemberSessionManager
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.login.MemberAuthenticator.MemberSearchListener
import rest.com.rest.network.model.member.MemberResponse
import rest.com.rest.network.model.member.MemberSearchRequest

internal class MemberSearchCallback(
    private val request: MemberSearchRequest,
    private val listener: MemberSearchListener?
) : Command.CommandCallback {
    override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
        val errorMessage = AnalyticsUtils.responseCodeName(baseCommandResult.statusCode)
        if (baseCommandResult.statusCode == 500) {
            if (listener != null) {
                listener!!.onServerError(errorMessage)
            }
        } else {
            if (listener != null) {
                listener!!.onClientError(errorMessage)
            }
        }
    }

    override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
        val response =
            (baseViewModelContainer.allViewModels[0] as List<*>)[0] as MemberResponse
        // With several results and a member reference in the request, the entry whose
        // memberReference equals it is stored and reported as selected. When none matches, or no
        // reference was given, the whole list goes to onMembersFound.
        if (response.hasMoreThanOneResult()) {
            if (request.planMemberReference != null) {
                val member = response.membersResponse?.resource
                    ?.firstOrNull { it.memberReference == request.planMemberReference }

                member?.also {
                    MemberSessionManager.getInstance()
                        .setMember(it)
                    listener?.onMemberSelected()
                } ?: run {
                    listener?.apply {
                        onMembersFound(response.membersResponse.resource)
                    }
                }
            } else if (listener != null) {
                listener.onMembersFound(response.membersResponse.resource)
            }
        } else {
            // A single member counts only if it has an email address or a mobile number. Without
            // either, it is reported as no match and not stored; a null oneMember leads to no
            // listener call.
            val member = response.oneMember
            if (member != null) {
                if (member.hasEmailAddress() || member.hasMobileNumber()) {
                    MemberSessionManager.getInstance()
                        .setMember(member)
                    if (listener != null) {
                        listener.onMemberSelected()
                    }
                } else {
                    if (listener != null) {
                        listener.onNoMatchFound()
                    }
                }
            }
        }
    }
}
