/*
 * Parses the conversation state from an ordinal, a name or the matching local enum, with CLOSE as
 * the fallback for null or unmatched input.
 */
package chat.conversation;

public enum ConversationState {
  CLOSE,                // Close
  LOCKED,
  OPEN,                 // Open
  PENDING,              // Pending
  QUEUED;

  public static ConversationState parse(int position) {
    ConversationState[] values = ConversationState.values();

    return values.length > position ? values[position] : CLOSE;
  }

  public static ConversationState parse(String conversationState){

    if ( conversationState == null){
      return CLOSE;
    }

    ConversationState parsedConversationState = CLOSE;

    final ConversationState[] conversationStates = ConversationState.values();
    // The match ignores case, so "open" gives OPEN; an empty or unknown string matches nothing and
    // stays CLOSE.
    for ( ConversationState state : conversationStates){
      if ( state.name().equalsIgnoreCase(conversationState) ){
        parsedConversationState = state;
      }
    }

    return parsedConversationState;
  }

  public static ConversationState parse(LocalConversationState conversationState) {
    // Both enums declare the same five names, so each local state maps to its namesake.
    return conversationState == null ? CLOSE : parse(conversationState.name());
  }
}
