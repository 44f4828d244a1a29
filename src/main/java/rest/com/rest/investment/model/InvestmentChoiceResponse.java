/*
 * Response body for the investment choice request, holding a message and the choice under
 * resource; its unique id is always 0.
 */
package rest.com.rest.investment.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.Response;

public class InvestmentChoiceResponse extends BaseViewModel implements Response{
    @JsonProperty("message")
    private String mMessage;

    @JsonProperty("resource")
    private InvestmentChoice mInvestmentChoice;

    public InvestmentChoice getInvestmentChoice() {
        return mInvestmentChoice;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setInvestmentChoice(InvestmentChoice investmentChoice) {
        this.mInvestmentChoice = investmentChoice;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    /**
     * Valid when the choice and its split list are both present, although an empty list still
     * passes. isSuccessful returns this same result.
     */
    @Override
    public boolean isValid() {
        return (mInvestmentChoice != null) && (mInvestmentChoice.getChoiceTransactionSplitList() != null);
    }
}
