/*
 * Builds the JSON body for an OTP request from a Member. It takes the account number,
 * classification id and given names, plus one contact channel.
 */
package rest.com.rest.supermatch.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.model.member.Member;

public class OtpAuthenticationRequest {
    public OtpAuthenticationRequest(Member member) {
        setAccountNumber(member.getMemberReference());
        // classificationId and firstName have no getters or setters, so they reach the JSON only
        // through their field annotations.
        this.classificationId = member.getClassificationId();
        this.firstName = member.getGivenNames();
        // A mobile number wins over email. A member with a mobile sends it and sets EmailAddress
        // to an empty string; a member without one sends the email and leaves MobileNumber empty.
        // So only one channel is filled, and the other field is an empty string rather than null.
        if (member.hasMobileNumber()) {
            setMobileNumber(member.getMobileNumber());
            setEmailAddress("");
        } else {
            setEmailAddress(member.getEmail());
            setMobileNumber("");
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    private void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    private void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    private void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @JsonProperty("AccountNumber")
    private String accountNumber;
    @JsonProperty("classificationId")
    private String classificationId;
    @JsonProperty("Firstname")
    private String firstName;
    @JsonProperty("MobileNumber")
    private String mobileNumber;
    @JsonProperty("EmailAddress")
    private String emailAddress;


}
