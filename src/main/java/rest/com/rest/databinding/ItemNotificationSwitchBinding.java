/*
 * Wraps the root of the item_notification_switch layout as a ViewBinding, and that root must
 * itself be a MenuItemSwitchView. Both inflate overloads end in bind, which only null-checks and
 * casts the root because no child views are looked up.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rest.com.rest.R;
import rest.com.rest.views.MenuItemSwitchView;

public final class ItemNotificationSwitchBinding implements ViewBinding {
  @NonNull
  private final MenuItemSwitchView rootView;

  private ItemNotificationSwitchBinding(@NonNull MenuItemSwitchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuItemSwitchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching happens
    // by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSwitchBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ItemNotificationSwitchBinding((MenuItemSwitchView) rootView);
  }
}
