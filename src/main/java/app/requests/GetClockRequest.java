/*
 * Requests the server clock with an empty body object. GetClockResponse reads body.currentTime as
 * a long into a ClockData.
 */
package app.requests;

import messaging.conversation.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetClockRequest extends AbstractRequest {


    public static class GetClockResponse extends BaseResponse<GetClockResponse.ClockData>{

        public static class ClockData {
            public long currentTime;
        }

        public static String responseType = "GetClockResponse";

        public ClockData clock;

        public GetClockResponse(JSONObject data) throws JSONException {
            super(data);
            clock = new ClockData();
            JSONObject clockJson = data.getJSONObject("body");
            // getLong throws JSONException when currentTime is missing or cannot be read as a
            // number, so no response object is produced.
            clock.currentTime = clockJson.getLong("currentTime");
        }
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        data.put("body", new JSONObject());
    }

    @Override
    public String getType() {
        return "GetClock";
    }
}
