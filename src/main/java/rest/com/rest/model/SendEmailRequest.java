/*
 * Jackson model of the fields for sending an email: address id, subject id, plan code and template
 * name, each with a getter and setter.
 */
package rest.com.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model for send email request
 */
public class SendEmailRequest {

    // Variables
    @JsonProperty("emailAddressId")
    private String mEmailAddressId;

    /**
     * Jackson reads and writes this exact key, which ends in a capital ID unlike emailAddressId.
     * Integer rather than int lets the value stay null when it is never set.
     */
    @JsonProperty("emailSubjectID")
    private Integer mEmailSubjectID;

    @JsonProperty("planCode")
    private String mPlanCode;

    @JsonProperty("templateName")
    private String mTemplateName;


    public String getEmailAddressId() {
        return mEmailAddressId;
    }

    public Integer getEmailSubjectID() {
        return mEmailSubjectID;
    }

    public String getPlanCode() {
        return mPlanCode;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public void setEmailAddressId(String emailAddressId) {
        mEmailAddressId = emailAddressId;
    }

    public void setEmailSubjectID(Integer emailSubjectID) {
        mEmailSubjectID = emailSubjectID;
    }

    public void setPlanCode(String planCode) {
        mPlanCode = planCode;
    }

    public void setTemplateName(String templateName) {
        mTemplateName = templateName;
    }

}
