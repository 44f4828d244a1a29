package messaging.conversation.model;

import com.evdedex.messaging.model.Validator;

import java.util.Arrays;

import app.errors.ConfigurationError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a conversation object (and dialogs) parsed from JSON, together with its ttr, delay and ETTR values.
 */
public class DetailedConversationData extends ConversationDetails {

    public Ttr ttr;
    public Delay delay;
    public String brandId;
    public long manualEttr;
    private long metaDataLastUpdateTs;

    /**
     * @param conversationJson The JSONObject to be parsed.
     * @param convId Conversation id used when the JSON does not contain one.
     * @throws JSONException
     */
    public DetailedConversationData(JSONObject conversationJson, String convId) throws ConfigurationError, JSONException {
        // A non-null convId takes precedence over the JSON convId.
        super(conversationJson, convId);
        this.metaDataLastUpdateTs = conversationJson.optLong("metaDataLastUpdateTs", -1);
        // Requires that the JSON had a stage field, because parseStage leaves stage null
        // otherwise.
        Validator.check(stage != null);

        this.ttr = null;
        // ttr and delay stay null when their objects are absent.
        JSONObject ttrJSON = conversationJson.optJSONObject("ttr");
        if (ttrJSON != null) this.ttr = new Ttr(ttrJSON);

        this.delay = null;
        JSONObject delayJSON = conversationJson.optJSONObject("delay");
        if (delayJSON != null) this.delay = new Delay(delayJSON);

        this.brandId = conversationJson.optString("brandId");
        // The key is read as "manualETTR". -1 marks a missing value.
        this.manualEttr = conversationJson.optLong("manualETTR", -1);

    }

    @Override
    public String toString() {
        return Arrays.toString(this.dialogs);
    }
}
