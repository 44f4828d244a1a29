/*
 * Sends a clock request over the shared socket for the task's brand and maps the reply to the task
 * result. A response reports success; an error reports a GET_CLOCK error.
 */
package app.tasks;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.infra.SocketRequest;
import com.evdedex.infra.SocketRequestCallback;
import com.evdedex.infra.SocketManager;

import app.requests.GetClockRequest;
import socket.request.ClockRequest;

import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;

public class GetClockTask extends BaseTask {
    private static final String TAG = "GetClockTask";

    private final MessagingManager context;

    public GetClockTask(MessagingManager context) {
        this.context = context;
    }

    @Override
    public void execute() {


        LPLogger.INSTANCE.info(TAG, "Running get clock task...");


        // The request targets the connection URL stored for this brand in the data store.
        SocketRequest<GetClockRequest.GetClockResponse, ClockRequest> request =
                new ClockRequest(context.connectionManager, context.dataStore.getConnectionUrl(brandId), brandId);
        // The callback is set before the request is handed to the socket manager, so the reply is
        // routed to this task's finisher.
        request.setResponseCallback(new SocketRequestCallback<GetClockRequest.GetClockResponse>() {
            @Override
            public void onSuccess(GetClockRequest.GetClockResponse response) {
                finisher.onTaskSuccess();
            }

            @Override
            public void onError() {
                finisher.onTaskError(RequestType.GET_CLOCK, new Exception("get clock error"));
            }
        });

        SocketManager.getInstance().send(request);

    }

}
