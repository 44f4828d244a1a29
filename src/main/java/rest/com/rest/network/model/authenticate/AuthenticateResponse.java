/*
 * Receives the JSON reply to a login, with Jackson filling each field from the snake_case key
 * named in its @JsonProperty. Extending BaseViewModel means it must supply isValid and
 * getUniqueId. Validity rests on the access token alone, so the plan fields may still be null in a
 * response that counts as valid.
 */
package rest.com.rest.network.model.authenticate;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthenticateResponse extends BaseViewModel {

    @JsonProperty("access_token")
    private String accessToken;

    /**
     * A boxed Integer, so a missing expires_in stays null instead of 0; unboxing it without a null
     * check throws.
     */
    @JsonProperty("expires_in")
    private Integer expiresIn;

    @JsonProperty("plan_code")
    private String planCode;

    @JsonProperty("plan_id")
    private String planId;

    @JsonProperty("plan_member_id")
    private String planMemberId;

    @JsonProperty("plan_member_reference")
    private String planMemberReference;

    @JsonProperty("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanMemberId() {
        return planMemberId;
    }

    public String getPlanMemberReference() {
        return planMemberReference;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Valid whenever any access token is present, even an empty one; token type, expiry and plan
     * fields are not checked.
     */
    @Override
    public boolean isValid() {
        return accessToken != null;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanMemberId(String planMemberId) {
        this.planMemberId = planMemberId;
    }

    public void setPlanMemberReference(String planMemberReference) {
        this.planMemberReference = planMemberReference;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Every instance returns 0, so none can be told apart by this id.
     */
    @Override
    public int getUniqueId() {
        return 0;
    }
}
