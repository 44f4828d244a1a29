package com.evdedex.messaging.background;

import com.evdedex.messaging.model.CollaborationCallMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest co-browse / call invitation of each dialog, as the dialogs' metadata report it.
 */
public final class CoBrowseManager {

    public static final CoBrowseManager instance = new CoBrowseManager();

    private final Map<String, CollaborationCallMetadata> byDialog = new ConcurrentHashMap<>();

    private CoBrowseManager() {
    }

    public void putCallMetadata(String dialogId, CollaborationCallMetadata metadata) {
        if (dialogId != null && metadata != null) {
            byDialog.put(dialogId, metadata);
        }
    }

    /**
     * The invitation of the dialog (for this consumer), or null.
     */
    public CollaborationCallMetadata getCallMetadata(String consumerId, String dialogId) {
        return dialogId == null ? null : byDialog.get(dialogId);
    }

    public void clear() {
        byDialog.clear();
    }
}
