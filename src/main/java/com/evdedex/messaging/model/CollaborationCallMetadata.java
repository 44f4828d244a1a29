/*
 * Holds the metadata of a collaboration call read from a JSON object and answers questions about
 * the call's state from it. The constructor copies each known key that is present; absent keys
 * leave the strings null and expires at 0.0. The state checks compare sessionState,
 * notificationKey and mode with CollaborationConstants values, and isCallAlive combines
 * isSessionActive, isSessionEnded and isPendingCall. toJson writes the fields back under the same
 * keys, and getCollaborationEventType turns notificationKey into an event type name.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.logging.LPLogger;

import com.evdedex.messaging.background.CollaborationConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class CollaborationCallMetadata {
    public String serviceId;
    public double expires;
    public String sessionState;
    public String dialogId;
    public String mode;
    public String notificationKey;
    public String callLink;

    /**
     * Keys are read in the order dialogId, expires, sessionState, serviceId, mode,
     * notificationKey, callLink; if one read throws JSONException the stack trace is printed and
     * only the fields read before it are kept, so a non-numeric expires leaves everything but
     * dialogId unset.
     */
    public CollaborationCallMetadata(JSONObject jsonMetadata) {
        try {
            if (jsonMetadata.has("dialogId")) {
                this.dialogId = jsonMetadata.getString("dialogId");
            }

            if (jsonMetadata.has("expires")) {
                this.expires = jsonMetadata.getDouble("expires");
            }

            if (jsonMetadata.has("sessionState")) {
                this.sessionState = jsonMetadata.getString("sessionState");
            }

            if (jsonMetadata.has("serviceId")) {
                this.serviceId = jsonMetadata.getString("serviceId");
            }

            if (jsonMetadata.has("mode")) {
                this.mode = jsonMetadata.getString("mode");
            }

            if (jsonMetadata.has("notificationKey")) {
                this.notificationKey = jsonMetadata.getString("notificationKey");
            }

            if (jsonMetadata.has("callLink")) {
                this.callLink = jsonMetadata.getString("callLink");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each of eleven notificationKey strings to its event type name, for example
     * "ended_by_agent" to COLLABORATION_CALL_ENDED_BY_AGENT; a null or any other key gives null,
     * and calling equals on the literal keeps a null key from throwing.
     */
    public String getCollaborationEventType() {
        String collaborationEventType = null;

        if ("invited".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_INVITED";
        } else if ("accepted".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_ACCEPTED";
        } else if ("declined".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_DECLINED";
        } else if ("ended".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_ENDED";
        } else if ("ended_by_consumer".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_ENDED_BY_CONSUMER";
        } else if ("ended_by_agent".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_ENDED_BY_AGENT";
        } else if ("timeout".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_TIMEOUT";
        } else if ("not_joined".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_NOT_JOINED";
        } else if ("joined".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_JOINED";
        } else if ("cancel_invitation".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_CANCEL_INVITATION";
        } else if ("consumer_left".equals(this.notificationKey)) {
            collaborationEventType = "COLLABORATION_CALL_CONSUMER_LEFT";
        }

        return collaborationEventType;
    }

    /**
     * With org.json, put with a null value removes the key, so null fields are left out of the
     * result; a NaN or infinite expires makes put throw, which is logged and turns the result into
     * null.
     */
    public JSONObject toJson() {
        JSONObject jsonMetadata;

        try {
            jsonMetadata = new JSONObject();
            jsonMetadata.put("serviceId", this.serviceId);
            jsonMetadata.put("expires", this.expires);
            jsonMetadata.put("sessionState", this.sessionState);
            jsonMetadata.put("dialogId", this.dialogId);
            jsonMetadata.put("mode", this.mode);
            jsonMetadata.put("notificationKey", this.notificationKey);
            jsonMetadata.put("callLink", this.callLink);

            return jsonMetadata;
        } catch (JSONException e) {
            LPLogger.INSTANCE.warning("CoBrowseMetadata", "getJsonString: error parsing quick reply json", e);
        }
        return null;
    }

    public boolean isSessionActive() {
        return CollaborationConstants.SESSION_STATE_ACTIVE.equals(this.sessionState);
    }

    public boolean isSessionEnded() {
        return CollaborationConstants.SESSION_STATE_ENDED.equals(this.sessionState);
    }

    /**
     * True for an invited, declined or consumer-left notification while the session state is
     * pending; every other combination gives false, including any key when sessionState is null.
     */
    public boolean isPendingCall() {
        if ((CollaborationConstants.NOTIFICATION_KEY_INVITED.equals(notificationKey) || CollaborationConstants.NOTIFICATION_KEY_DECLINED.equals(notificationKey))
                && CollaborationConstants.SESSION_STATE_PENDING.equals(sessionState)) {
            return true;
        } else if (CollaborationConstants.NOTIFICATION_KEY_CONSUMER_LEFT.equals(notificationKey)
                && CollaborationConstants.SESSION_STATE_PENDING.equals(sessionState)) {
            return true;
        }
        return false;
    }

    public boolean isInvitedNotification() {
        return CollaborationConstants.NOTIFICATION_KEY_INVITED.equals(notificationKey);
    }

    /**
     * An active session is alive whatever the notification; otherwise the call must not be ended
     * and must pass isPendingCall, so a declined notification with a pending state counts as alive
     * while an ended state with any key does not.
     */
    public boolean isCallAlive() {
        if (this.isSessionActive()) {
            return true;
        } else {
            return !this.isSessionEnded() && this.isPendingCall();
        }
    }

    public boolean isAudioMode() {
        return CollaborationConstants.MODE_AUDIO.equals(mode);
    }
}
