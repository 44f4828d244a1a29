/*
 * Wraps the item_whats_new_more layout, which exposes no child views, so the binding holds only
 * its LinearLayout root.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemWhatsNewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWhatsNewMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does the real work here; bind below only checks and casts the root.
    View root = inflater.inflate(R.layout.item_whats_new_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewMoreBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so the only checks are this explicit null test and
    // the cast, which throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWhatsNewMoreBinding((LinearLayout) rootView);
  }
}
