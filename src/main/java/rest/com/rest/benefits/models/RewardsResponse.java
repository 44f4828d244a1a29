/*
 * Wraps the list of rewards bound from data and produces a filtered, ordered copy for display; the
 * response always reports itself as valid and successful.
 */
package rest.com.rest.benefits.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rest.com.rest.network.Response;

public class RewardsResponse extends BaseViewModel implements Response {
    @JsonProperty("data")
    private List<Reward> mRewards = new ArrayList<>();

    /**
     * Kept across calls, so only the first call to getRewards can flag a reward for the header,
     * and that Reward object keeps the flag afterwards.
     */
    private boolean mPreviousHeaderAdded = false;

    public RewardsResponse() {
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    /**
     * Example: [A claimed expired, B unclaimed current, C unclaimed expired, D claimed expired]
     * drops C, flags A, then sorts to [B, A, D]. Because Collections.sort is stable, the flagged
     * reward heads the trailing group. Every reward must have a non-null expiration date, or this
     * throws.
     */
    public List<Reward> getRewards() {

        List<Reward> filteredRewards = new ArrayList<>();

        for (Reward reward : mRewards) {

            if (reward.isExpiredBasedOnExpirationDate() && reward.isUnclaimed()) {
                continue;
            }

            if (!mPreviousHeaderAdded && reward.isClaimed() && reward.isExpiredBasedOnExpirationDate()) {
                reward.setShowPreviousHeader(true);
                mPreviousHeaderAdded = true;
            }

            filteredRewards.add(reward);
        }

        // Claimed rewards that have expired go to the end of the list
        Collections.sort(filteredRewards, new Comparator<Reward>() {
            @Override
            public int compare(Reward rewards, Reward other) {
                return Boolean.compare(rewards.isClaimed() && rewards.isExpiredBasedOnExpirationDate(), other.isClaimed() && other.isExpiredBasedOnExpirationDate());
            }
        });

        return filteredRewards;
    }

    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void setRewards(List<Reward> rewards) {
        this.mRewards = rewards;
    }
}
