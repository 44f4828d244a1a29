package app.sdk.tasks.idp

import com.evdedex.infra.errors.ErrorCode

import com.evdedex.infra.logging.LPLogger

import app.sdk.MessagingSdk
import app.sdk.callbacks.ErrorCallback
import app.sdk.callbacks.SdkError
import app.sdk.config.SdkConfig
import app.sdk.model.SessionInfo
import app.sdk.tasks.Task
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.e_2
import org.json.JSONArray

/**
 * Connector ID retrieval task for authenticated SDK setup.
 * 
 * Responsible for retrieving the connector ID from the ACCDN service
 * based on the identity provider configuration.
 * 
 * @param brandId The EvdeDex brand ID
 * @param authParams The authentication parameters containing IDP configuration
 * @param config The SDK configuration
 * @param callback The callback for handling results and errors
 * @param nextTask The next task in the chain to execute after connector ID retrieval
 */
class AccdnConnectorTask(
    private val brandId: String,
    private val authParams: LPAuthenticationParams,
    private val config: SdkConfig,
    private val callback: ErrorCallback<out SessionInfo, Exception>,
    private val nextTask: Task
) : Task {

    /**
     * Executes the ACCDN connector ID retrieval task.
     * Retrieves the appropriate connector ID based on the identity provider configuration.
     * 
     * @param map Parameters passed from the previous task (not used)
     */
    override fun execute(map: Map<String, Any?>) {
        
        // A null or blank issuer skips the ACCDN lookup. The next task is then run without a map,
        // so no "connectorId" is passed on.
        val issuerName = getIssuerName()
        if (issuerName == null) {
            // If no issuer name is provided, skip connector task and move to the next one
            nextTask.execute()
            return
        }
        
        LPLogger.INSTANCE.info(TAG, "executeNextTask: Starting ACCDNConnectorsTask")
        
        val domainsList = authParams.certificateKeys
        // A null or empty domain counts as missing. That reports ACCDN_ERROR and ends the chain,
        // because nextTask is not run.
        val domain = config.getAccdnDomain().takeIf { !it.isNullOrEmpty() }
            
        if (domain == null) {
            handleError(Exception("Domain not found"))
        } else {
            // Create and execute the ACCDN connectors request
            com.evdedex.infra.network.request.AccdnConnectorsRequest(
                domain,
                brandId,
                domainsList,
                object : e_2<String, Exception> {
                    override fun onSuccess(response: String?) {
                        LPLogger.INSTANCE.info(TAG, "Successfully got connector information: $response")
                        
                        // An empty body still counts as success. The chain continues, but without
                        // a "connectorId" entry.
                        if (response.isNullOrEmpty()) {
                            // If no response, move to next task
                            nextTask.execute()
                        } else {
                            // Malformed JSON, or an element that is not an object, throws here.
                            // The error is reported as ACCDN_ERROR and the chain stops.
                            try {
                                // Parse the response to extract connector ID
                                val connectorsArray = JSONArray(response)
                                val connectorId = extractConnectorId(connectorsArray)
                                
                                // Create data map and proceed to next task
                                val data = mutableMapOf<String, Any?>()
                                // The key is set even when no connector matched, so the next task
                                // can find "connectorId" mapped to null.
                                data["connectorId"] = connectorId
                                nextTask.execute(data)
                            } catch (e: Exception) {
                                onConnectorError(e)
                            }
                        }
                    }
                    
                    // This is the failure callback, and error may be null. As with every error
                    // path here, nextTask is never run.
                    override fun a(error: Exception?) {
                        onConnectorError(error)
                    }
                }
            ).execute()
        }
    }
    
    /**
     * Extracts the connector ID from the JSON response.
     * 
     * @param connectorsArray Array of connector configurations
     * @return The connector ID that matches the issuer name
     */
    private fun extractConnectorId(connectorsArray: JSONArray): String? {
        return findMatchingConnectorId(connectorsArray)
    }
    
    /**
     * Handles errors during connector ID retrieval.
     * 
     * @param e The exception that occurred
     */
    private fun onConnectorError(e: Exception?) {
        handleError(e)
    }
    
    /**
     * Finds the connector ID that matches the specified issuer display name.
     * 
     * @param subConnectors Array of connector configurations
     * @return The connector ID if found, null otherwise
     */
    private fun findMatchingConnectorId(subConnectors: JSONArray): String? {
        // execute already returned when this is null, so in practice it is non-null here. The
        // check guards direct calls.
        val issuerName = getIssuerName()
        
        // The array is scanned in order and the first match wins, so a later duplicate issuer name
        // is ignored.
        for (i in 0 until subConnectors.length()) {
            val connector = subConnectors.getJSONObject(i)
            // Entries lacking "id" or "configuration" are skipped. A "configuration" that is not a
            // JSON object throws instead.
            if (connector.has("id") && connector.has("configuration")) {
                val configuration = connector.getJSONObject("configuration")
                
                // Check if issuer display name matches
                if (issuerName != null && 
                    configuration.has("issuerDisplayName") &&
                    issuerName.equals(configuration.getString("issuerDisplayName"), ignoreCase = true)) {
                    
                    // toString turns a numeric id into text, e.g. 42 becomes "42".
                    val connectorId = connector.get("id").toString()
                    LPLogger.INSTANCE.info(TAG, "Found valid connector id of $issuerName: $connectorId")
                    return connectorId
                }
            }
        }
        return null
    }
    
    /**
     * Gets the issuer name from authentication parameters.
     * 
     * @return The issuer name if available and not blank, null otherwise
     */
    private fun getIssuerName(): String? {
        // Blank names are treated like an absent one, e.g. "  " yields null.
        return authParams.clientId?.takeIf { it.isNotBlank() }
    }
    
    /**
     * Handles errors that occur during connector ID retrieval.
     * 
     * @param error The exception that occurred
     */
    private fun handleError(error: Exception?) {
        // error may be null, in which case the message ends in "null".
        val reason = "Failed to get connector information: $error"
        LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000163, reason)
        // The callback is posted through the SDK manager rather than invoked on the thread that
        // delivered the response.
        MessagingSdk.INSTANCE.manager.post(Runnable {
            callback.onError(SdkError.ACCDN_ERROR, error)
        })
    }
    
    companion object {
        /** Log tag for this task */
        private const val TAG = "ACCDNConnectorsTask"
    }
}
