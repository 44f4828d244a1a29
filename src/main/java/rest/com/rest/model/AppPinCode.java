/*
 * Plain carrier for the values of a PIN code request, all public strings, each set once by the
 * constructor.
 */
package rest.com.rest.model;

public class AppPinCode {

    public String verificationStatus;

    public String planMemberId;

    public String planCode;

    public String applicationInstanceId;

    public String deviceName;

    public String oneTimePassword;

    public String pin;

    public String trackingNoteMethod;

    /**
     * Arguments run planMemberId, planCode, applicationInstanceId, deviceName, oneTimePassword,
     * pin, verificationStatus, trackingNoteMethod, which differs from the field order. Because all
     * are String, swapped arguments still compile.
     */
    public AppPinCode (String planMemberId,
                       String planCode,
                       String applicationInstanceId,
                       String deviceName,
                       String oneTimePassword,
                       String pin,
                       String verificationStatus,
                       String trackingNoteMethod)

    {
        this.planMemberId = planMemberId;
        this.planCode = planCode;
        this.applicationInstanceId = applicationInstanceId;
        this.deviceName = deviceName;
        this.oneTimePassword = oneTimePassword;
        this.pin = pin;
        this.verificationStatus = verificationStatus;
        this.trackingNoteMethod = trackingNoteMethod;
    }


}
