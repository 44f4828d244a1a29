/*
 * One channel id paired with its subscribed flag, either read from replies or built for outgoing
 * subscription changes.
 */
package au.com.pelrilix.konductor.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubscriptionChannel {

    @JsonProperty("id")
    private String id;

    @JsonProperty("subscribed")
    private boolean subscribed;

    /**
     * The no-argument constructor lets Jackson create an instance before it fills the fields.
     */
    public SubscriptionChannel() {
    }

    public String getId() {
        return id;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * PushManager uses this to mark each requested channel with the same flag.
     */
    public SubscriptionChannel(String id, boolean subscribed) {
        this.id = id;
        this.subscribed = subscribed;
    }
}
