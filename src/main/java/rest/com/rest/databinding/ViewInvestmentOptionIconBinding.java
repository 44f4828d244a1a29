/*
 * Binds an investment option icon view, an ImageView icon and its MaterialCardView background.
 * With no inflate method and an uncast View root, callers pass an already inflated tree to bind,
 * which finds both children by id or throws naming the first absent one.
 */
package rest.com.rest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import rest.com.rest.R;

public final class ViewInvestmentOptionIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconBackground;

  /**
   * Private; only bind constructs it, after both lookups succeed.
   */
  private ViewInvestmentOptionIconBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull MaterialCardView iconBackground) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBackground = iconBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvestmentOptionIconBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      MaterialCardView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      return new ViewInvestmentOptionIconBinding(rootView, icon, iconBackground);
    }
    // Example: if icon is found but iconBackground is not, id holds R.id.iconBackground and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
