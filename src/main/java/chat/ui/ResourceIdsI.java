/*
 * Re-exports one view id from the generated R class as a constant.
 */
package chat.ui;

import androidx.annotation.IdRes;

public final class ResourceIdsI {

  @IdRes
  public static final int firstId = R.id.brand_logo;
}
