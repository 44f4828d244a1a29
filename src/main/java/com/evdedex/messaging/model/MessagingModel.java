package com.evdedex.messaging.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages model seen by a data source's readers: the updates applied to it, in order, until
 * its state is cleared.
 */
public class MessagingModel {

    public enum MessagesFilter {
        ALL, BRAND, DIALOG
    }

    public enum EventType {
        ADDED, UPDATED, REMOVED, CLEARED
    }

    private static final List<ModelUpdate> updates = new ArrayList<>();

    public static synchronized void clearState() {
        updates.clear();
    }

    public static synchronized List<ModelUpdate> getUpdates() {
        return new ArrayList<>(updates);
    }

    public void applyUpdate(ModelUpdate update) {
        synchronized (MessagingModel.class) {
            updates.add(update);
        }
    }
}
