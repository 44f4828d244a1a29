/*
 * Callback reporting an operation's success or failure, with no result data attached.
 */
package app.callbacks;

public interface OperationCallback {

    void onSuccess();

    void onFailure();

}
