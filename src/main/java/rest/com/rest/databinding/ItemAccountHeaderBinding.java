/*
 * Wraps the item_account_header layout: a LinearLayout root holding a header text and an edit
 * icon. The inflate overloads pass the inflated root to bind, which finds both children by ID and
 * throws on the first one missing, so a returned binding always has both fields set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final AppCompatImageView editIcon;

  private ItemAccountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView headerText, @NonNull AppCompatImageView editIcon) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.editIcon = editIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the root take layout parameters matching
    // parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The headerText field comes from the view with ID accountHeaderText. Because id is set
      // before each lookup, a break leaves it naming the absent view; if accountHeaderText is
      // missing, editIcon is never searched.
      id = R.id.accountHeaderText;
      MaterialTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.editIcon;
      AppCompatImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      return new ItemAccountHeaderBinding((LinearLayout) rootView, headerText, editIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
