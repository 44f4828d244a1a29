/*
 * Lists the kinds of chat events as plain constants with no extra data.
 */
package chat.conversation;

public enum ChatEventType {
  ACCEPT,
  READ,
  VIEWED,
  ERROR,
  ABORTED,
  SUBMITTED,
  ACTION
}
