/*
 * Wraps the item_account_important_info layout: a LinearLayout root with an icon and a label. bind
 * looks up both children by ID, checks them in order, and builds the binding only when each is
 * present; otherwise it throws naming the first missing ID. The inflate overloads just supply the
 * root to bind.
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

public final class ItemAccountImportantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView importantInfoIcon;

  @NonNull
  public final MaterialTextView importantInfoLabel;

  private ItemAccountImportantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull AppCompatImageView importantInfoIcon,
      @NonNull MaterialTextView importantInfoLabel) {
    this.rootView = rootView;
    this.layout = layout;
    this.importantInfoIcon = importantInfoIcon;
    this.importantInfoLabel = importantInfoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountImportantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_important_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountImportantInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout field is the root view cast once here, so it and getRoot refer to the same
      // LinearLayout; this cast runs before any lookup, so a wrong root type throws
      // ClassCastException even if the children exist.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.importantInfoIcon;
      AppCompatImageView importantInfoIcon = rootView.findViewById(id);
      if (importantInfoIcon == null) {
        break missingId;
      }

      id = R.id.importantInfoLabel;
      MaterialTextView importantInfoLabel = rootView.findViewById(id);
      if (importantInfoLabel == null) {
        break missingId;
      }

      return new ItemAccountImportantInfoBinding((LinearLayout) rootView, layout, importantInfoIcon,
          importantInfoLabel);
    }
    // getResourceName turns the stored integer ID into its full resource name, so the message
    // shows, for example, the name of importantInfoLabel when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAccountImportantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
