package sdk.core.messaging.exceptions;

/**
 * A file to share can't be read or sent.
 */
public class FileSharingException extends Exception {
    public FileSharingException(String message) {
        super(message);
    }
}
