/*
 * Extension functions on Context for notification state and settings, biometric prompts and
 * capability, a device description, a persisted device identifier, and launching dial, view and
 * email intents. Only getOrCreateUdid keeps state: it reads the udid through ModelManager and
 * stores a fresh one when none is found. The intent launchers handle failure differently:
 * dialPhoneNumber returns false on any exception, openUri logs parse and missing-activity errors,
 * sendEmail shows a toast, and openNotificationSettings does not catch anything.
 */
@file:JvmName("ContextKt")

package rest.com.rest.util.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import biometric.BiometricAuthenticator
import biometric.BiometricUtils
import rest.com.rest.R
import rest.com.rest.dao.MemberUDID
import rest.com.rest.network.ModelManager
import java.util.UUID

/**
 * Returns true if the user has enabled notifications for the app.
 */
fun Context.areNotificationsEnabled2(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

/**
 * Creates a biometric prompt with default texts from string resources
 */
fun Context.buildBiometricPrompt(): BiometricAuthenticator =
        BiometricAuthenticator.Builder(this)
                .withTitle(getString(R.string.biometric_title))
                .withSubtitle("")
                .withDescription(getString(R.string.biometric_subtitle_enable))
                .withNegativeButtonText(getString(R.string.cancel))
                .build()

/**
 * Returns a formatted string for the device information
 */
fun Context.getDeviceType(): String {
    return String.format(
            getString(R.string.device_type),
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.MODEL
    )
}

/**
 * Returns the stored device udid if present, else generates a new one and stores it
 */
fun Context.getOrCreateUdid(): String {
    return when {
        // A non-empty stored udid is returned as is, and no new identifier is generated.
        ModelManager.getInstance(this).udid != "" -> ModelManager.getInstance(this).udid
        else -> {
            // Any stored record is cleared before the new one is inserted.
            ModelManager.getInstance(this).removeUDID()
            val uuid = UUID.randomUUID().toString()
            val udid = MemberUDID(uuid)
            ModelManager.getInstance(this).insertUDID(udid)
            // Returns the plain UUID string, which is the same value wrapped in the stored
            // MemberUDID.
            uuid
        }
    }
}

/**
 * Open this app's notification settings
 */
fun Context.openNotificationSettings() {
    val intent = Intent()
    // From Android O the package is passed through EXTRA_APP_PACKAGE. Lollipop to Nougat use the
    // "app_package" and "app_uid" extras instead. Older versions fall back to the app details
    // screen, addressed by a package: URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + packageName)
    }
    // Nothing is caught here, so an ActivityNotFoundException reaches the caller.
    startActivity(intent)
}

fun Context.canUseBiometrics(): Boolean {
    // Below Android M this returns false without querying the hardware.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        BiometricUtils.hasBiometricHardware(this)
    } else false
}

/**
 * Opens the external dialer activity (i.e. the device's dialer) with the specified phone number,
 * prefixing it with tel: if it isn't already
 */
fun Context.dialPhoneNumber(phoneNumber: String): Boolean {
    return try {
        // For example, "123" becomes "tel:123", while "tel:123" is left unchanged.
        val formattedNumber = (if (phoneNumber.startsWith("tel:")) {
            ""
        } else {
            "tel:"
        }) + phoneNumber
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(formattedNumber)))
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Context.openUri(uri: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        startActivity(intent)
    } catch (e: ParseException) {
        // Falls back to a message naming the URI when the exception has none.
        Log.e("Open URI", e.message ?: "ParseException : $uri")
    } catch (e: ActivityNotFoundException) {
        Log.e("Open URI", e.message ?: "ActivityNotFoundException : $uri")
    }
}

fun Context.sendEmail(emailUrl: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(emailUrl)
    }

    val mailTitle = "Send email using"
    // Wrapping the intent in a chooser makes the user pick an app each time.
    val chooser = Intent.createChooser(intent, mailTitle)
    try {
        startActivity(chooser)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "There is no email application installed.", Toast.LENGTH_SHORT).show()
    }
}
