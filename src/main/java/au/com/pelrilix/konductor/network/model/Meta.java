/*
 * Inbox paging metadata carrying the last_read date and the total_messages count. Jackson binds
 * both, and InboxResponse reads them. Both may be null; totalMessages is a boxed Integer, so an
 * absent count stays null instead of becoming zero.
 */
package au.com.pelrilix.konductor.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Meta {

    @JsonProperty("last_read")
    private Date lastRead;

    @JsonProperty("total_messages")
    private Integer totalMessages;

    public Date getLastRead() {
        return lastRead;
    }

    public Integer getTotalMessages() {
        return totalMessages;
    }

    public void setLastRead(Date lastRead) {
        this.lastRead = lastRead;
    }

    public void setTotalMessages(Integer totalMessages) {
        this.totalMessages = totalMessages;
    }
}
