/*
 * Re-exports four view ids from the generated R class as constants under neutral names for use
 * elsewhere.
 */
package chat.ui;

import androidx.annotation.IdRes;

public final class ResourceIdsB {
  @IdRes
  public static final int firstId = R.id.bot_image;
  @IdRes
  public static final int secondId = R.id.half_opaque_cover_view;
  @IdRes
  public static final int thirdId = R.id.title_layout;
  @IdRes
  public static final int fourthId = R.id.tv_csat_title;
}
