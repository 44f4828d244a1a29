/*
 * Wraps the item_account_info layout: a LinearLayoutCompat root holding an edit icon, a label and
 * a value text view. bind finds the three children by ID in that order and builds the binding only
 * if all are present; the inflate overloads load the layout and hand its root to bind.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final MaterialTextView itemLabel;

  @NonNull
  public final MaterialTextView itemValue;

  private ItemAccountInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView editIcon, @NonNull MaterialTextView itemLabel,
      @NonNull MaterialTextView itemValue) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.itemLabel = itemLabel;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so it receives layout parameters
    // suited to parent; attaching happens below only when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss: if editIcon is found but itemLabel is not, id holds
      // R.id.itemLabel, itemValue is never searched, and the exception names itemLabel.
      id = R.id.editIcon;
      AppCompatImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      MaterialTextView itemLabel = rootView.findViewById(id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.itemValue;
      MaterialTextView itemValue = rootView.findViewById(id);
      if (itemValue == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another type throws ClassCastException even after
      // all three lookups succeed.
      return new ItemAccountInfoBinding((LinearLayoutCompat) rootView, editIcon, itemLabel,
          itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
