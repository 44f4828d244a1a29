/*
 * Brings up the chat SDK once per process and keeps what the chat screen needs from that start.
 * initialize() keeps the application context and the caller's callback, then hands client settings
 * from ApiEndpoints and initListener to EvdeDexSdk.initialize. On SDK success the listener starts
 * the registration service and asks MessagingSdk for an engagement. engagementListener then stores
 * campaign info from the reply and calls the saved callback. buildWelcomeParams() later puts that
 * campaign info into the conversation params. The listeners share context, successCallback,
 * initialized and campaignInfo, and context is lateinit, so initialize() must run before any code
 * that reads it.
 */
package rest.com.rest.evdedex

import android.content.Context
import android.content.Intent
import android.util.Log
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.infra.model.MessageOption
import org.json.JSONArray
import sdk.mobile.monitoring.params.MonitoringParams
import app.sdk.MessagingSdk
import app.sdk.api.EvdeDexSdk
import app.sdk.callbacks.EngagementCallback
import app.sdk.callbacks.SdkError
import app.sdk.engagement.EngagementRequest
import app.sdk.model.PageInfo
import rest.com.rest.util.ApiEndpoints

object EvdeDexManager {

    private val TAG: String = EvdeDexManager::class.java.simpleName

    /**
     * Only a successful engagement sets this to true. reset() clears it, and an engagement error
     * leaves it false.
     */
    private var initialized = false
    private lateinit var context: Context
    /**
     * Holds only the latest callback. A second initialize() before the first one finishes replaces
     * it, so the listeners call only that later caller.
     */
    private var successCallback: SuccessCallback? = null

    /**
     * Stays null until an engagement reply carries at least one engagement detail.
     * buildWelcomeParams() passes it on even while it is null.
     */
    private var campaignInfo: CampaignInfo? = null

    private fun startRegistrationService() {
        val intent = Intent(context, EvdeDexRegistrationIntentService::class.java)
        context.startService(intent)
    }

    fun buildWelcomeParams(): ConversationViewParams {
        val conversationViewParams = ConversationViewParams()
        conversationViewParams.setCampaignInfo(campaignInfo)
        val welcomeMessage = LPWelcomeMessage("Welcome to Northwind, I'm your Digital Assistant. I can help with general questions about your super. \n\nTo get started, click on 'View options' below.")
        conversationViewParams.setWelcomeMessage(welcomeMessage)
        val quickRepliesOptionsList: MutableList<MessageOption> = ArrayList()
        val quickReplyItem = MessageOption("View options", "View options")
        quickRepliesOptionsList.add(quickReplyItem)
        // A failure here is only printed. The params are still returned, with the welcome message
        // already set.
        try {
            conversationViewParams.welcomeMessage.addQuickReplies(quickRepliesOptionsList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return conversationViewParams
    }

    /**
     * Always a one-item list holding a default EngagementRequest.
     */
    fun buildCampaignList(): List<EngagementRequest> {
        val list = ArrayList<EngagementRequest>()
        val engagementRequest = EngagementRequest()
        list.add(engagementRequest)
        return list
    }

    fun buildAuthParams(): LPAuthenticationParams {
        return LPAuthenticationParams(com.evdedex.infra.auth.AuthType.UN_AUTH)
    }

    /**
     * Builds the monitoring params passed with the engagement call: null first argument, one
     * capabilities array and an empty events array.
     */
    fun buildEngagementRequest(): MonitoringParams {

                var events = JSONArray()

                var capabilities = JSONArray("[app]")

                return MonitoringParams(null, capabilities, events)

    }

    interface SuccessCallback {
        fun success()
    }

    fun initialize(context: Context, callback: SuccessCallback?) {
        // Keeping the application context rather than the caller's context stops this long-lived
        // object from holding an Activity.
        this.context = context.applicationContext
        successCallback = callback

        // Once initialized, the callback runs at once and the SDK is not started again.
        if (initialized) {
            callback?.success()
        } else {
            val clientConfig = com.evdedex.infra.MonitoringInitParams(ApiEndpoints.appClientId)
            val initParams = com.evdedex.infra.InitEvdeDexProperties(
                    ApiEndpoints.sourceId,
                    ApiEndpoints.apiHost,
                    clientConfig,
                    initListener)

            // Each call made while not yet initialized starts the SDK again. For example, two
            // calls before the first success lead to two initialize requests.
            EvdeDexSdk.initialize(this.context, initParams)
        }
    }

    /**
     * Clears only the flag; campaignInfo and the saved callback remain. The next initialize() runs
     * the whole SDK start again.
     */
    fun reset() {
        initialized = false
    }

    fun isInitialized() = initialized

    fun storeCampaignInfo(response: PageInfo) {

        // Only the first engagement detail is read. A null or empty list leaves any earlier
        // campaignInfo as it was.
        response.engagementDetails?.takeIf { it.isNotEmpty() }?.let {

            val campaignId      = it[0].campaignId.toLong()
            val engagementId    = it[0].engagementId.toLong()
            val contextId       = it[0].contextId
            val connectorId     = it[0].connectorId
            val sessionId       = response.sessionId
            val visitorId       = response.visitorId

            this.campaignInfo = CampaignInfo(
                campaignId,
                engagementId,
                contextId,
                connectorId,
                sessionId,
                visitorId
            )
        }
    }

    // Once the SDK is initialized, registers the device and requests the engagement.
    private val initListener = object : com.evdedex.infra.InitOutcomeCallback {
        // After a failed start the callback is never called and initialized stays false.
        override fun onInitFailed(e: Exception) {
            Log.e(TAG, "onInitFailed: " + e.message)
        }

        override fun onInitSucceed() {
            startRegistrationService()
            MessagingSdk.INSTANCE.getEngagement(context, buildCampaignList(), buildEngagementRequest(), engagementListener)
        }

    }


    private val engagementListener = object : EngagementCallback {
        override fun onSuccess(response: PageInfo) {
            // Stored before the callback runs, so a caller that builds welcome params inside
            // success() sees the new campaign info.
            storeCampaignInfo(response)
            initialized = true
            successCallback?.success()
        }

        // The chat still opens, without campaign info; initialized stays false, so the next
        // initialize() asks for the engagement again.
        override fun onError(errorType: SdkError, e: Exception?) {
            Log.e(TAG, "onError: " + e?.message)
            successCallback?.success()
        }
    }

}
