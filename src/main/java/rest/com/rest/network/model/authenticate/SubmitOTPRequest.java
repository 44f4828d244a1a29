/*
 * Carries the body that sends a one-time password back to the server, with Jackson writing each
 * field under its @JsonProperty name. The application instance, plan code and plan member id keys
 * match those in OTPRequest and AuthenticateRequest.
 */
package rest.com.rest.network.model.authenticate;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubmitOTPRequest {

    @JsonProperty("applicationInstanceId")
    private String applicationInstanceId;

    /**
     * Held as a String, so any leading zeros in the code are kept; no length or digit check is
     * made here.
     */
    @JsonProperty("oneTimePassword")
    private String oneTimePassword;

    @JsonProperty("planCode")
    private String planCode;

    @JsonProperty("planMemberId")
    private String planMemberId;

    public String getApplicationInstanceId() {
        return applicationInstanceId;
    }

    public String getOneTimePassword() {
        return oneTimePassword;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanMemberId() {
        return planMemberId;
    }

    public void setApplicationInstanceId(String applicationInstanceId) {
        this.applicationInstanceId = applicationInstanceId;
    }

    public void setOneTimePassword(String oneTimePassword) {
        this.oneTimePassword = oneTimePassword;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanMemberId(String planMemberId) {
        this.planMemberId = planMemberId;
    }
}
