package sdk.mobile.messaging.commands;

import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.MessagingUserProfile;

import app.messaging.request.SetUsersProfileRequest;
import messaging.conversation.model.UserProfile;
import d.e.messaging.MessagingManager;
import sdk.mobile.messaging.commands.tasks.WhenConnected;

/**
 * Sends the consumer's profile (name, phone, nickname, avatar) to the server
 * (userprofile.SetUserProfile); on success the request stores it with the contacts. The app sets
 * the profile before the conversation screen connects, so it goes out once the brand is connected.
 */
public class SendDialogUpdateCommand {

    private static final String TAG = "SendDialogUpdateCommand";

    private final MessagingManager messaging;
    private final String brandId;
    private final com.evdedex.messaging.model.UserProfile profile;

    public SendDialogUpdateCommand(MessagingManager messaging, String brandId, com.evdedex.messaging.model.UserProfile profile) {
        this.messaging = messaging;
        this.brandId = brandId;
        this.profile = profile;
    }

    public void execute() {
        WhenConnected.run(messaging, brandId, this::send);
    }

    private void send() {
        LPLogger.INSTANCE.debug(TAG, "Sending the consumer profile of " + brandId);
        MessagingUserProfile consumer = new MessagingUserProfile(profile.getFirstName(), profile.getLastName(), UserProfile.UserRole.CONSUMER);
        consumer.setNickname(profile.getNickname());
        consumer.setProfileImage(profile.getAvatarUrl());
        consumer.setPhoneNumber(profile.getPhoneNumber());
        String consumerId = messaging.getContactValue(brandId);
        consumer.setOriginatorId(consumerId);
        consumer.setBrandId(brandId);
        SocketManager.getInstance().send(new SetUsersProfileRequest(messaging.contactManager, messaging.dataStore.getConnectionUrl(brandId), consumerId, consumer));
    }
}
