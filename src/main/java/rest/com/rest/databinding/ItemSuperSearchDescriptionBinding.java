/*
 * Binds the item_super_search_description layout, which is a single TextView exposed both as the
 * root and as description. The inflate overloads create the view and pass it to bind, which only
 * checks and casts the root.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemSuperSearchDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView description;

  private ItemSuperSearchDescriptionBinding(@NonNull TextView root, @NonNull TextView description) {
    this.root = root;
    this.description = description;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSuperSearchDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_search_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperSearchDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSearchDescriptionBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a TextView fails with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView description = (TextView) rootView;

    return new ItemSuperSearchDescriptionBinding((TextView) rootView, description);
  }
}
