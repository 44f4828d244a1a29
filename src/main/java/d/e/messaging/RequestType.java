/*
 * Request kinds, from clock and message queries to subscriptions and field updates.
 */
package d.e.messaging;

public enum RequestType {
    GET_CLOCK, QUERY_MESSAGES, SUBSCRIBE, UN_SUBSCRIBE, GET_USER, UPDATE_CONVERSATION_FIELD
}
