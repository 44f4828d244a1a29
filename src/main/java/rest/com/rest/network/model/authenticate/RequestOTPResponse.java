package rest.com.rest.network.model.authenticate;

/**
 * Reply to a request to send a one-time password: the same body as {@link OTPResponse}, valid when it
 * carries a resource.
 */
public class RequestOTPResponse extends OTPResponse {

    @Override
    public boolean isValid() {
        return getResource() != null;
    }
}
