/*
 * Pairs a user id with a map of extra string fields; RegisterPushCommand puts the id in the
 * request path and sends the extras as the JSON body.
 */
package au.com.pelrilix.konductor.model;

import java.util.HashMap;

public class PushPayload {

    private String userId;
    private HashMap<String, String> extras;

    public PushPayload(String userId, HashMap<String, String> extras) {
        this.userId = userId;
        this.extras = extras;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public String getUserId() {
        return userId;
    }

}
