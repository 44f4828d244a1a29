/*
 * Holds the state of an onboarding flow and runs its network steps as chains of callbacks, each
 * publishing ResultState values to one of five LiveData streams that the UI observes. The status
 * chain goes token, member, TFN status and, only when no TFN is required, KYC status; refresh()
 * enters it at the first step whose data the session manager lacks. A second chain starts with
 * resendCode(), whose response supplies instanceId; submitCode() then exchanges the code for a
 * session key and searches funds. onItemSelected() records the chosen funds and onClear() submits
 * them as a rollover. Request headers are switched on at construction and off, together with the
 * session, when the view model is cleared.
 */
package rest.com.rest.supermatch.onboarding

import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rest.com.rest.MemberSessionManager
import rest.com.rest.RestApplication
import rest.com.rest.api.SuperMatchService
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.error.SuperMatchError
import rest.com.rest.supermatch.callback.SuperMatchResponseCallback
import rest.com.rest.supermatch.callback.SuperMatchServiceImpl
import rest.com.rest.supermatch.kyc.document.menu.KycDocumentMenuData
import rest.com.rest.supermatch.network.model.DocumentStatus
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.network.model.KycReason
import rest.com.rest.supermatch.network.model.KycStatus
import rest.com.rest.supermatch.network.model.KycStatusResponse
import rest.com.rest.supermatch.network.model.MemberData
import rest.com.rest.supermatch.network.model.RolloverFund
import rest.com.rest.supermatch.network.model.SearchFundsResponse
import rest.com.rest.supermatch.network.model.SuperFund
import rest.com.rest.supermatch.network.model.SuperMatchMFATokenRequest
import rest.com.rest.supermatch.network.model.SuperMatchMFATokenResponse
import rest.com.rest.supermatch.network.model.SuperMatchNeoTokenResponse
import rest.com.rest.supermatch.network.model.SuperMatchOTPResponse
import rest.com.rest.supermatch.network.model.SuperMatchRolloverRequest
import rest.com.rest.supermatch.network.model.SuperMatchRolloverResponse
import rest.com.rest.supermatch.network.model.TfnStatus
import rest.com.rest.supermatch.network.model.TfnStatusSuccessResponse
import rest.com.rest.supermatch.rollover.SuperMatchRolloverViewData
import rest.com.rest.supermatch.search.SuperSearchViewData

/**
 * Both dependencies have defaults, so the UI can construct it with no arguments while tests pass
 * their own service and session manager.
 */
