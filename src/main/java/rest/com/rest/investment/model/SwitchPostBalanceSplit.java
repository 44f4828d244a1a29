/*
 * One balance split entry in a switch request, made of an id, a percentage and a Description. The
 * constructor creates the Description so that setLongDescription can write into it straight away.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SwitchPostBalanceSplit
{
    @JsonProperty("id")
    private String mId;

    /**
     * Primitive double, so an unset percentage is sent as 0.0 rather than null.
     */
    @JsonProperty("percentage")
    private double mPercentage;

    @JsonProperty("description")
    private Description mDescription;

    public SwitchPostBalanceSplit()
    {
        mDescription = new Description();
    }

    public Description getDescription()
    {
        return mDescription;
    }

    public String getId()
    {
        return mId;
    }

    public double getPercentage()
    {
        return mPercentage;
    }

    public void setDescription(final Description description)
    {
        mDescription = description;
    }

    public void setId(final String id)
    {
        mId = id;
    }

    /**
     * Writes through to whichever Description is current, so after setDescription the supplied
     * object is the one changed.
     */
    public void setLongDescription(final String values)
    {
        mDescription.setLongDescription(values);
    }

    public void setPercentage(final double percentage)
    {
        mPercentage = percentage;
    }
}
