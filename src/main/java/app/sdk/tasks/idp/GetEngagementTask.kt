package app.sdk.tasks.idp

import com.evdedex.infra.logging.LPLogger

import android.content.Context
import app.sdk.callbacks.EngagementCallback
import app.sdk.engagement.EngagementRequest
import app.sdk.listeners.ConnectionListener
import app.sdk.request.GetEngagementRequest
import app.sdk.tasks.Task

/**
 * Engagement task for retrieving engagement information from the backend.
 * 
 * Responsible for requesting engagement information from the EvdeDex backend
 * services. This is the final task in the initialization chain.
 * 
 * @param context The Android application context
 * @param engagements The list of engagements to request
 * @param listener The connection listener for SDK connection events
 * @param callbackHandler The callback for handling engagement results and errors
 */
class GetEngagementTask(
    private val context: Context,
    private val engagements: List<EngagementRequest>?,
    private val listener: ConnectionListener?,
    private val callbackHandler: EngagementCallback
) : Task {
    
    /**
     * Executes the engagement retrieval task.
     * Creates and starts the engagement request with the provided parameters.
     * 
     * @param map Optional parameters map containing the token and other parameters
     */
    override fun execute(map: Map<String, Any?>) {
        // This is always the last step, so it runs nothing after itself. Outcomes go through
        // callbackHandler via the request.
        LPLogger.INSTANCE.info(TAG, "executeNextTask: Starting GetEngagementTask")
        
        // Extract the token from the map if available
        val tokenValue = map["token"]
        // Only a non-empty String is used. A missing key, another type or "" all leave token null,
        // and the request is still sent without it. Other keys such as "connectorId" are ignored.
        val token = if (tokenValue is String && tokenValue.length > 0) {
            tokenValue
        } else {
            null
        }
        // Create and execute the engagement request
        GetEngagementRequest(
            context = context,
            engagements = engagements,
            listener = listener,
            token = token,
            callback = callbackHandler
        ).execute()
    }
    
    companion object {
        /** Log tag for this task */
        private const val TAG = "GetEngagementTask"
    }
}
