/*
 * Result of posting a switch: Jackson fills the success flag and message, and the Response methods
 * report them.
 */
package rest.com.rest.investment.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.Response;

public class PostInvestmentSwitchResponse extends BaseViewModel implements Response
{
    @JsonProperty("success")
    public boolean mIsSuccess;

    @JsonProperty("message")
    public String mMessage;

    public String isMessage()
    {
        return mMessage;
    }

    @Override
    public boolean isSuccessful()
    {
        return mIsSuccess;
    }

    /**
     * Returns the same success flag as isSuccessful, so a failed post is also reported as invalid.
     */
    @Override
    public boolean isValid()
    {
        return mIsSuccess;
    }

    /**
     * Returns the constant 0 for every instance.
     */
    @Override
    public int getUniqueId()
    {
        return 0;
    }
}
