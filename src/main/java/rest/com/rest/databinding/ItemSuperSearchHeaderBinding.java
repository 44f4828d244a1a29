/*
 * Binds the item_super_search_header layout, a lone TextView that serves as both root and header.
 * inflate creates the view and optionally adds it to the parent, then bind checks the view for
 * null and casts it.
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

public final class ItemSuperSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView header;

  private ItemSuperSearchHeaderBinding(@NonNull TextView root, @NonNull TextView header) {
    this.root = root;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSuperSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSearchHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // header and root are the same TextView instance, so changes made through either field affect
    // one view.
    TextView header = (TextView) rootView;

    return new ItemSuperSearchHeaderBinding((TextView) rootView, header);
  }
}
