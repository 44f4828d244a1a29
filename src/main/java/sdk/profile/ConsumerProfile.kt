/*
 * Holds a consumer's optional profile fields, filled through a fluent Builder and converted to
 * UserProfile by toModel. Every construction, whether through the builder or directly, logs a
 * verbose description from the init block.
 */
package sdk.profile

import com.evdedex.infra.logging.LPLogger
import com.evdedex.messaging.model.UserProfile

data class ConsumerProfile constructor(
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val phoneNumber: String?,
    val avatarUrl: String?
) {

    /**
     * The argument order here differs from this class's constructor, with phone number placed
     * before nickname.
     */
    fun toModel(): UserProfile = UserProfile(firstName, lastName, phoneNumber, nickname, avatarUrl)


    /**
     * Every field starts as null, and any field left unset stays null in the built profile. Each
     * setter returns the same builder for chaining, so a repeated call to one setter overwrites
     * its earlier value.
     */
    class Builder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var nickname: String? = null
        private var avatarUrl: String? = null
        private var phoneNumber: String? = null

        /**
         * Set the user's phone number.
         */
        fun setPhoneNumber(phoneNumber: String?): Builder {
            this.phoneNumber = phoneNumber
            return this
        }

        /**
         * Sets the user's first name.
         *
         * @param firstName user first name.
         */
        fun setFirstName(firstName: String?): Builder {
            this.firstName = firstName
            return this
        }

        /**
         * Sets the user's last name.
         *
         * @param lastName user last name.
         */
        fun setLastName(lastName: String?): Builder {
            this.lastName = lastName
            return this
        }

        /**
         * Sets the user nick name.
         */
        fun setNickname(nickname: String?): Builder {
            this.nickname = nickname
            return this
        }

        /**
         * Set user avatar url
         */
        fun setAvatarUrl(avatarUrl: String?): Builder {
            this.avatarUrl = avatarUrl
            return this
        }

        fun build(): ConsumerProfile {
            // The fields are passed in constructor order, with nickname before phone number,
            // unlike the order used in toModel.
            return ConsumerProfile(firstName, lastName, nickname, phoneNumber, avatarUrl)
        }
    }

    /**
     * This runs for every instance, including those made by the data class copy function, because
     * copy calls the constructor.
     */
    init {
        LPLogger.INSTANCE.verbose(TAG, "Built a ${LPLogger.INSTANCE.describe(this)}")
    }

    companion object {
        private const val TAG = "ConsumerProfile"
    }
}
