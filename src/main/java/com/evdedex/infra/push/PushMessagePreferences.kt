/*
 * Caches push message fields per brand in a private SharedPreferences file and rebuilds them into
 * PushMessage objects. Each per-message value lives under a composite key built by createKey, and
 * most string values pass through DBEncryptionHelper.decrypt on read. A string set under all_ids
 * lists message ids; getLatestPushMessageId and clearExpiredPushMessages walk it, calling
 * getCachedPushMessage for each id. init must run first, since every accessor goes through the
 * nullable preferences handle and otherwise yields defaults or null. Separate global keys hold the
 * push type and clicked-notification state, which cleanUp resets.
 */
package com.evdedex.infra.push

import android.content.Context
import android.content.SharedPreferences
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.database.DBEncryptionHelper
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.model.PushMessage
import com.evdedex.infra.utils.EncryptionVersion

object PushMessagePreferences {
    private const val TAG = "PushMessagePreferences"

    /**
     * Name of the preferences file; changing it leaves data already stored under the old name
     * unreachable.
     */
    private const val PREFERENCES_NAME: String = "lp_push_message_shared_pref"

    /**
     * Field-name prefixes that createKey combines with a message id and brand id; each must match
     * the name used when the value was written, or reads fall back to their defaults.
     */
    private const val PREF_KEY_ID = "id"
    private const val PREF_KEY_TIME_CREATED = "time_created"
    private const val PREF_KEY_COLLAPSE_KEY = "collapse_key"
    private const val PREF_KEY_CONVERSATION_ID = "conversationId"
    private const val PREF_KEY_MESSAGE = "message"
    private const val PREF_KEY_TITLE = "title"
    private const val PREF_KEY_AGENT_NAME = "agentName"
    private const val PREF_KEY_AGENT_PID = "agentPid"
    private const val PREF_KEY_TRANSACTION_ID = "transactionId"
    private const val PREF_KEY_NORMALIZED_EVENT_TIME = "event"
    private const val PREF_KEY_BACKEND_SERVICE = "backendService"
    private const val PREF_KEY_LE_ENGAGEMENT_ID = "leEngagementId"
    private const val PREF_KEY_LE_CAMPAIGN_ID = "leCampaignId"
    private const val PREF_KEY_IS_OUTBOUND_CAMPAIGN = "isOutboundCampaign"
    private const val PREF_KEY_LOOK_BACK_PERIOD = "lookBackPeriod"

    /**
     * Global keys, not passed through createKey, so one value is shared by all brands.
     */
    private const val PREF_KEY_ALL_IDS = "all_ids"

    private const val PREF_KEY_PUSH_TYPE = "key_push_type"
    private const val PREF_KEY_CLICKED_NOTIFICATION_ID = "clicked_notification_id"

    private const val PREF_KEY_IS_PUSH_NOTIFICATION_CLICKED = "is_push_notification_clicked"

    /**
     * Null until init; every access uses a safe call, so before init reads give defaults or null
     * and writes are dropped without error.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Only the first call takes effect; later calls with another Context keep the existing handle.
     */
    fun init(context: Context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
    }

    /**
     * Returns the id of the newest unexpired cached message for the brand, or null when no ids are
     * stored or none qualify. Ids with no stored message text drop out in mapNotNull because
     * getCachedPushMessage returns null for them. Example: ids a (timestamp 100) and b (timestamp
     * 200, expired) yield a's id. The result is the decrypted stored id field, not the set entry
     * itself.
     */
    fun getLatestPushMessageId(brandId: String): String? {
        val storedIds = storedIds ?: return null

        return storedIds
            .asSequence()
            .mapNotNull { pushMessageId -> getCachedPushMessage(pushMessageId, brandId) }
            .filterNot { pushMessage -> pushMessage.isExpired }
            .maxByOrNull { it.timestamp }
            ?.messageId
    }

    /**
     * The set returned by getStringSet must not be mutated, which is why clearExpiredPushMessages
     * works on a copy.
     */
    private val storedIds: MutableSet<String>?
        get() = preferences?.getStringSet(PREF_KEY_ALL_IDS, null)

    /**
     * Expired messages are pruned first, then the clicked flag and clicked id are removed; push
     * type and the remaining ids stay.
     */
    fun cleanUp(brandId: String) {
        LPLogger.INSTANCE.debug(TAG, "cleanUp: Cleaning up PushMessage preferences.")
        clearExpiredPushMessages(brandId)
        preferences?.edit()
            ?.remove(PREF_KEY_IS_PUSH_NOTIFICATION_CLICKED)
            ?.remove(PREF_KEY_CLICKED_NOTIFICATION_ID)
            ?.apply()
    }

