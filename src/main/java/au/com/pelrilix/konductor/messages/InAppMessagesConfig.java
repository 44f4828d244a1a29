/*
 * Holds the base URL that in-app message commands send their requests to.
 */
package au.com.pelrilix.konductor.messages;

public class InAppMessagesConfig {

    private String baseURL;

    public InAppMessagesConfig(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getBaseURL() {
        return baseURL;
    }
}
