/*
 * Registers the device's Firebase messaging token with the SDK for push. onHandleIntent requests
 * the token and, on success, passes it to registerForPush along with the source id, the API host
 * and the auth params from EvdeDexManager.
 */
package rest.com.rest.evdedex

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.evdedex.infra.e_2
import app.sdk.api.EvdeDexSdk
import rest.com.rest.util.ApiEndpoints

/**
 * Intent service for registering EvdeDex token.
 */
class EvdeDexRegistrationIntentService : IntentService(EvdeDexRegistrationIntentService::class.java.simpleName) {

    private val tag = EvdeDexRegistrationIntentService::class.java.simpleName

    override fun onHandleIntent(intent: Intent?) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A failed token request is dropped without a log. A failed or successful registration
            // is only logged, with no retry.
            if (it.isSuccessful) {
                val regToken = it.result
                EvdeDexSdk.registerForPush(ApiEndpoints.sourceId, ApiEndpoints.apiHost,
                    regToken, EvdeDexManager.buildAuthParams(), object : e_2<Void, Exception> {

                    override fun a(exception: Exception?) {
                        Log.w(tag, "Register token failed ${exception?.message}")
                    }

                    override fun onSuccess(value: Void?) {
                        Log.w(tag, "Register token success")
                    }

                })
            }
        }
    }
}