    /**
     * Removes every key in the file, including all brands' messages, the id list and the push
     * type.
     */
    fun clearAll() {
        LPLogger.INSTANCE.debug(TAG, "clearAll: Clearing all data of PushMessage preferences")
        preferences?.edit()?.clear()?.apply()
    }

    fun setPushType(pushType: String) {
        preferences?.edit()?.putString(PREF_KEY_PUSH_TYPE, pushType)?.apply()
    }

    /**
     * Empty string both before init and when no type was ever set.
     */
    val pushType: String
        get() = preferences?.getString(PREF_KEY_PUSH_TYPE, "") ?: ""

    /**
     * A null messageId makes the key null, so the lookup falls back to the empty default, which is
     * what reaches decrypt.
     */
    fun getMessage(messageId: String?, brandId: String): String {
        return DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(messageId?.let { createKey(brandId, it, PREF_KEY_MESSAGE) }, "")
        )
    }

    /**
     * Removes only this brand's per-message keys; the id stays in all_ids, so a caller must drop
     * it from that set itself, as clearExpiredPushMessages does.
     */
    fun clearPushMessage(brandId: String, messageId: String) {
        LPLogger.INSTANCE.debug(
            TAG,
            "clearPushMessage: Clearing PushMessage with id: $messageId from preferences"
        )

        preferences?.edit()
            ?.remove(createKey(brandId, messageId, PREF_KEY_ID))
            ?.remove(createKey(brandId, messageId, PREF_KEY_TIME_CREATED))
            ?.remove(createKey(brandId, messageId, PREF_KEY_COLLAPSE_KEY))
            ?.remove(createKey(brandId, messageId, PREF_KEY_CONVERSATION_ID))
            ?.remove(createKey(brandId, messageId, PREF_KEY_MESSAGE))
            ?.remove(createKey(brandId, messageId, PREF_KEY_TITLE))
            ?.remove(createKey(brandId, messageId, PREF_KEY_AGENT_NAME))
            ?.remove(createKey(brandId, messageId, PREF_KEY_AGENT_PID))
            ?.remove(createKey(brandId, messageId, PREF_KEY_TRANSACTION_ID))
            ?.remove(createKey(brandId, messageId, PREF_KEY_NORMALIZED_EVENT_TIME))
            ?.remove(createKey(brandId, messageId, PREF_KEY_BACKEND_SERVICE))
            ?.remove(createKey(brandId, messageId, PREF_KEY_LE_ENGAGEMENT_ID))
            ?.remove(createKey(brandId, messageId, PREF_KEY_LE_CAMPAIGN_ID))
            ?.remove(createKey(brandId, messageId, PREF_KEY_IS_OUTBOUND_CAMPAIGN))
            ?.remove(createKey(brandId, messageId, PREF_KEY_LOOK_BACK_PERIOD))
            ?.apply()
    }

    /**
     * @param pushKey constant String value
     * @return "pushKey::messageId::brandId"
     */
    private fun createKey(brandId: String, messageId: String, pushKey: String): String {
        // Example: pushKey "message", messageId "42", brandId "b1" gives "message::42::b1".
        return pushKey + "::" + messageId + "::" + brandId
    }

    /**
     * @return transactionId
     */
    fun getTransactionId(messageId: String?, brandId: String): String? {
        // Unlike getMessage, the default here is null, so an absent value passes null to decrypt.
        return DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(messageId?.let { createKey(brandId, it, PREF_KEY_TRANSACTION_ID) }, null)
        )
    }


    /**
     * @param messageId payload key value
     * @param brandId   brandId key for saving in prefs
     * @return PushMessage object
     */
    fun getCachedPushMessage(messageId: String, brandId: String): PushMessage? {
        // Stays null unless a message text is found below.
        var pushMessage: PushMessage? = null

        if (preferences == null) {
            LPLogger.INSTANCE.error(
                TAG,
                ErrorCode.ERR_00000151,
                "getCachedPushMessage: PushMessage preferences is not initialized"
            )
            // Returning null lets callers such as getLatestPushMessageId skip the id instead of
            // failing.
            return null
        }
        val message: String? = DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(createKey(brandId, messageId, PREF_KEY_MESSAGE), "")
        )

        // The message text alone decides whether a message exists; a null or empty decrypt result
        // returns null even when other fields are stored.
        if (!message.isNullOrEmpty()) {
            val agentName: String? = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(createKey(brandId, messageId, PREF_KEY_AGENT_NAME), "")
            )

            pushMessage = PushMessage(brandId, agentName, message)

            val backendService: String? = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(
                    createKey(
                        brandId,
                        messageId,
                        PREF_KEY_BACKEND_SERVICE
                    ), ""
                )
            )
            pushMessage.setBackendService(backendService)

            pushMessage.messageId = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(createKey(brandId, messageId, PREF_KEY_ID), "")
            )

            // A missing timestamp reads as 0, so such a message ranks oldest in
            // getLatestPushMessageId.
            pushMessage.timestamp =
                preferences?.getLong(createKey(brandId, messageId, PREF_KEY_TIME_CREATED), 0L)

            pushMessage.collapseKey = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(createKey(brandId, messageId, PREF_KEY_COLLAPSE_KEY), "")
            )

            pushMessage.conversationId = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(
                    createKey(
                        brandId,
                        messageId,
                        PREF_KEY_CONVERSATION_ID
                    ), ""
                )
            )

            // ttl is read from the look-back-period key and is -1 when absent.
            pushMessage.ttl =
                preferences?.getLong(createKey(brandId, messageId, PREF_KEY_LOOK_BACK_PERIOD), -1L)

            // category is read from the agent pid key.
            pushMessage.category = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(createKey(brandId, messageId, PREF_KEY_AGENT_PID), "")
            )

            // notificationId is read from the transaction id key, the same stored value
            // getTransactionId decrypts.
            pushMessage.notificationId = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(
                    createKey(
                        brandId,
                        messageId,
                        PREF_KEY_TRANSACTION_ID
                    ), ""
                )
            )

            val leCampaignId: String? = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(
                    createKey(
                        brandId,
                        messageId,
                        PREF_KEY_LE_CAMPAIGN_ID
                    ), ""
                )
            )

            val leEngagementId: String? = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(
                    createKey(
                        brandId,
                        messageId,
                        PREF_KEY_LE_ENGAGEMENT_ID
                    ), ""
                )
            )

            // The !! cannot fail here because preferences was checked non-null above and is never
            // reset to null; a missing flag reads as false.
            val isOutboundCampaign = preferences?.getBoolean(
                createKey(
                    brandId,
                    messageId,
                    PREF_KEY_IS_OUTBOUND_CAMPAIGN
                ), false
            )!!

            // Campaign info is set only when both campaign ids decrypt to numeric strings.
            val campaignId = leCampaignId?.toLongOrNull()
            val engagementId = leEngagementId?.toLongOrNull()
            // Example: "123" and "456" give CampaignInfo(123, 456, flag); "abc" or an empty string
            // in either leaves campaignInfo unset.
            if (campaignId != null && engagementId != null) {
                pushMessage.campaignInfo = CampaignInfo(
                    campaignId, engagementId,
                    isOutboundCampaign
                )
            }

            // senderId is read from the title key, and extra below from the key named for the
            // normalized event time.
            pushMessage.senderId = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(createKey(brandId, messageId, PREF_KEY_TITLE), "")
            )

            pushMessage.extra = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                preferences?.getString(createKey(brandId, messageId, PREF_KEY_NORMALIZED_EVENT_TIME), "")
            )
        }

        return pushMessage
    }


    /**
     * Clears all expired push messages and their related data from the preferences
     */
    private fun clearExpiredPushMessages(brandId: String) {
        // Work on a copy: the set returned by SharedPreferences must not be modified in place
        val storedIds = storedIds?.toMutableSet()
        // One editor is opened here; the id set is written through it after the loop.
        val editor = preferences?.edit()
        LPLogger.INSTANCE.debug(TAG, "Stored Push Message Ids: " + LPLogger.INSTANCE.describe(storedIds))

        if (storedIds != null) {
            val iter = storedIds.iterator()
            while (iter.hasNext()) {
                val pushId = iter.next()
                // An id whose message text is missing gives null and stays in the set.
                val pushMessage = getCachedPushMessage(pushId, brandId)
                if (pushMessage != null && pushMessage.isExpired) {
                    LPLogger.INSTANCE.debug(
                        TAG,
                        "clearExpiredPushMessages: Found expired push message in prefs. id: " + LPLogger.INSTANCE.describe(
                            pushId
                        ) + ". Removing related data."
                    )
                    // clearPushMessage opens and applies its own editor, separate from the one
                    // above.
                    clearPushMessage(brandId, pushId)
                    // Removing through the iterator of the copy avoids a
                    // ConcurrentModificationException during the loop.
                    iter.remove()
                }
            }
            // Save all Ids
            editor?.putStringSet(PREF_KEY_ALL_IDS, storedIds)
                ?.apply()

            editor?.apply()
        }
    }

    fun isPushNotificationClicked(): Boolean {
        // False before init or when the flag was never set.
        return preferences?.getBoolean(PREF_KEY_IS_PUSH_NOTIFICATION_CLICKED, false) ?: false
    }

    fun getClickedNotificationId(): String? {
        // The result is never null: an absent id or a missing init gives an empty string.
        return (preferences?.getString(PREF_KEY_CLICKED_NOTIFICATION_ID, "") ?: "").also {
            LPLogger.INSTANCE.debug(TAG, "getClickedNotificationId: Clicked notification id: ${LPLogger.INSTANCE.describe(it)}")
        }
    }
}
