package messaging.conversation.model;

import org.json.JSONObject;

/**
 * Common base of the dialog models, built from local data or from the server's dialog JSON.
 */
public abstract class DialogBase {

    protected DialogBase() {
    }

    protected DialogBase(JSONObject dialogJson) {
    }

    /** A dialog from the server's JSON: a co-browse dialog when its channel says so. */
    public static DialogData create(JSONObject dialogJson, String conversationId) {
        if (ChannelType.parse(dialogJson.optString("channelType")) == ChannelType.COBROWSE) {
            return new CobrowseDialogData(dialogJson, conversationId);
        }
        return new DialogData(dialogJson, conversationId);
    }
}