class SuperMatchOnboardingViewModel(private val service: SuperMatchService = SuperMatchServiceImpl(),
                                    private val sessionManager: MemberSessionManager = MemberSessionManager.getInstance()) :
    ViewModel(), SuperMatchActions {

    /**
     * Every write to these streams uses postValue, so callbacks may run on any thread and
     * observers still receive updates on the main thread.
     */
    private val _stateLiveData = MutableLiveData<ResultState<SuperMatchStatusViewData>>()
    private val _documentsLiveData = MutableLiveData<KycDocumentMenuData>()
    private val _otpStateLiveData = MutableLiveData<ResultState<Unit>>()
    private val _searchLiveData = MutableLiveData<ResultState<SuperSearchViewData>>()
    private val _rolloverLiveData = MutableLiveData<ResultState<SuperMatchRolloverViewData>>()
    val stateLiveData: LiveData<ResultState<SuperMatchStatusViewData>>
        get() = _stateLiveData
    val documents: LiveData<KycDocumentMenuData>
        get() = _documentsLiveData
    val otpStatusLiveData: LiveData<ResultState<Unit>>
        get() = _otpStateLiveData
    val searchStateLiveData: LiveData<ResultState<SuperSearchViewData>>
        get() = _searchLiveData
    val rolloverStateLiveData: LiveData<ResultState<SuperMatchRolloverViewData>>
        get() = _rolloverLiveData

    var tfnStatus = TfnStatus.UNDEFINED
    /**
     * Kept between passes: tfnCallback copies the current kycStatus into its success state, so a
     * KYC status from an earlier pass stays visible until dismiss() resets it.
     */
    var kycStatus = KycStatus.UNDEFINED
    /**
     * The setter posts, so the getter only returns the new map once that post has been dispatched;
     * until then it returns the previous value, or the empty menu if nothing was ever set.
     */
    private var documentMenuState: KycDocumentMenuData
        get() = _documentsLiveData.value ?: KycDocumentMenuData.empty
        set(value) = _documentsLiveData.postValue(value)
    /**
     * Falls back to the empty search data whenever the stream holds no value or its current state
     * carries no data.
     */
    private var currentSearchData: SuperSearchViewData
        get() = _searchLiveData.value?.data ?: SuperSearchViewData.empty
        set(value) = _searchLiveData.postValue(ResultState.Success(value))
    /**
     * Set only by a successful OTP response and sent back in the MFA token request.
     */
    var instanceId = ""

    /**
     * refresh() compares this against SuperMatchMemberData.empty to decide whether the member
     * still has to be fetched.
     */
    val superMatchMember: SuperMatchMemberData
        get() = sessionManager.supermatchProfile


    private val tfnCallback = object : SuperMatchResponseCallback<TfnStatusSuccessResponse>() {
        override fun onSuccess(data: TfnStatusSuccessResponse) {
            tfnStatus = data.tfnStatusValue
            // When no TFN is required the chain goes on to fetch the KYC status. Any other status
            // ends the chain here with reason UNDEFINED, so the UI shows the TFN step before KYC.
            if (tfnStatus == TfnStatus.TFN_NOT_REQUIRED) {
                loadKycStatus()
            } else {
                _stateLiveData.postValue(
                    ResultState.Success(SuperMatchStatusViewData(tfnStatus, kycStatus, KycReason.UNDEFINED))
                )
            }
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            _stateLiveData.postValue(ResultState.UnknownError(errorMessage, errorCode))
        }

        override fun onSuperMatchError(error: SuperMatchError) {
            _stateLiveData.postValue(ResultState.RegisteredError(error))
        }
    }

    private val kycCallback = object : SuperMatchResponseCallback<KycStatusResponse>() {
        override fun onSuccess(data: KycStatusResponse) {
            kycStatus = data.kycStatus
            // Publishes the filtered documents for the document menu before the status, which
            // carries the reason computed from the same response.
            documentMenuState = KycDocumentMenuData(data.filteredDocuments)
            _stateLiveData.postValue(
                ResultState.Success(SuperMatchStatusViewData(tfnStatus, kycStatus, data.getKycReason()))
            )
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            _stateLiveData.postValue(ResultState.UnknownError(errorMessage, errorCode))
        }

        override fun onSuperMatchError(error: SuperMatchError) {
            _stateLiveData.postValue(ResultState.RegisteredError(error))
        }
    }

    private val memberCallback = object : SuperMatchResponseCallback<MemberData>() {
        override fun onSuccess(data: MemberData) {
            // Storing the profile in the session manager lets a later refresh() skip straight to
            // the TFN step.
            sessionManager.supermatchProfile =
                SuperMatchMemberData(
                    data.id,
                    data.givenNames,
                    data.familyName,
                    data.mobileNumber,
                    data.dateOfBirth
                )
            loadTfnStatus()
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            _stateLiveData.postValue(ResultState.UnknownError(errorMessage, errorCode))
        }

        override fun onSuperMatchError(error: SuperMatchError) {
            _stateLiveData.postValue(ResultState.RegisteredError(error))
        }
    }

    private val neoTokenCallback = object : GenericCommandPlainCallback<SuperMatchNeoTokenResponse>() {
        override fun onSuccess(response: SuperMatchNeoTokenResponse?) {
            // The access token from this response is stored as the refresh token that refresh()
            // checks, then the member is loaded.
            sessionManager.refreshToken = response?.accessToken
            loadMember()
        }

        override fun onError(response: SuperMatchNeoTokenResponse?, errorMessage: String?, errorCode: Int) {
            // A null message becomes the empty string so the error state always has a non-null
            // text.
            _stateLiveData.postValue(ResultState.UnknownError(errorMessage ?: "", errorCode))
        }
    }

    private val otpCallback = object : SuperMatchResponseCallback<SuperMatchOTPResponse>() {
        override fun onSuccess(data: SuperMatchOTPResponse) {
            instanceId = data.instanceId
            _otpStateLiveData.postValue(ResultState.Success(Unit))
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            _otpStateLiveData.postValue(ResultState.UnknownError(errorMessage, errorCode))
        }

        override fun onSuperMatchError(error: SuperMatchError) {
            _otpStateLiveData.postValue(ResultState.RegisteredError(error))
        }
    }

    private val mfaCallback = object : SuperMatchResponseCallback<SuperMatchMFATokenResponse>() {
        override fun onSuccess(data: SuperMatchMFATokenResponse) {
            Log.d(LOG_TAG, "MFA Token received")
            // The session key has to be set before searchFunds() runs, because that search is the
            // next request sent. A failure here lands on the search stream, so one observer sees
            // the whole path from code entry to search result.
            sessionManager.setSessionKey(data.accessToken)
            searchFunds()
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            _searchLiveData.postValue(ResultState.UnknownError(errorMessage, errorCode))
        }

        override fun onSuperMatchError(error: SuperMatchError) {
            _searchLiveData.postValue(ResultState.RegisteredError(error))
        }
    }

    private val searchCallback = object : SuperMatchResponseCallback<SearchFundsResponse>() {
        override fun onSuccess(data: SearchFundsResponse) {
            _searchLiveData.postValue(ResultState.Success(SuperSearchViewData(data)))
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            _searchLiveData.postValue(ResultState.UnknownError(errorMessage, errorCode))
        }

        override fun onSuperMatchError(error: SuperMatchError) {
            _searchLiveData.postValue(ResultState.RegisteredError(error))
        }
    }

    private val rolloverCallback = object : SuperMatchResponseCallback<SuperMatchRolloverResponse>() {
        override fun onSuccess(data: SuperMatchRolloverResponse) {
            // selectedFunds is read when the response arrives, so the view data pairs the response
            // with the current selection, not a copy taken when the request was sent.
            _rolloverLiveData.postValue(
                ResultState.Success(
                    SuperMatchRolloverViewData(
                        data,
                        currentSearchData.selectedFunds
                    )
                )
            )
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            _rolloverLiveData.postValue(ResultState.UnknownError(errorMessage, errorCode))
        }

        override fun onSuperMatchError(error: SuperMatchError) {
            _rolloverLiveData.postValue(ResultState.RegisteredError(error))
        }
    }

    init {
        // Paired with configureHeaders(false) in onCleared(), so the headers are switched on for
        // as long as this view model lives.
        RestApplication.getHelper().configureHeaders(true)
        // Posts Initial so observers start from a known state before any request has been made.
        _stateLiveData.postValue(ResultState.Initial())
    }

    @VisibleForTesting
    fun buildMfaTokenRequest(otp: Int): SuperMatchMFATokenRequest {
        // resendCode() must have succeeded first so that instanceId holds the value from the OTP
        // response; otherwise the initial value is sent.
        return SuperMatchMFATokenRequest(otp, instanceId)
    }

    private fun buildRolloverRequest(): SuperMatchRolloverRequest {
        // Reads currentSearchData each time, so this request uses the funds selected most recently
        // through onItemSelected().
        val conversationId = currentSearchData.response.conversationId
        val fundList = mutableListOf<RolloverFund>()
        // Each fund's position in the selection becomes its index: for selected funds A then B,
        // the list is RolloverFund(A.usi, A.memberReferenceNumber, 0) and RolloverFund(B.usi,
        // B.memberReferenceNumber, 1). No selection gives an empty list.
        currentSearchData.selectedFunds.forEachIndexed { index: Int, superFund: SuperFund ->
            fundList.add(RolloverFund(superFund.usi, superFund.memberReferenceNumber, index))
        }
        return SuperMatchRolloverRequest(conversationId, fundList)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the session drops the stored token, profile and session key, so a new instance
        // of this view model restarts the status chain from the token step.
        RestApplication.getHelper().configureHeaders(false)
        sessionManager.clearSession()
    }

    private fun loadKycStatus() {
        // Each load step posts Loading before its request, so the state stream shows Loading
        // between the steps of the chain.
        _stateLiveData.postValue(ResultState.Loading())
        service.fetchProducts(kycCallback)
    }

    private fun loadMember() {
        _stateLiveData.postValue(ResultState.Loading())
        service.getMember(memberCallback)
    }

    private fun loadNeoToken() {
        _stateLiveData.postValue(ResultState.Loading())
        service.fetchFunds(neoTokenCallback)
    }

    private fun loadTfnStatus() {
        _stateLiveData.postValue(ResultState.Loading())
        service.fetchSearchResults(tfnCallback)
    }

    // Resumes the chain token -> member -> TFN status at the first missing step
    override fun refresh() {
        val refreshToken = sessionManager.getRefreshToken()
        // A null or empty token both count as absent. Otherwise a missing member profile starts at
        // the member step, and with both present only the TFN status is fetched again.
        if (refreshToken.isNullOrEmpty()) {
            loadNeoToken()
        } else if (superMatchMember == SuperMatchMemberData.empty) {
            loadMember()
        } else {
            loadTfnStatus()
        }
    }

    override fun dismiss() {
        // Only the statuses and the state stream are reset; the token, member profile and document
        // menu stay, so the next refresh() resumes at the TFN step.
        tfnStatus = TfnStatus.UNDEFINED
        kycStatus = KycStatus.UNDEFINED
        _stateLiveData.postValue(ResultState.Initial())
    }

    override fun onSelected(document: Pair<DocumentType, DocumentStatus>) {
        // Copies the map and replaces the entry for that document type, then posts a new menu
        // object rather than changing the current one.
        val menuState = documentMenuState.map.toMutableMap()
        menuState.put(document.first, document.second)
        documentMenuState = KycDocumentMenuData(menuState)
    }

    override fun resendCode() {
        // OTP progress has its own stream, so resending a code does not disturb the status or
        // search states.
        _otpStateLiveData.postValue(ResultState.Loading())
        service.fetchAccounts(otpCallback)
    }

    override fun submitCode(code: Int) {
        // Loading is posted on the search stream because a successful verification goes straight
        // on to searchFunds(), which posts no Loading of its own.
        _searchLiveData.postValue(ResultState.Loading())
        service.verifyMfaToken(buildMfaTokenRequest(code), mfaCallback)
    }

    fun searchFunds() {
        // The result, or the error, is posted to the search stream by searchCallback.
        service.fetchPolicies(searchCallback)
    }

    override fun onItemSelected(searchViewData: SuperSearchViewData) {
        // Posted as a Success state, so observers of the search stream also receive the updated
        // selection.
        currentSearchData = searchViewData
    }

    override fun onClear() {
        _rolloverLiveData.postValue(ResultState.Loading())
        // The request is built at this point from the current selection and conversation id; the
        // outcome is posted to the rollover stream.
        service.submitRollover(buildRolloverRequest(), rolloverCallback)
    }

    companion object {
        val LOG_TAG = SuperMatchOnboardingViewModel::class.java.simpleName
    }

}
