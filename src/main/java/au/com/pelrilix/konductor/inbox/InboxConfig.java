/*
 * Holds the inbox base URL and page size given at construction; no setters change them afterwards.
 */
package au.com.pelrilix.konductor.inbox;

public class InboxConfig {
    private String baseURL;
    private int pageSize;


    public InboxConfig(String baseURL, int pageSize) {
        this.baseURL = baseURL;
        this.pageSize = pageSize;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public int getPageSize() {
        return pageSize;
    }
}
