/*
 * Dialog data for cobrowse channels that also keeps the dialog's "metaData" object as a JSON
 * string.
 */
package messaging.conversation.model;

import org.json.JSONObject;

public class CobrowseDialogData extends DialogData {

    public final String metaDataJson;

    protected CobrowseDialogData(JSONObject dialogJSON, String cid) {
        super(dialogJSON, cid);
        // Runs after the superclass has parsed channelType, so any other channel fails
        // construction.
        if(!ChannelType.COBROWSE.equals(channelType))
            throw new IllegalArgumentException("Channel passed to CobrowseDialogData was not ChannelType.COBROWSE!");
        // Normalizing the metaData JSONObject to a String
        JSONObject metaDataJSONObject = dialogJSON.optJSONObject("metaData");
        // Stays null when "metaData" is absent or not an object.
        metaDataJson = metaDataJSONObject != null ? metaDataJSONObject.toString() : null;
    }
}
