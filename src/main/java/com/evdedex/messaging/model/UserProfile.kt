package com.evdedex.messaging.model

import com.evdedex.infra.logging.LPLogger

/**
 * Information about the user of a certain user profile identity.
 *
 * @param firstName Optional value that represents a user first name
 * @param lastName Optional value that represents a user last name
 * @param phoneNumber Optional value representing the user’s phone number
 * @param nickname Optional value representing the user’s nickname
 * @param avatarUrl Optional value representing the URL referencing the user’s avatar image
 */
data class UserProfile(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val nickname: String?,
    val avatarUrl: String?
) {
    init {
        // Runs on every construction, including copy(), because copies also go through the
        // constructor.
        LPLogger.INSTANCE.verbose("UserProfile", "Built a ${LPLogger.INSTANCE.describe(this)}")
    }

    /**
     * Empty companion so extension functions can be called on UserProfile itself.
     */
    companion object
}
