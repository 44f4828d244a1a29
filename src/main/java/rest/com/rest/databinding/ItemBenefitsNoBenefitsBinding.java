/*
 * Binds the item_benefits_no_benefits layout, which has no children needed by ID. The LinearLayout
 * root is exposed both through getRoot and as the public container field, and each inflate
 * overload ends in bind.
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

public final class ItemBenefitsNoBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ItemBenefitsNoBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsNoBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsNoBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is a separate addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_benefits_no_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsNoBenefitsBinding bind(@NonNull View rootView) {
    // There are no lookups to fail, so a null root is the only missing case. It throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // container and rootView refer to the same LinearLayout. A root of another type throws
    // ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemBenefitsNoBenefitsBinding((LinearLayout) rootView, container);
  }
}
