/*
 * Asks the server for its current time and records how far the device clock is from it. The
 * handler subtracts the server time from the local time and stores the result both per brand in
 * the connection controller and process-wide in TimeUtils. A parse failure is logged and gives
 * null instead of throwing.
 */
package socket.request;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import app.requests.GetClockRequest;
import app.requests.GetClockRequest.GetClockResponse;
import app.requests.NamedRequest;
import sdk.mobile.messaging.controllers.ConnectionController;
import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.infra.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockRequest extends NamedRequest<GetClockResponse, ClockRequest> {

    private static final String TAG = "ClockRequest";
    private final String brandId;
    /**
     * Receives the difference under brandId on each handled reply.
     */
    private ConnectionController clockStore;

    public ClockRequest(ConnectionController clockStore, String requestId, String brandId) {
        super(requestId);
        this.brandId = brandId;
        this.clockStore = clockStore;
    }

    @Override
    protected String getRequest() {
        return new GetClockRequest().toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<GetClockResponse, ClockRequest> getResponseHandler() {
        return new ClockResponseHandler();
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    public class ClockResponseHandler extends SocketResponseHandler<GetClockResponse, ClockRequest> {

        @Override
        public String getMessageType() {
            // The expected type comes from GetClockResponse, so this handler and the response
            // class share one constant.
            return GetClockResponse.responseType;
        }

        @Override
        protected boolean handle(GetClockResponse response) {

            //diff = carPhoneTime - serverTime
            long clockDiff = System.currentTimeMillis() - response.clock.currentTime;

            LPLogger.INSTANCE.debug(TAG, "The clock diff is " + clockDiff);

            // The same difference goes to the per-brand store and to the process-wide value in
            // TimeUtils.
            clockStore.updateClockDiff(brandId, clockDiff);

            TimeUtils.setClockDiff(clockDiff);

            return true;
        }

        @Override
        protected GetClockResponse parse(JSONObject jsonObject) {
            // A JSONException is logged and null is returned, so the caller of parse gets null
            // instead of an exception.
            GetClockResponse getClockResponse = null;
            try {
                getClockResponse = new GetClockResponse(jsonObject);
            } catch (JSONException e) {
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000C3, "Error parsing get clock response", e);
            }

            return getClockResponse;
        }
    }
}
