/*
 * Binds a fragment_dialog_banner tree with a RelativeLayout root to typed fields for its card,
 * banner and icon images, title, body, an inner holder and a dismiss button. inflate inflates the
 * layout and passes it to bind, which can also be called on an existing view. bind finds seven
 * children by ID and takes the root itself as container. A missing child makes it throw with that
 * ID's name.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentDialogBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertBanner;

  @NonNull
  public final MaterialTextView alertBody;

  @NonNull
  public final MaterialCardView alertCard;

  /**
   * Not found by ID: bind assigns the root here, so container and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final MaterialTextView alertTitle;

  @NonNull
  public final RelativeLayout bannerHolder;

  @NonNull
  public final MaterialButton dismissButton;

  private FragmentDialogBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertBanner, @NonNull MaterialTextView alertBody,
      @NonNull MaterialCardView alertCard, @NonNull RelativeLayout container,
      @NonNull ImageView alertIcon, @NonNull MaterialTextView alertTitle,
      @NonNull RelativeLayout bannerHolder, @NonNull MaterialButton dismissButton) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.alertBody = alertBody;
    this.alertCard = alertCard;
    this.container = container;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.bannerHolder = bannerHolder;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the layout's root is returned and only LayoutParams come from
    // parent. A true attachToParent assumes parent is non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up alertBanner, alertBody and alertCard, then takes the root as container, then looks up
   * alertIcon, alertTitle, bannerHolder and dismissButton. Only the ID lookups can break to the
   * throw.
   */
  @NonNull
  public static FragmentDialogBannerBinding bind(@NonNull View rootView) {
    // Remembers the ID of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.alertBanner;
      ImageView alertBanner = (ImageView) rootView.findViewById(id);
      if (alertBanner == null) {
        break missingId;
      }

      id = R.id.alertBody;
      MaterialTextView alertBody = (MaterialTextView) rootView.findViewById(id);
      if (alertBody == null) {
        break missingId;
      }

      id = R.id.alertCard;
      MaterialCardView alertCard = (MaterialCardView) rootView.findViewById(id);
      if (alertCard == null) {
        break missingId;
      }

      // Cannot break to the throw: a root that is not a RelativeLayout throws ClassCastException
      // here, before alertIcon and the lookups after it run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.alertIcon;
      ImageView alertIcon = (ImageView) rootView.findViewById(id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      MaterialTextView alertTitle = (MaterialTextView) rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.bannerHolder;
      RelativeLayout bannerHolder = (RelativeLayout) rootView.findViewById(id);
      if (bannerHolder == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = (MaterialButton) rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      // Same cast as for container, which has already succeeded by now, so this one passes.
      return new FragmentDialogBannerBinding((RelativeLayout) rootView, alertBanner, alertBody,
          alertCard, container, alertIcon, alertTitle, bannerHolder, dismissButton);
    }
    // id names the first view not found, e.g. bannerHolder when the five ID lookups before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
