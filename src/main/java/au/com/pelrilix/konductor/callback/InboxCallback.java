/*
 * Receives either an inbox result or a failure code and message.
 */
package au.com.pelrilix.konductor.callback;

import au.com.pelrilix.konductor.model.InboxResult;

public interface InboxCallback {
    void success(InboxResult inboxResult);
    void failure(int code, String message);
}
