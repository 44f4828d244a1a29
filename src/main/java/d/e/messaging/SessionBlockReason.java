/*
 * Reasons that checkState can return when a session is blocked.
 */
package d.e.messaging;

public enum SessionBlockReason {
    NO_NETWORK, NOT_ACTIVE, POST_SURVEY_IN_PROGRESS
}
