/*
 * One row of an inbox list: either a section header carrying text or a message. Each constructor
 * sets the header flag to match its argument, while the no-arg one leaves it false. The setters
 * change each part independently.
 */
package rest.com.rest.inbox.models;

import au.com.pelrilix.konductor.model.InboxMessage;

public class InboxMessageWrapper {
    private String headerText;
    private InboxMessage mMessage;
    private boolean mIsHeader;

    public InboxMessageWrapper() { }

    public String getHeaderText() {
        return headerText;
    }

    public InboxMessage getMessage() {
        return mMessage;
    }

    public boolean isHeader() {
        return mIsHeader;
    }

    public void setHeader(boolean header) {
        this.mIsHeader = header;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setMessage(InboxMessage message) {
        this.mMessage = message;
    }


    /**
     * Marks the row as a message, leaving headerText null.
     */
    public InboxMessageWrapper(InboxMessage message) {
        mMessage = message;
        mIsHeader = false;
    }

    /**
     * Marks the row as a header, leaving the message null.
     */
    public InboxMessageWrapper(String header) {
        headerText = header;
        mIsHeader = true;
    }
}
