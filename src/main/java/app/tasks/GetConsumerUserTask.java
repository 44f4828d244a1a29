/*
 * Makes sure a consumer id is known for the brand. When one is stored, the task succeeds at once;
 * otherwise it requests the consumer profile over the socket. A successful response does not
 * finish the task: it builds a local broadcast receiver, and only the consumer-id broadcast for
 * this brand unregisters it and reports success. A request error reports a GET_USER error.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.SocketRequest;
import com.evdedex.infra.SocketRequestCallback;
import com.evdedex.infra.SocketManager;

import app.requests.GetUserProfileRequest.GetUserProfileResponse;
import messaging.conversation.model.UserProfile.UserRole;
import app.messaging.request.GetUserProfileRequest;

import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;

public class GetConsumerUserTask extends BaseTask {

    private final MessagingManager context;


    public GetConsumerUserTask(MessagingManager context) {
        this.context = context;
    }


    @Override
    public void execute() {


        String consumerId = context.contactManager.getConsumerId(brandId);

        // Any non-empty stored id skips the profile request entirely.
        if(!TextUtils.isEmpty(consumerId)) {
            finisher.onTaskSuccess();
            return;
        }


        SocketRequest<GetUserProfileResponse, GetUserProfileRequest> request =
                new GetUserProfileRequest(context, brandId, UserRole.CONSUMER);
        request.setResponseCallback(new SocketRequestCallback<GetUserProfileResponse>() {
            // Held in the callback so the broadcast handler can unregister the same receiver that
            // was built on success.
            private LocalBroadcastReceiver receiver;

            @Override
            public void onSuccess(GetUserProfileResponse response) {

                // Success waits for the consumer-id broadcast rather than for this response.
                receiver = new LocalBroadcastReceiver.LocalBroadcastBuilder()
                        .addAction("BROADCAST_CONSUMER_ID_ACTION")
                        .build((actionContext, intent) -> onBrandConsumerChanged(actionContext, intent));

            }

            @Override
            public void onError() {
                finisher.onTaskError(RequestType.GET_USER, new Exception("GetConsumerUserTask"));
            }


            private void onBrandConsumerChanged(Context context, Intent intent) {
                // The brand id travels as an intent extra; a broadcast without it gives null,
                // which never equals this brand id.
                String changedBrandId = intent.getStringExtra("BRAND_ID_EXTRA");

                // Broadcasts for other brands are ignored and the receiver stays registered. For
                // this brand, the receiver is unregistered before success.
                if (GetConsumerUserTask.this.brandId.equals(changedBrandId)) {
                    receiver.unregister();
                    finisher.onTaskSuccess();
                }

            }
        });
        SocketManager.getInstance().send(request);

    }

}
