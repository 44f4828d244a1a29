/*
 * Re-exports three view ids from the generated R class as constants.
 */
package chat.ui;

import androidx.annotation.IdRes;

public final class ResourceIdsG {
  @IdRes
  public static final int firstId = R.id.ml_rv_menu_items;
  @IdRes
  public static final int secondId = R.id.number_bullet_tv;
  @IdRes
  public static final int thirdId = R.id.number_tv;
}
