package au.com.pelrilix.konductor.config;

import androidx.annotation.NonNull;

import au.com.pelrilix.konductor.inbox.InboxConfig;
import au.com.pelrilix.konductor.messages.InAppMessagesConfig;

/**
 * The type Config to be used with Konductor
 *
 */
public class Config {

    private String xAppKey;
    private AppStatusConfig appUpdateConfig;
    private PushNotificationsConfig pushNotificationsConfig;
    private InboxConfig inboxConfig;
    private InAppMessagesConfig inAppMessagesConfig;
    private RegistrationConfig registrationConfig;


    /**
     * Gets app key value.
     *
     * @return the app key value
     */
    public String getAppKey() {
        return xAppKey;
    }

    /**
     * Gets app update config.
     *
     * @return the app update config
     */
    public AppStatusConfig getAppUpdateConfig() {
        return appUpdateConfig;
    }

    /**
     * Gets in app messages config.
     *
     * @return the in app messages config
     */
    public InAppMessagesConfig getInAppMessagesConfig() {
        return inAppMessagesConfig;
    }

    /**
     * Gets inbox config.
     *
     * @return the inbox config
     */
    public InboxConfig getInboxConfig() {
        return inboxConfig;
    }

    /**
     * Gets push notifications config.
     *
     * @return the push notifications config
     */
    public PushNotificationsConfig getPushNotificationsConfig() {
        return pushNotificationsConfig;
    }

    /**
     * Gets registration config.
     *
     * @return the registration config
     */
    public RegistrationConfig getRegistrationConfig() {
        return registrationConfig;
    }

    /**
     * Is in app messages config set boolean.
     *
     * @return the boolean
     */
    public boolean isInAppMessagesConfigSet() {
        // These checks test only for null. The contents of a set config are not validated.
        return inAppMessagesConfig != null;
    }

    /**
     * Is inbox config set boolean.
     *
     * @return the boolean
     */
    public boolean isInboxConfigSet() {
        return inboxConfig != null;
    }

    /**
     * Is push config set boolean.
     *
     * @return the boolean
     */
    public boolean isPushConfigSet() {
        return pushNotificationsConfig != null;
    }

    /**
     * Is registration config set boolean.
     *
     * @return the boolean
     */
    public boolean isRegistrationConfigSet() {
        return registrationConfig != null;
    }

    /**
     * Is config valid boolean.
     *
     * @return true if config was valid
     */
    public final boolean isValid(){
        // Needs a non-empty app key and an AppStatusConfig that passes its own isValid. Push,
        // inbox, in-app message and registration configs are optional and never checked here, so a
        // config with none of them is valid. Final, so subclasses cannot override this check.
        return xAppKey != null && !xAppKey.isEmpty() && appUpdateConfig != null && appUpdateConfig.isValid();
    }

    /**
     * Private, so instances come only from Builder.create.
     */
    private Config(String mXAppKey, AppStatusConfig mAppUpdateConfig, PushNotificationsConfig mPushNotificationsConfig,
                   InboxConfig mInboxConfig, InAppMessagesConfig mInAppMessagesConfig, RegistrationConfig mRegistrationConfig) {
        xAppKey = mXAppKey;
        appUpdateConfig = mAppUpdateConfig;
        pushNotificationsConfig = mPushNotificationsConfig;
        inboxConfig = mInboxConfig;
        inAppMessagesConfig = mInAppMessagesConfig;
        this.registrationConfig = mRegistrationConfig;
    }

    /**
     * The type Builder.
     */
    public static class Builder {
        /**
         * The optional configs stay null unless their setters are called. A null value makes the
         * matching is*Set method return false.
         */
        private String mXAppKey;
        private AppStatusConfig mAppUpdateConfig;
        private PushNotificationsConfig mPushNotificationsConfig;
        private InboxConfig mInboxConfig;
        private InAppMessagesConfig mInAppMessagesConfig;
        private RegistrationConfig mRegistrationConfig;


        /**
         * Instantiates a new Builder.
         *
         * @param appKey             the app key
         * @param appStatusConfig    the app status config
         */
        public Builder(@NonNull String appKey, @NonNull AppStatusConfig appStatusConfig) {
            // The two required parts are stored without checks. @NonNull does not stop null or
            // empty values at runtime.
            mXAppKey = appKey;
            mAppUpdateConfig = appStatusConfig;
        }

        /**
         * Build the config.
         *
         * @return the config
         */
        public Config create(){
            // Builds without calling isValid, so an invalid config can be created. Callers have to
            // check isValid themselves.
            return new Config(mXAppKey, mAppUpdateConfig, mPushNotificationsConfig, mInboxConfig, mInAppMessagesConfig, mRegistrationConfig);
        }

        /**
         * Sets in app messages config.
         *
         * @param inAppMessagesConfig the in app messages config
         * @return the builder
         */
        public Builder setInAppMessagesConfig(InAppMessagesConfig inAppMessagesConfig) {
            // Accepts null. Passing null clears an earlier value and leaves that feature unset.
            mInAppMessagesConfig = inAppMessagesConfig;
            return this;
        }

        /**
         * Set inbox config.
         *
         * @param inboxConfig the inbox config
         * @return the builder
         */
        public Builder setInboxConfig(InboxConfig inboxConfig) {
            mInboxConfig = inboxConfig;
            return this;
        }

        /**
         * Set push notifications config builder.
         *
         * @param pushNotificationsConfig the push notifications config
         * @return the builder
         */
        public Builder setPushNotificationsConfig(PushNotificationsConfig pushNotificationsConfig) {
            mPushNotificationsConfig = pushNotificationsConfig;
            return this;
        }

        /**
         * Set registration config builder.
         *
         * @param registrationConfig the registration config
         * @return the builder
         */
        public Builder setRegistrationConfig(RegistrationConfig registrationConfig) {
            // Accepts null. Passing null makes isRegistrationConfigSet return false.
            mRegistrationConfig = registrationConfig;
            return this;
        }
    }
}
