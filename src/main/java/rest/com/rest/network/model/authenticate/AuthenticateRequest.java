/*
 * Holds the fields of a login request body, which Jackson writes under the names given in each
 * @JsonProperty. Callers set the device, PIN and plan identity through the setters. Three fields
 * start with fixed values that go out as they are unless a setter replaces them.
 */
package rest.com.rest.network.model.authenticate;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthenticateRequest {

    @JsonProperty("applicationInstanceId")
    private String applicationInstanceId;

    @JsonProperty("deviceId")
    private String deviceId;

    /**
     * Kept as a String with no length or format check, so any leading zeros in the PIN are kept.
     */
    @JsonProperty("pin")
    private String pin;

    @JsonProperty("planCode")
    private String planCode;

    @JsonProperty("planMemberId")
    private String planMemberId;

    /**
     * Starts as GENERAL; setTrackingNoteMethod can replace it with anything, including null.
     */
    @JsonProperty("trackingNoteMethod")
    private String trackingNoteMethod = "GENERAL";

    /**
     * Starts as ANDROID, so a request carries this device name even when the caller never sets
     * one.
     */
    @JsonProperty("deviceName")
    private String deviceName = "ANDROID";

    /**
     * Starts as Login; setVerificationStatus is the only way to send another value.
     */
    @JsonProperty("verificationStatus")
    private String verificationStatus = "Login";

    public String getApplicationInstanceId() {
        return applicationInstanceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPin() {
        return pin;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanMemberId() {
        return planMemberId;
    }

    public String getTrackingNoteMethod() {
        return trackingNoteMethod;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public void setApplicationInstanceId(String applicationInstanceId) {
        this.applicationInstanceId = applicationInstanceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanMemberId(String planMemberId) {
        this.planMemberId = planMemberId;
    }

    public void setTrackingNoteMethod(String trackingNoteMethod) {
        this.trackingNoteMethod = trackingNoteMethod;
    }

    public void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }
}
