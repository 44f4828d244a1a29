/*
 * Checked exception that holds only a reason string as its message.
 */
package app.errors;

public class RequestException extends Exception {

    public RequestException(String reason) {
        super(reason);
    }
}
