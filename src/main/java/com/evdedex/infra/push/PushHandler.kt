package com.evdedex.infra.push

import com.evdedex.infra.model.PushMessage

/**
 * Reads the chat push messages cached in [PushMessagePreferences]; a push's data is its message id.
 */
object PushHandler {

    /** True after the member tapped a chat notification that has not been shown yet. */
    fun hasPendingPushMessage(): Boolean = PushMessagePreferences.isPushNotificationClicked()

    fun getPendingPushData(): String? = PushMessagePreferences.getClickedNotificationId()

    fun getLatestPushData(brandId: String): String? = PushMessagePreferences.getLatestPushMessageId(brandId)

    fun getPushMessage(data: String, brandId: String): PushMessage? = PushMessagePreferences.getCachedPushMessage(data, brandId)

    fun getMessage(data: String?, brandId: String): String = PushMessagePreferences.getMessage(data, brandId)

    fun getMessageId(data: String?, brandId: String): String? = data
}
