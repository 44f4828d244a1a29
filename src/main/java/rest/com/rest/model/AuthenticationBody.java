/*
 * Gathers the authentication values into package-private strings that have no accessors and are
 * set only in the constructor.
 */
package rest.com.rest.model;

public class AuthenticationBody {

    String pin ;
    String applicationInstanceId ;
    String deviceId ;
    String planCode ;
    String planMemberId;
    String deviceName;
    String verificationStatus;
    String trackingNoteMethod;

    public AuthenticationBody(int planMemberId, String planCode, String pin, String applicationInstanceId,  String deviceId, String deviceName,  String verificationStatus, String trackingNoteMethod) {
        this.pin = pin;
        this.applicationInstanceId = applicationInstanceId ;
        this.planCode = planCode ;
        // The numeric member id is stored as its decimal text, so 1234 becomes "1234" and a
        // negative id keeps its minus sign.
        this.planMemberId = Integer.toString(planMemberId);
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.verificationStatus = verificationStatus;
        this.trackingNoteMethod = trackingNoteMethod;
    }
}
