/*
 * Connection stages that are reported, with a reason, through onTaskError.
 */
package d.e.messaging;

public enum ConnectionStage {
    CSDS, IDP, ACCDN_CONNECTORS, @Deprecated VERSION, OPEN_SOCKET, @Deprecated INVALID_CERTIFICATE, CLOSING_SOCKET
}
