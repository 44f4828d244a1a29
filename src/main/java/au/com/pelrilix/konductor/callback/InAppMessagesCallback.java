/*
 * Receives either a list of in-app messages or a failure code with its message.
 */
package au.com.pelrilix.konductor.callback;

import au.com.pelrilix.konductor.model.InAppMessage;

import java.util.List;

public interface InAppMessagesCallback {
    void success(List<InAppMessage> inAppMessages);
    void failure(int code, String message);
}
