/*
 * Lists the queue priority levels as plain constants with no extra data.
 */
package chat.conversation;

public enum QueuePriority {
    CUSTOM,
    NORMAL,
    PRIORITIZED,
    URGENT,
    NIGHT

}
