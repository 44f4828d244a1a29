/*
 * Parses close reasons from an ordinal or a name, falling back to SYSTEM whenever neither resolves
 * to a constant.
 */
package chat.conversation;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

public enum CloseReason {
  CONSUMER,
  AGENT,
  SYSTEM,                           // Fallback when parsing fails
  TIMEOUT
  ;

  private static final String TAG = "CloseReason";

  public static CloseReason parse(int position) {
    CloseReason reason = SYSTEM;
    CloseReason[] values = CloseReason.values();
    // Positions past the end give SYSTEM, e.g. 1 gives AGENT and 7 gives SYSTEM.
    if (position < values.length) {
      reason = values[position];
    }
    return reason;
  }

  public static CloseReason parse(String closeReason) {
    CloseReason reason = SYSTEM;
    if(TextUtils.isEmpty(closeReason)) {
      return reason;
    }

    // Only an exact name match skips the error log; "agent" is logged and then still yields AGENT
    // through the case-insensitive scan, while "foo" is logged and stays SYSTEM.
    try {
      reason = CloseReason.valueOf(closeReason);
    } catch(Exception ex) {
      // log
      LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000057, "Failed to parse CloseReason from string: " + closeReason, ex);

      // Fall back to a case-insensitive match
      CloseReason[] closeReasons = CloseReason.values();
      for (CloseReason activeReason : closeReasons) {
        if (activeReason.name().equalsIgnoreCase(closeReason)) {
          reason = activeReason;
          break;
        }
      }
    }

    return reason;
  }
}
