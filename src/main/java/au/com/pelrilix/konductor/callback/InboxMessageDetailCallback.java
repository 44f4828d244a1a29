/*
 * Receives either one inbox message's detail or a failure code and message.
 */
package au.com.pelrilix.konductor.callback;

import au.com.pelrilix.konductor.model.InboxMessageDetail;

public interface InboxMessageDetailCallback {
    void success(InboxMessageDetail inboxMessageDetail);
    void failure(int code, String message);
}
