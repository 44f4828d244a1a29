package au.com.pelrilix.konductor.config;

import androidx.annotation.NonNull;

/**
 * The type App status config to be used with Konductor
 *
 */
public class AppStatusConfig {

    private String appId;
    private String baseURL;
    private boolean useDefaultUpdateDialog;


    /**
     * Gets app id value.
     *
     * @return the app id value
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Gets base url value.
     *
     * @return the base url value
     */
    public String getBaseURL() {
        return baseURL;
    }

    /**
     * Is config valid boolean.
     *
     * @return true if config was valid
     */
    public boolean isValid(){
        // Only the base URL is checked. A config built without setAppId leaves appId null and
        // still counts as valid.
        return baseURL != null && !baseURL.isEmpty();
    }

    public boolean useDefaultUpdateDialog() {
        return useDefaultUpdateDialog;
    }

    /**
     * Private, so instances come only from Builder.create.
     */
    private AppStatusConfig(String appId, String baseURL, boolean useDefaultUpdateDialog) {
        this.appId = appId;
        this.baseURL = baseURL;
        this.useDefaultUpdateDialog = useDefaultUpdateDialog;
    }

    /**
     * The type Builder.
     */
    public static class Builder {
        private String mAppId;
        private String mBaseURL;
        /**
         * Stays false unless setUseDefaultUpdateDialog is called.
         */
        private boolean mUseDefaultUpdateDialog;


        /**
         * Instantiates a new Builder.
         *
         * @param baseURL the base url
         */
        public Builder(@NonNull String baseURL) {
            // @NonNull is not enforced here. An empty URL still builds, then fails isValid.
            mBaseURL = baseURL;
        }

        /**
         * Build the config.
         *
         * @return the app status config
         */
        public AppStatusConfig create(){
            return new AppStatusConfig(mAppId, mBaseURL, mUseDefaultUpdateDialog);
        }

        /**
         * Sets app id.
         *
         * @param appId the app id
         * @return the builder
         */
        public Builder setAppId(@NonNull String appId) {
            mAppId = appId;
            return this;
        }

        /**
         * Sets whether to use the default update dialog.
         *
         * @param useDefaultUpdateDialog whether to show the default update dialog or not
         * @return the builder
         */
        public Builder setUseDefaultUpdateDialog(boolean useDefaultUpdateDialog) {
            mUseDefaultUpdateDialog = useDefaultUpdateDialog;
            return this;
        }
    }
}
