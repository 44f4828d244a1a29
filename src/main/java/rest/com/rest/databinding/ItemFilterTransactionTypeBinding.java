/*
 * Builds or wraps item_filter_transaction_type, a LinearLayoutCompat row holding a
 * MaterialCheckBox and a MaterialTextView label. inflate creates the row and passes it to bind,
 * which finds both children before constructing the binding. Neither the check state nor the label
 * text is touched here, so each caller must set both whenever a row is bound or reused.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemFilterTransactionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox filterCheckbox;

  @NonNull
  public final MaterialTextView filterLabel;

  /**
   * Private and reached only from bind, so both child fields are set once and stay non-null.
   */
  private ItemFilterTransactionTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox filterCheckbox, @NonNull MaterialTextView filterLabel) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.filterLabel = filterLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTransactionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTransactionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; addView attaches when
    // requested and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.item_filter_transaction_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTransactionTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checkbox is looked up before the label, so when both are absent the message names
    // filterCheckbox.
    missingId: {
      id = R.id.filterCheckbox;
      MaterialCheckBox filterCheckbox = rootView.findViewById(id);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      MaterialTextView filterLabel = rootView.findViewById(id);
      if (filterLabel == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs last; a root of another type throws ClassCastException
      // after both children were found.
      return new ItemFilterTransactionTypeBinding((LinearLayoutCompat) rootView, filterCheckbox,
          filterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
