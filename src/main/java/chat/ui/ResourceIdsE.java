/*
 * Re-exports three view ids from the generated R class as constants under neutral names.
 */
package chat.ui;

import androidx.annotation.IdRes;

public final class ResourceIdsE {
  @IdRes
  public static final int firstId = R.id.chat_recycler_view;
  @IdRes
  public static final int secondId = R.id.unsupported_file_type_rl;
  @IdRes
  public static final int thirdId = R.id.unsupported_file_type_tv;
}
