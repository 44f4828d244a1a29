/*
 * Wraps the "InvestmentBalanceResult" JSON object for the framework's view-model base class. The
 * field starts as the shared NONE instance, and validity means that instance has been replaced.
 */
package rest.com.rest.balance.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class BalanceResponse extends BaseViewModel {

    @JsonProperty("InvestmentBalanceResult")
    private InvestmentBalanceResult investmentBalanceResult = InvestmentBalanceResult.NONE;

    public InvestmentBalanceResult getInvestmentBalanceResult() {
        return investmentBalanceResult;
    }

    @Override
    public boolean isValid() {
        // Compares by reference, so the response is valid only once another object is assigned,
        // for example by JSON that contains the key.
        return investmentBalanceResult != InvestmentBalanceResult.NONE;
    }

    public void setInvestmentBalanceResult(InvestmentBalanceResult investmentBalanceResult) {
        this.investmentBalanceResult = investmentBalanceResult;
    }

    @Override
    public int getUniqueId() {
        // Every instance reports the same ID, 0.
        return 0;
    }
}
