/*
 * Wraps the result of an app status check: status, message, link and optional outage info. Getters
 * return empty strings instead of null for the text fields.
 */
package au.com.pelrilix.konductor.model;

import au.com.pelrilix.konductor.network.model.AppOutageInfo;

public class AppStatusResult {

    private String message;
    private String link;
    private String status;

    private AppOutageInfo mOutage;

    public AppStatusResult(String status, String message, String link, AppOutageInfo outage){
        this.message = message;
        this.link = link;
        this.status = status;
        this.mOutage = outage;
    }

    public String getLink() {
        if (link == null) {
            return "";
        }
        return link;
    }

    public String getMessage() {
        if (message == null) {
            return "";
        }
        return message;
    }

    public AppOutageInfo getOutage() {
        return mOutage;
    }

    public String getStatus() {
        if (status == null) {
            return "";
        }
        return status;
    }

    /**
     * Matching ignores case, so a stored "EXPIRED" matches AppStatus.EXPIRED; a null argument
     * always gives false.
     */
    public boolean isStatusSame(@AppStatus String status) {
        if (status == null){
            return false;
        }
        return getStatus().equalsIgnoreCase(status);
    }

    /**
     * Outage info is shown only when one exists and the status is not expired; an expired status
     * hides it even when present.
     */
    public boolean showOutage() {
        if (isStatusSame(AppStatus.EXPIRED)){
            return false;
        }
        return mOutage != null;
    }
}
