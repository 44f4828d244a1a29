/*
 * Parses dialog types from an ordinal or a name, falling back to MAIN when neither resolves to a
 * constant.
 */
package chat.conversation;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

public enum DialogType {
  MAIN,                 // 0 - fallback when parsing fails
  POST_SURVEY,          // 1
  AGENT,                // 2
  OTHER;                // 3
  ;

  private static final String TAG = "DialogType";

  public static DialogType parse(int position) {
    DialogType dialogType = MAIN;
    DialogType[] values = DialogType.values();
    // Positions past the end give MAIN, e.g. 2 gives AGENT and 4 gives MAIN.
    if (position < values.length) {
      dialogType = values[position];
    }
    return dialogType;
  }

  public static DialogType parse(String dialogType) {
    DialogType type = MAIN;
    if(TextUtils.isEmpty(dialogType)) {
      return type;
    }

    // Only an exact name match avoids the error log; "post_survey" is logged and then still
    // resolves to POST_SURVEY through the case-insensitive scan, while an unknown name is logged
    // and stays MAIN.
    try {
      type = DialogType.valueOf(dialogType);
    } catch(Exception ex) {
      // log
      LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000060, "Failed to parse DialogType from string: " + dialogType, ex);

      // Fall back to a case-insensitive match
      DialogType[] dialogTypes = DialogType.values();
      for (DialogType activeType : dialogTypes) {
        if (activeType.name().equalsIgnoreCase(dialogType)) {
          type = activeType;
          break;
        }
      }
    }

    return type;
  }
}
