/*
 * Sends a GeneralTypeRequest body under the given request id and supplies no response handler of
 * its own.
 */
package socket.request;

import app.requests.GeneralTypeRequest;
import app.requests.NamedRequest;
import com.evdedex.infra.SocketResponseHandler;

/**
 * Extends the raw NamedRequest type, so no response type is bound.
 */
public class GeneralSocketRequest extends NamedRequest {

    private static final String TAG = "GeneralSocketRequest";

    public GeneralSocketRequest(String requestId) {
        super(requestId);
    }

    @Override
    protected String getRequest() {
        return new GeneralTypeRequest().toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<?, GeneralSocketRequest> getResponseHandler() {
        return null;
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }
}
