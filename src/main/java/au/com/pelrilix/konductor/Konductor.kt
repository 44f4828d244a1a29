/*
 * Holds the SDK's shared managers and its active configuration, which is set once through setup.
 * An invalid Config reports SDK_NOT_CONFIGURED to the optional callback and leaves config
 * unchanged. Otherwise setup stores the config, initializes preferences and then the app-status
 * manager, and reports success.
 */
package au.com.pelrilix.konductor

import android.content.Context

import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.cms.CMSManager
import au.com.pelrilix.konductor.config.Config
import au.com.pelrilix.konductor.helper.PreferenceHelper
import au.com.pelrilix.konductor.inbox.InboxManager
import au.com.pelrilix.konductor.messages.InAppMessagesManager
import au.com.pelrilix.konductor.model.Error
import au.com.pelrilix.konductor.push.PushManager
import au.com.pelrilix.konductor.registration.RegistrationManager
import au.com.pelrilix.konductor.status.AppStatusManager

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object Konductor {
    @JvmField
    var config: Config? = null

    /**
     * Managers are created on first access to this object, before setup runs, so they exist even
     * without a valid config.
     */
    @JvmField
    val pushManager = PushManager.getInstance()

    @JvmField
    val updateManager = AppStatusManager.getInstance()

    @JvmField
    val cmsManager = CMSManager.instance

    @JvmField
    val inboxManager = InboxManager.getInstance()

    @JvmField
    val inAppManager = InAppMessagesManager.getInstance()

    @JvmField
    val registrationManager = RegistrationManager.getInstance()

    @JvmStatic
    fun setup(context: Context, connectConfig: Config, defaultCallback: DefaultCallback? = null) {
        if (!connectConfig.isValid) {
            // The message is empty, so callers can tell this case apart only by its error code.
            defaultCallback?.failure(Error.SDK_NOT_CONFIGURED, "")
            return
        }

        config = connectConfig

        // Runs before updateManager.init, which is handed this same helper, so the helper already
        // has its context.
        PreferenceHelper.instance.init(context)
        updateManager.init(connectConfig.appUpdateConfig, PreferenceHelper.instance)

        defaultCallback?.success()
    }
}
