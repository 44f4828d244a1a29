/*
 * Binds a fragment_dialog_secret tree with a LinearLayout root: four TextViews, a Switch and an
 * included toolbar held as a nested LayoutToolbarBinding. inflate builds the tree and calls bind.
 * bind resolves the six IDs in a fixed order and throws naming the first one missing. For the
 * toolbar it hands the found view on to LayoutToolbarBinding.bind.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class FragmentDialogSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDefault;

  @NonNull
  public final TextView itemDev;

  @NonNull
  public final TextView itemProd;

  @NonNull
  public final TextView itemStaging;

  /**
   * android.widget.Switch, so the view under switchAnalyticsLogging must be that class or a
   * subclass for bind's cast to pass.
   */
  @NonNull
  public final Switch switchAnalyticsLogging;

  /**
   * A binding, not a View: bind builds it from the view with ID view_toolbar via
   * LayoutToolbarBinding.bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentDialogSecretBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDefault, @NonNull TextView itemDev, @NonNull TextView itemProd,
      @NonNull TextView itemStaging, @NonNull Switch switchAnalyticsLogging,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.itemDefault = itemDefault;
    this.itemDev = itemDev;
    this.itemProd = itemProd;
    this.itemStaging = itemStaging;
    this.switchAnalyticsLogging = switchAnalyticsLogging;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the layout's root is returned, with LayoutParams taken from a
    // non-null parent. A true attachToParent assumes parent is non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSecretBinding bind(@NonNull View rootView) {
    // Remembers the ID of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_default;
      TextView itemDefault = (TextView) rootView.findViewById(id);
      if (itemDefault == null) {
        break missingId;
      }

      id = R.id.item_dev;
      TextView itemDev = (TextView) rootView.findViewById(id);
      if (itemDev == null) {
        break missingId;
      }

      id = R.id.item_prod;
      TextView itemProd = (TextView) rootView.findViewById(id);
      if (itemProd == null) {
        break missingId;
      }

      id = R.id.item_staging;
      TextView itemStaging = (TextView) rootView.findViewById(id);
      if (itemStaging == null) {
        break missingId;
      }

      id = R.id.switchAnalyticsLogging;
      Switch switchAnalyticsLogging = (Switch) rootView.findViewById(id);
      if (switchAnalyticsLogging == null) {
        break missingId;
      }

      // The field is toolbar but the ID looked up is view_toolbar. This raw view is only
      // null-checked, not cast.
      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Whatever this call throws leaves bind directly, not through the missingId message below.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(viewToolbar);

      return new FragmentDialogSecretBinding((LinearLayout) rootView, itemDefault, itemDev, itemProd,
          itemStaging, switchAnalyticsLogging, toolbar);
    }
    // id names the first of the six IDs that was not found, e.g. item_prod when item_default and
    // item_dev were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
