/*
 * Carries the body of a one-time-password request, which Jackson writes under the camelCase keys
 * in each @JsonProperty. It pairs plan and member identifiers and application ids with personal
 * details: given name, birth date and postcode. Every field is a String with no default, and the
 * class sets no include rule of its own.
 */
package rest.com.rest.network.model.authenticate;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OTPRequest {

    /**
     * A String rather than a number, so a postcode with leading zeros keeps them.
     */
    @JsonProperty("addressPostCode")
    private String addressPostCode;

    @JsonProperty("applicationId")
    private String applicationId;

    @JsonProperty("applicationInstanceId")
    private String applicationInstanceId;

    /**
     * Kept as a String, so the date goes out in whatever format the caller supplies; nothing here
     * parses or checks it.
     */
    @JsonProperty("dateOfBirth")
    private String dateOfBirth;

    /**
     * Passed through as given; this class enforces no set of allowed values.
     */
    @JsonProperty("format")
    private String format;

    @JsonProperty("givenName")
    private String givenName;

    @JsonProperty("planCode")
    private String planCode;

    @JsonProperty("planMemberId")
    private String planMemberId;

    /**
     * Sent with the personal details as given; this class neither creates nor checks it.
     */
    @JsonProperty("searchToken")
    private String searchToken;

    public String getAddressPostCode() {
        return addressPostCode;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationInstanceId() {
        return applicationInstanceId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFormat() {
        return format;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanMemberId() {
        return planMemberId;
    }

    public String getSearchToken() {
        return searchToken;
    }

    public void setAddressPostCode(String addressPostCode) {
        this.addressPostCode = addressPostCode;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationInstanceId(String applicationInstanceId) {
        this.applicationInstanceId = applicationInstanceId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanMemberId(String planMemberId) {
        this.planMemberId = planMemberId;
    }

    public void setSearchToken(String searchToken) {
        this.searchToken = searchToken;
    }
}
