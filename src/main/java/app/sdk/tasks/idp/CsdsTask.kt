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
import com.evdedex.infra.network.request.CsdsRequest

/**
 * CSDS task for retrieving and caching CSDS domain information.
 * 
 * Responsible for retrieving the CSDS domain map from the EvdeDex backend services
 * and caching it for subsequent use by other SDK components.
 * 
 * @param brandId The EvdeDex brand ID
 * @param csdsDomain The CSDS domain to use for the request
 * @param config The SDK configuration
 * @param authParams The authentication parameters
 * @param callback The callback for handling results and errors
 * @param nextTask The next task in the chain to execute after CSDS retrieval
 */
class CsdsTask(
    private val brandId: String,
    private val csdsDomain: String,
    private val config: SdkConfig,
    private val authParams:LPAuthenticationParams?,
    private val callback: ErrorCallback<out SessionInfo, Exception>,
    private val nextTask: Task
) : Task {
    
    /**
     * Executes the CSDS domain retrieval task.
     * Retrieves the CSDS domain map and caches it for subsequent use.
     * 
     * @param map Optional parameters map
     */
    override fun execute(map: Map<String, Any?>) {
        LPLogger.INSTANCE.info(TAG, "executeNextTask: Starting CSDSTask")
        
        // When authParams is null, which is how the factory always builds this task, null is
        // passed in place of its domain list.
        CsdsRequest(csdsDomain, brandId, authParams?.certificateKeys, object : com.evdedex.infra.e_2<HashMap<String, String>, Exception> {
            // A failed request reports CSDS_ERROR and ends the chain. nextTask is not run.
            override fun a(error: Exception?) {
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000000E, "onError: ", error)
                MessagingSdk.INSTANCE.manager.post(Runnable {
                    callback.onError(
                        SdkError.CSDS_ERROR,
                        error
                    )
                })
            }

            override fun onSuccess(csdsDomainMap: HashMap<String, String>?) {
                // A null or empty map is treated as failure and reported with a null error, so an
                // empty result never advances the chain.
                if (!csdsDomainMap.isNullOrEmpty()) {
                    LPLogger.INSTANCE.info(TAG, csdsDomainMap.toString())
                    
                    // Cache the CSDS domain map
                    config.setCsdsDomains(csdsDomainMap)
                    
                    // The map is stored before the chain continues, so every later task runs after
                    // config holds the CSDS domains. No map is forwarded to the next task.
                    LPLogger.INSTANCE.debug(TAG, "Calling the next request...")
                    // Continue to the next task in the chain
                    nextTask.execute()
                } else {
                    LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000000D, "execute: Received empty CSDS domain map")
                    MessagingSdk.INSTANCE.manager.post(Runnable { callback.onError(SdkError.CSDS_ERROR, null) })
                }
            }
        }).execute()
    }
    
    companion object {
        /** Log tag for this task */
        private const val TAG = "CSDSTask"
    }
}
