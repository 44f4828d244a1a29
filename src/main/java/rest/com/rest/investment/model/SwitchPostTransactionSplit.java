/*
 * Transaction split entry in a switch request, built like the balance split but with a boxed
 * percentage.
 */
package rest.com.rest.investment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SwitchPostTransactionSplit
{
    @JsonProperty("id")
    private String mId;

    /**
     * Boxed Double, so unlike the balance split's double, an unset percentage stays null instead
     * of 0.0.
     */
    @JsonProperty("percentage")
    private Double mPercentage;

    @JsonProperty("description")
    private Description mDescription;

    public SwitchPostTransactionSplit()
    {
        // Created up front so setLongDescription has an object to write into from the start. After
        // setDescription, later setLongDescription calls modify the object that was passed in.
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

    public Double getPercentage()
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

    public void setLongDescription(final String values)
    {
        mDescription.setLongDescription(values);
    }

    public void setPercentage(final Double percentage)
    {
        mPercentage = percentage;
    }
}
