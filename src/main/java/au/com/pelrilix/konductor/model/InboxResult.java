/*
 * Accumulates inbox messages across pages together with the server's total record count and the
 * URL of the next page.
 */
package au.com.pelrilix.konductor.model;

import java.util.List;

public class InboxResult {

    private List<InboxMessage> messages;
    private int totalRecords;
    private String nextPageURL;

    public List<InboxMessage> getMessages() {
        return messages;
    }

    public String getNextPageURL() {
        return nextPageURL;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    /**
     * True while fewer messages are held than the total, so 20 held of 45 total gives true.
     * Messages must have been set first.
     */
    public boolean hasMoreMessages(){
        return totalRecords > messages.size();
    }

    public boolean hasNextPageURL(){
        return nextPageURL != null;
    }

    /**
     * A null or empty current list is replaced by the given one; otherwise the new batch is
     * appended to the stored list, so pages build up in arrival order.
     */
    public void setMessages(List<InboxMessage> messages) {
        if (this.messages == null || this.messages.isEmpty()) {
            this.messages = messages;
        } else {
            this.messages.addAll(messages);
        }
    }

    public void setNextPageURL(String nextPageURL) {
        this.nextPageURL = nextPageURL;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (InboxMessage inboxMessage : messages) {
            builder.append(inboxMessage.toString()).append("\n").append("\n");
        }
        return builder.toString();
    }

}
