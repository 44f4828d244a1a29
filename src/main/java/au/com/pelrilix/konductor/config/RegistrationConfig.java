package au.com.pelrilix.konductor.config;

public class RegistrationConfig {
    private String baseUrl;


    /**
     * Instantiates a new Registration config
     *
     * @param mBaseUrl the base url
     */
    public RegistrationConfig(String mBaseUrl) {
        // Stored as given. Nothing here checks the URL.
        this.baseUrl = mBaseUrl;
    }

    /**
     * Gets base url.
     *
     * @return the base url
     */
    public String getBaseUrl() {
        return baseUrl;
    }
}
