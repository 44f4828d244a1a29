/*
 * Mirrors ConversationState for the locally kept state, converting from an ordinal, a name or the
 * other enum, with CLOSE as the fallback.
 */
package chat.conversation;

import android.text.TextUtils;

public enum LocalConversationState {
  CLOSE,                // Close
  LOCKED,
  OPEN,                 // Open
  PENDING,              // Pending
  QUEUED
  ;

  public static LocalConversationState parse(int position) {
    LocalConversationState[] values = LocalConversationState.values();

    return values.length > position ? values[position] : CLOSE;
  }

  public static LocalConversationState parse(String localConversationState) {
    if (TextUtils.isEmpty(localConversationState)) {
      return CLOSE;
    }

    LocalConversationState parsedConversationState = CLOSE;
    final LocalConversationState[] values = LocalConversationState.values();
    for (LocalConversationState conversationState : values) {
      // Unlike ConversationState.parse, the match is case-sensitive, so "OPEN" gives OPEN but
      // "open" falls back to CLOSE.
      if (conversationState.name().equals(localConversationState)) {
        parsedConversationState = conversationState;
      }
    }

    return parsedConversationState;
  }

  public static LocalConversationState parse(ConversationState conversationState) {
    // Works by name, so each ConversationState maps to the local constant of the same name.
    return conversationState == null ? CLOSE : parse(conversationState.name());
  }
}
