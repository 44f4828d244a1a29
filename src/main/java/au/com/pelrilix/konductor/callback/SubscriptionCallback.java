/*
 * Receives either the list of subscription channels or a failure code with its message.
 */
package au.com.pelrilix.konductor.callback;

import au.com.pelrilix.konductor.network.model.SubscriptionChannel;

import java.util.List;

public interface SubscriptionCallback {
    void success(List<SubscriptionChannel> subscriptionChannels);
    void failure(int code, String message);
}
