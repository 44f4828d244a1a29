/*
 * Groups the investment options bound from the balanceInvestmentOptions JSON object: typed
 * RestInvestmentOption entries under investmentOption and an untyped list under investmentGroups.
 * Each list stays null when its key is absent, since no default is set.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BalanceInvestmentOptions {

    @JsonProperty("investmentGroups")
    private List<Object> mInvestmentGroups;

    @JsonProperty("investmentOption")
    private List<RestInvestmentOption> mRestInvestmentOptions;

    public List<Object> getInvestmentGroups() {
        return mInvestmentGroups;
    }

    public List<RestInvestmentOption> getRestInvestmentOptions() {
        return mRestInvestmentOptions;
    }

    public void setInvestmentGroups(List<Object> investmentGroups) {
        this.mInvestmentGroups = investmentGroups;
    }

    public void setRestInvestmentOptions(List<RestInvestmentOption> restInvestmentOptions) {
        this.mRestInvestmentOptions = restInvestmentOptions;
    }
}
