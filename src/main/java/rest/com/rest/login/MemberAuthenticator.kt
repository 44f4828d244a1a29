/*
 * Keeps the login flow's shared state in one singleton and starts its network calls. authenticate
 * builds a request from the stored member id, plan code and PIN and hands the reply to
 * AuthenticateCallback, which then calls updateAuthorizationHeader, handleAuthenticated and
 * fetchMember in that order. searchMember makes its argument the shared search request and sends
 * it with a MemberSearchCallback; MemberLookupPresenter edits that request in place. nextScreen
 * picks the next onboarding screen from the step just left and from whether the lock manager's
 * session is active.
 */
package rest.com.rest.login

import app.network.HeaderManager
import rest.com.rest.MemberSessionManager
import rest.com.rest.api.PreferenceStore
import rest.com.rest.api.ServiceLocator
import rest.com.rest.lock.manager.AppLockManager
import rest.com.rest.login.models.AdditionalDataResourceItem
import rest.com.rest.network.model.authenticate.AuthenticateRequest
import rest.com.rest.network.model.authenticate.AuthenticateResponse
import rest.com.rest.network.model.member.Member
import rest.com.rest.network.model.member.MemberSearchRequest

object MemberAuthenticator {
    private var memberSearchRequest: MemberSearchRequest
    private var lockManager: AppLockManager<*>
    private var preferences: PreferenceStore
    private val additionalData: MutableList<AdditionalDataResourceItem>
    /**
     * Set by authenticate. AuthenticateCallback clears it on success and on failure; until then,
     * further authenticate calls do nothing.
     */
    private var authInProgress = false
    fun getMemberSearchRequest(): MemberSearchRequest {
        return memberSearchRequest
    }

    fun setAuthInProgress(authInProgress: Boolean) {
        this.authInProgress = authInProgress
    }

    interface AuthCallback {
        fun onSuccess()
        fun onUnauthorized()
        fun onError()
    }

    interface MemberSearchListener {
        fun onClientError(message: String)
        fun onServerError(message: String)
        fun onNoMatchFound()
        fun onMembersFound(members: ArrayList<Member>)
        fun onMemberSelected()
    }

    /**
     * MemberAuthenticator is a singleton, so the argument can only be this object.
     */
    fun handleAuthenticated(authenticator: MemberAuthenticator, response: AuthenticateResponse) {
        authenticator.saveMemberFromResponse(response)
    }

    private fun hasSession(): Boolean {
        return lockManager.session.isActive
    }

    /**
     * Starts from the session's current member, or from a new Member when that equals
     * Member.INVALID. It then overwrites the plan code, id and reference from the response and
     * stores the result as the session member.
     */
    private fun saveMemberFromResponse(response: AuthenticateResponse) {
        var member = MemberSessionManager.getInstance().currentMember
        if (member == Member.INVALID) {
            member = Member()
        }
        member.planCode = response.planCode
        member.id = response.planMemberId

        member.memberReference = response.planMemberReference
        MemberSessionManager.getInstance().setMember(member)
    }

    /**
     * The credentials come from the PreferenceStore keys MEMBER_ID, PLAN_CODE and PIN_CODE;
     * androidId becomes deviceId and uuid becomes applicationInstanceId.
     */
    fun authenticate(callback: AuthCallback, androidId: String, uuid: String) {
        if (!authInProgress) {
            authInProgress = true
            val memberID = PreferenceStore.getInstance().getString("MEMBER_ID")
            val planCode = PreferenceStore.getInstance().getString("PLAN_CODE")
            val pin = PreferenceStore.getInstance().getString("PIN_CODE")
            val request = AuthenticateRequest()
            request.applicationInstanceId = uuid
            request.deviceId = androidId
            request.pin = pin
            request.planCode = planCode
            request.planMemberId = memberID
            ServiceLocator.getApiService().authenticate(
                request,
                AuthenticateCallback(callback)
            )
        }
    }

    // @formatter:off
    fun nextScreen(sourceScreen: OnboardingStep): OnboardingScreen {
        // Without an active lock session, SPLASH leads to WELCOME and TERMS_CONDITIONS leads to
        // MEMBER_SEARCH; with one, they lead to TERMS_CONDITIONS and LEGAL_DOCUMENTS. The other
        // listed steps have fixed targets, and any unlisted step throws.
        val destination: OnboardingScreen
        when (sourceScreen) {
            OnboardingStep.SPLASH -> destination =
                if (hasSession() == false) OnboardingScreen.WELCOME else OnboardingScreen.TERMS_CONDITIONS
            OnboardingStep.WELCOME -> destination = OnboardingScreen.TERMS_CONDITIONS
            OnboardingStep.TERMS_CONDITIONS -> destination =
                if (hasSession() == false) OnboardingScreen.MEMBER_SEARCH else OnboardingScreen.LEGAL_DOCUMENTS
            OnboardingStep.UPDATE_DETAILS -> destination = OnboardingScreen.LEGAL_DOCUMENTS
            OnboardingStep.LEGAL_DOCUMENTS -> destination = OnboardingScreen.DASHBOARD
            else -> throw NoWhenBranchMatchedException()
        }
        return destination
    }

    // @formatter:on
    fun fetchMember(callback: AuthCallback) {
        // The result reaches callback.onSuccess or onError through MemberFetchCallback.
        ServiceLocator.getApiService().getMember(MemberFetchCallback(callback))
    }

    fun searchMember(listener: MemberSearchListener?, memberRequest: MemberSearchRequest) {
        // Makes memberRequest the shared request returned by getMemberSearchRequest; with a null
        // listener, results go unreported.
        this.memberSearchRequest = memberRequest
        ServiceLocator.getApiService().searchMember(
            memberRequest,
            MemberSearchCallback(memberRequest, listener)
        )
    }

    fun setMemberSearchRequest(request: MemberSearchRequest) {
        memberSearchRequest = request
    }

    fun canRetry(): Boolean {
        // True while the accepted terms version is older than the one required.
        return preferences.getTermsVersionAccepted() < preferences.getTermsVersionRequired()
    }

    fun updateAuthorizationHeader() {
        val headerManager = HeaderManager.getInstance()

        // Locks the shared HeaderManager so that this update does not interleave with other code
        // synchronizing on it. The header value is the session's access token after a Bearer
        // prefix.
        synchronized(headerManager) {
            headerManager.addHeader(
                "Authorization",
                "Bearer " + MemberSessionManager.getInstance().getAccessToken()
            )
        }
    }

    /**
     * Runs once, on first access to the object, and gives every non-null field its starting value.
     */
    init {
        lockManager = AppLockManager.getInstance()
        preferences = PreferenceStore.getInstance()
        additionalData = ArrayList<AdditionalDataResourceItem>()
        memberSearchRequest = MemberSearchRequest()
        authInProgress = false
    }
}
