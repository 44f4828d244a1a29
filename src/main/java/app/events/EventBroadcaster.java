/*
 * Turns conversation events into in-process broadcasts. Each static method builds an Intent with a
 * fixed action string, attaches the event's values as extras and sends it through
 * LocalBroadcastManager. As a result, only receivers registered with that manager in this app
 * process get it. The class keeps no state, so the methods can be called in any order and from any
 * caller holding a Context. Enum arguments are sent as their ordinal ints, so receivers must map
 * them back with the same enum order, and reordering those enums changes what receivers decode.
 */
package app.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.model.AgentData;

import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;

public class EventBroadcaster {

    /**
     * The tapped agent's data goes under the same extra key that sendAgentDetailsChanged uses, so
     * receivers tell the two events apart only by action.
     */
    public static void sendAgentAvatarTapped(Context context, AgentData data) {
        Intent broadcastIntent = new Intent("LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION");
        broadcastIntent.putExtra("LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA", data);
        // The manager is looked up from the application context, so the same process-wide instance
        // is reached whatever Context the caller passes.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendAgentDetailsChanged(Context context, AgentData agentData) {
        Intent broadcastIntent = new Intent("LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION");
        broadcastIntent.putExtra("LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA", agentData);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendAgentTyping(Context context, boolean isTyping) {
        Intent broadcastIntent = new Intent("LP_ON_AGENT_TYPING_INTENT_ACTION");
        broadcastIntent.putExtra("LP_AGENT_IS_TYPING_INTENT_BOOLEAN_EXTRA", isTyping);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);

    }

    public static void sendConnectionChanged(Context context, boolean isConnected) {
        Intent broadcastIntent = new Intent("LP_ON_CONNECTION_CHANGED_INTENT_ACTION");
        broadcastIntent.putExtra("LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA", isConnected);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    /**
     * Only the action is sent, with no extras; the same holds for marked normal or urgent, the
     * three CSAT dismiss, launch and skip events, token expiry and unauthenticated expiry.
     */
    public static void sendConversationFragmentClosed(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_CONVERSATION_FRAGMENT_CLOSED_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendConversationMarkedNormal(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);

    }

    public static void sendConversationMarkedUrgent(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);

    }

    /**
     * Resolved and started share the conversation data extra key and differ only in action.
     */
    public static void sendConversationResolved(Context context, LPConversationData conversationData) {
        Intent broadcastIntent = new Intent("LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION");
        broadcastIntent.putExtra("LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA", conversationData);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendConversationStarted(Context context, LPConversationData conversationData) {
        Intent broadcastIntent = new Intent("LP_ON_CONVERSATION_STARTED_INTENT_ACTION");
        broadcastIntent.putExtra("LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA", conversationData);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendCsatDismissed(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_CSAT_DISMISSED_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendCsatLaunched(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_CSAT_LAUNCHED_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendCsatSkipped(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_CSAT_SKIPPED_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    /**
     * starRating is a boxed Integer, so Java picks the Serializable overload of putExtra rather
     * than the int one. A null rating is therefore accepted here instead of failing on unboxing.
     */
    public static void sendCsatSubmitted(Context context, String conversationId, Integer starRating) {
        Intent broadcastIntent = new Intent("LP_ON_CSAT_SUBMITTED_INTENT_ACTION");
        broadcastIntent.putExtra("LP_CONVERSATION_ID_INTENT_STRING_EXTRA", conversationId);
        broadcastIntent.putExtra("LP_CSAT_STAR_RATING_INTENT_INT_EXTRA", starRating);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }


    /**
     * errorType is sent as its ordinal, so the enum's third constant goes out as 2, and a null
     * errorType throws NullPointerException before anything is broadcast.
     */
    public static void sendErrorType(Context context, ConnectionFailure errorType, String errorMessage) {
        Intent onTaskErrorIntent = new Intent("LP_ON_ERROR_TYPE_INTENT_ACTION");
        onTaskErrorIntent.putExtra("LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA", errorMessage);
        onTaskErrorIntent.putExtra("LP_ON_ERROR_INTENT_INT_EXTRA", errorType.ordinal());

        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onTaskErrorIntent);
    }

    /**
     * Task errors share the message extra key with sendErrorType but use their own action and
     * their own int key for the stage ordinal.
     */
    public static void sendTaskError(Context context, ConnectionStage taskType, String error) {
        Intent onTaskErrorIntent = new Intent("LP_ON_ERROR_INTENT_ACTION");
        onTaskErrorIntent.putExtra("LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA", error);
        onTaskErrorIntent.putExtra("LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA", taskType.ordinal());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onTaskErrorIntent);
    }

    public static void sendOfflineHoursChanged(Context context, boolean isOfflineHoursOn) {
        Intent broadcastIntent = new Intent("LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION");
        broadcastIntent.putExtra("LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA", isOfflineHoursOn);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    // region Structured Content

    public static void sendStructuredContentLinkClicked(Context context, String link) {
        // The link goes out as the raw String the caller passed, under its own key, without being
        // parsed.
        Intent intent = new Intent("LP_ON_STRUCTURED_CONTENT_LINK_CLICKED");
        intent.putExtra("LP_LINK_URI_EXTRA", link);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    // endregion


    public static void sendTokenExpired(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_TOKEN_EXPIRED_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public static void sendUnauthenticatedUserExpired(Context context) {
        Intent broadcastIntent = new Intent("LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    /**
     * Both permission broadcasts put the attachment type's ordinal under the same key, so a null
     * type throws before sending.
     */
    public static void sendPreventedPermissionAction(Context context, com.evdedex.api.sdk.AttachmentType permissionType) {
        Intent intent = new Intent("LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION");
        intent.putExtra("LP_PERMISSION_TYPE_EXTRA", permissionType.ordinal());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    public static void sendPermissionDenied(Context context, com.evdedex.api.sdk.AttachmentType permissionType, boolean doNotShowAskForPermission) {
        Intent intent = new Intent("LP_ON_USER_DENIED_PERMISSION");
        intent.putExtra("LP_PERMISSION_TYPE_EXTRA", permissionType.ordinal());
        // The do-not-show-again flag is only present on the denied broadcast, not on the
        // prevented-action one.
        intent.putExtra("LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA", doNotShowAskForPermission);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
