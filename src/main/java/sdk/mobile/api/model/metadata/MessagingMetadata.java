package sdk.mobile.api.model.metadata;

import androidx.annotation.NonNull;

import org.json.JSONArray;

/**
 * Metadata sent with a consumer message: a JSON array of metadata objects, kept with the stored
 * message (as its metadata text) so that a resend can carry it again.
 */
public class MessagingMetadata {

    private final JSONArray metadata;

    public MessagingMetadata(@NonNull JSONArray metadata) {
        this.metadata = metadata;
    }

    public JSONArray getMetadata() {
        return metadata;
    }

    @NonNull
    @Override
    public String toString() {
        return metadata.toString();
    }
}
