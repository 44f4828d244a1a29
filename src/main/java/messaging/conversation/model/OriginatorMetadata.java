package messaging.conversation.model;

import org.json.JSONObject;

/**
 * Who sent a messaging event: the originator's id and role.
 */
public class OriginatorMetadata {
    public String id;
    public Participants.Role role;

    /**
     * null when the event carries no originator metadata.
     */
    public static OriginatorMetadata parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        OriginatorMetadata metadata = new OriginatorMetadata();
        metadata.id = json.optString("id");
        metadata.role = Participants.Role.getParticipantRole(json.optString("role"));
        return metadata;
    }
}
