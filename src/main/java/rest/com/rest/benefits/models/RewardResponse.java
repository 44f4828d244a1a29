/*
 * Wraps a single reward under data together with its meta block, and counts as successful exactly
 * when a reward was bound.
 */
package rest.com.rest.benefits.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.Response;

public class RewardResponse extends BaseViewModel implements Response{

    @JsonProperty("data")
    private Reward mReward;
    @JsonProperty("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public Reward getReward() {
        return mReward;
    }

    /**
     * Reads the claimed status from meta rather than from the reward, ignoring case; meta must be
     * non-null.
     */
    public boolean isClaimed() {
        return "claimed".equalsIgnoreCase(meta.getStatus());
    }

    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    @Override
    public boolean isValid() {
        return mReward != null;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setReward(Reward reward) {
        this.mReward = reward;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }
}
