/*
 * Binds the settings layout, a LinearLayout root holding a MenuItemSwitchView and two
 * MaterialTextViews. inflate creates the tree, and bind resolves each child by id, throwing with
 * the id's resource name at the first gap. The resulting instance only stores the views it found
 * and exposes the root through getRoot.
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
import rest.com.rest.views.MenuItemSwitchView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemSwitchView biometricsSwitch;

  @NonNull
  public final MaterialTextView notificationSettingsItem;

  @NonNull
  public final MaterialTextView versionText;

  /**
   * Every argument comes from a successful lookup in bind, which is the only caller.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemSwitchView biometricsSwitch,
      @NonNull MaterialTextView notificationSettingsItem, @NonNull MaterialTextView versionText) {
    this.rootView = rootView;
    this.biometricsSwitch = biometricsSwitch;
    this.notificationSettingsItem = notificationSettingsItem;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, so the returned view is the layout's own root and not the
    // parent, which is what bind expects. Attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in the order biometricsSwitch, notificationSettingsItem, versionText; only the
      // first absent view is reported, even if several are missing.
      id = R.id.biometricsSwitch;
      MenuItemSwitchView biometricsSwitch = rootView.findViewById(id);
      if (biometricsSwitch == null) {
        break missingId;
      }

      id = R.id.notificationSettingsItem;
      MaterialTextView notificationSettingsItem = rootView.findViewById(id);
      if (notificationSettingsItem == null) {
        break missingId;
      }

      id = R.id.versionText;
      MaterialTextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, biometricsSwitch,
          notificationSettingsItem, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
