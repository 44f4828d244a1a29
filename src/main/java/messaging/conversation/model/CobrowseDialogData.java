package messaging.conversation.model;

import org.json.JSONObject;

public class CobrowseDialogData extends DialogData {

    public final String metaData2;

    protected CobrowseDialogData(JSONObject dialogJSON, String cid) {
        super(dialogJSON, cid);
        // Rejects any dialog whose channel type, as parsed by the superclass, is not COBROWSE.
        if(!ChannelType.COBROWSE.equals(channelType))
            throw new IllegalArgumentException("Channel passed to CobrowseDialogData was not ChannelType.COBROWSE!");
        // Normalizing metaData2 which is a JSONObject to a String
        JSONObject metaDataJSONObject = dialogJSON.optJSONObject("metaData");
        // A missing metaData object gives null, not an empty string.
        metaData2 = metaDataJSONObject != null ? metaDataJSONObject.toString() : null;
    }
}
