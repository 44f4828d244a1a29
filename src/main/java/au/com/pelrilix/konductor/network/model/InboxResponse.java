/*
 * Jackson-bound inbox page holding messages, paging links and meta. getLAConnectInboxResult turns
 * the page into an InboxResult with the next page URL, the messages flagged read or unread, and
 * the total count. Read state comes from comparing each message's creation date with meta's
 * last_read.
 */
package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.konductor.model.InboxMessage;
import au.com.pelrilix.konductor.model.InboxResult;
import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class InboxResponse extends BaseViewModel {

    @JsonProperty("links")
    private Links links;

    @JsonProperty("meta")
    private Meta meta;

    @JsonProperty("data")
    private List<InboxMessage> data = new ArrayList<>();

    /**
     * Sets the read flag on the same InboxMessage objects held in data and returns them in a new
     * list in the same order. meta must be non-null.
     */
    private List<InboxMessage> getMessages() {
        List<InboxMessage> messages = new ArrayList<>();
        for (final InboxMessage message : data) {
            // A message is read only if it was created strictly before last_read. Created at 1000
            // ms with last read 2000 ms is read; created at 2000 ms is unread. A null last_read
            // leaves every message unread.
            boolean isRead = meta.getLastRead() != null && message.getCreationDate().getTime() < meta.getLastRead().getTime();
            message.setRead(isRead);
            messages.add(message);
        }

        return messages;
    }

    public List<InboxMessage> getData() {
        return data;
    }

    /**
     * links and meta must both be set before this call, because both are dereferenced without
     * checks.
     */
    public InboxResult getLAConnectInboxResult() {
        // Convert this raw data into result.
        InboxResult inboxMessageResult = new InboxResult();

        // next page
        inboxMessageResult.setNextPageURL(links.getNext());

        // data
        inboxMessageResult.setMessages(getMessages());

        // total records
        inboxMessageResult.setTotalRecords(meta.getTotalMessages());
        return inboxMessageResult;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<InboxMessage> data) {
        this.data = data;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        // Always valid, even when links, meta or data are missing.
        return true;
    }
}
