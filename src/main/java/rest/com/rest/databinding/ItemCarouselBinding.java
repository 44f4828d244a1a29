/*
 * Binds the item_carousel layout: a LinearLayout root, also exposed as container, with two
 * MaterialTextView children found by ID. inflate creates the view and calls bind. bind resolves
 * bannerHeader and then bannerText, and stops at the first one missing with an exception carrying
 * its resource name.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bannerHeader;

  @NonNull
  public final MaterialTextView bannerText;

  @NonNull
  public final LinearLayout container;

  private ItemCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bannerHeader, @NonNull MaterialTextView bannerText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.bannerHeader = bannerHeader;
    this.bannerText = bannerText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only reads layout params from parent. The view is
    // added below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves id pointing at the first ID not
      // found. If both are missing, bannerHeader is the one reported.
      id = R.id.bannerHeader;
      MaterialTextView bannerHeader = (MaterialTextView) rootView.findViewById(id);
      if (bannerHeader == null) {
        break missingId;
      }

      id = R.id.bannerText;
      MaterialTextView bannerText = (MaterialTextView) rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A wrong root type therefore
      // surfaces as ClassCastException only when the children exist.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemCarouselBinding((LinearLayout) rootView, bannerHeader, bannerText, container);
    }
    // getResourceName maps the remaining id to its resource name, and concat appends it to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
