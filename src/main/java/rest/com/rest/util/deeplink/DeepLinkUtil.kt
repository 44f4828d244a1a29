/*
 * Turns the referring parameters of an opened link into an activity launch. When the JSON marks a
 * clicked Branch link, the "dlink" value is resolved into a DeepLink, and the screen it opens
 * depends on whether a member session exists. Otherwise the splash screen opens with no extras.
 */
package rest.com.rest.util.deeplink

import android.app.Activity
import android.content.Intent
import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import rest.com.rest.MemberSessionManager
import rest.com.rest.login.SplashActivity
import rest.com.rest.main.MainActivity
import rest.com.rest.navigation.DeepLink

object DeepLinkUtil {

    private val TAG = DeepLinkUtil::class.java.simpleName

    @JvmStatic
    fun open(activity: Activity, referringParams: JSONObject) {

        val intent =
            if (isBranchLink(referringParams)) {
                val link = DeepLink.resolveQuery(getDeepLink(referringParams))
                createIntent(activity, link)
            } else {
                Intent(activity, SplashActivity::class.java)
            }

        activity.startActivity(intent)
    }

    private fun getDeepLink(jsonObject: JSONObject): String? {
        return try {
            // If the "dlink" key is missing, the exception is logged and null is passed on to
            // DeepLink.resolveQuery.
            jsonObject.getString("dlink")
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, e.message ?: "")
            return null
        }
    }

    private fun createIntent(activity: Activity, link: DeepLink?): Intent {

        // With no member, the splash screen still gets the link extras. With a member,
        // MainActivity starts as a new task and clears the activities already in it.
        val intent =
            if (!MemberSessionManager.getInstance().hasMember()) {
                Intent(activity, SplashActivity::class.java)
            } else {
                Intent(activity, MainActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }

        intent.putExtra("EXTRA_MESSAGE_SCREEN", link?.path);
        intent.putExtra("EXTRA_DEEPLINK", link);

        return intent

    }

    private fun isBranchLink(jsonObject: JSONObject): Boolean {
        return try {
            // If the flag is missing, the link is treated as not coming from Branch.
            jsonObject.getBoolean("+clicked_branch_link")
        } catch (e: JSONException) {
            Log.e(TAG, e.message ?: "")
            false
        }
    }
}
