/*
 * Jackson-bound reply listing a user's subscription channels under the "data" key. PushManager
 * reads it after a get-subscriptions call.
 */
package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class GetSubscriptionResponse extends BaseViewModel {

    @JsonProperty("data")
    private List<SubscriptionChannel> subscriptionChannelList = new ArrayList<>();

    public List<SubscriptionChannel> getChannelList() {
        return subscriptionChannelList;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        // A user with zero channels yields an invalid response.
        return !subscriptionChannelList.isEmpty();
    }
}
