/*
 * Names survey completion statuses; get maps null or empty text to EMPTY, and any other text must
 * match a name exactly or valueOf throws IllegalArgumentException.
 */
package chat.conversation;

import android.text.TextUtils;

public enum CsatStatus {
  FILLED,
  PARTIALLY_FILLED,
  SKIPPED,
  EMPTY;

  public static CsatStatus get(String str){
    return TextUtils.isEmpty(str) ? EMPTY : valueOf(str);
  }

  public String getValue() {
    return this.name();
  }
}
