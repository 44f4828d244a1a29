/*
 * Re-exports three view ids and two string resource ids from the generated R class as constants
 * under neutral names, with annotations keeping lint type checks.
 */
package chat.resource;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

public final class ResourceIds {
  @IdRes
  public static final int firstId = R.id.chat_ui_container;
  @IdRes
  public static final int secondId = R.id.msg_text_view;
  @IdRes
  public static final int thirdId = R.id.chat_bottom_bar_view;
  @StringRes
  public static final int csdsDomain = R.string.csds_domain;
  @StringRes
  public static final int testCsdsDomain = R.string.test_csds_domain;
}
