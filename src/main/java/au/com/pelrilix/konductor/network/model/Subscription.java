/*
 * Wraps a list of channel states under the JSON key "channels". PushManager builds one for each
 * subscribe or unsubscribe call, and the list is stored as given.
 */
package au.com.pelrilix.konductor.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Subscription {

    @JsonProperty("channels")
    private List<SubscriptionChannel> channels;

    public Subscription(List<SubscriptionChannel> channels) {
        this.channels = channels;
    }
}
