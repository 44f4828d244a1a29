/*
 * Reports only completion, or a failure code with its message.
 */
package au.com.pelrilix.konductor.callback;

public interface DefaultCallback {
    void success();
    void failure(int code, String message);
}
