/*
 * Holds the root LinearLayout of the item_notifications_disabled layout as a ViewBinding with no
 * child references. The one-argument inflate passes a null parent and false to the three-argument
 * one, which inflates and then calls bind.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rest.com.rest.R;

public final class ItemNotificationsDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNotificationsDisabledBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notifications_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsDisabledBinding bind(@NonNull View rootView) {
    // Throws at once on a null root. A root of any class other than LinearLayout fails at the cast
    // below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemNotificationsDisabledBinding((LinearLayout) rootView);
  }
}
