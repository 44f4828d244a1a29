/*
 * Wraps the balanceInvestmentOptions JSON object so a response body can be bound by Jackson; the
 * getter returns null if that key was absent.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BalanceSplit {

    @JsonProperty("balanceInvestmentOptions")
    private BalanceInvestmentOptions mBalanceInvestmentOptions;

    public BalanceInvestmentOptions getBalanceInvestmentOptions() {
        return mBalanceInvestmentOptions;
    }

    public void setBalanceInvestmentOptions(BalanceInvestmentOptions balanceInvestmentOptions) {
        this.mBalanceInvestmentOptions = balanceInvestmentOptions;
    }
}
