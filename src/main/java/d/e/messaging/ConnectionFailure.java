/*
 * Failure categories that are passed, with a description, to onErrorType.
 */
package d.e.messaging;

public enum ConnectionFailure {
    IDP, CSDS, INVALID_CERTIFICATE, SOCKET, TIMEOUT, INVALID_SDK_VERSION, UNKNOWN, STEP_UP_FAILURE
}
