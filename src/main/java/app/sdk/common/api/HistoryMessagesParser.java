/*
 * Converts a JSON array of history records into conversation events, one event for each record the
 * event constructor accepts.
 */
package app.sdk.common.api;

import com.evdedex.infra.logging.LPLogger;

import messaging.conversation.event.ConversationEvent;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Reads the history service's message records as conversation events; a record that cannot be
 * read is skipped.
 */
public class HistoryMessagesParser {

    private final JSONArray records;

    public HistoryMessagesParser(JSONArray records) {
        this.records = records;
    }

    public ArrayList<ConversationEvent> parse() {
        ArrayList<ConversationEvent> events = new ArrayList<>();
        // A null array yields an empty list. A record that isn't an object, or that the
        // constructor rejects, is logged with its index and skipped, so with three records where
        // the second fails the result holds the first and third, in order.
        for (int i = 0; records != null && i < records.length(); i++) {
            try {
                events.add(new ConversationEvent(records.getJSONObject(i)));
            } catch (Exception e) {
                LPLogger.INSTANCE.warning("HistoryMessagesParser", "Skipping history record " + i, e);
            }
        }
        return events;
    }
}
