/*
 * Wraps the item_summary_empty_footer layout, whose FrameLayout root has no child references, as a
 * ViewBinding. inflate creates the view unattached, optionally adds it to parent, then passes it
 * to bind.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rest.com.rest.R;

public final class ItemSummaryEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSummaryEmptyFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summary_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryEmptyFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with the name rootView. A root that is not a FrameLayout fails at the
    // cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemSummaryEmptyFooterBinding((FrameLayout) rootView);
  }
}
