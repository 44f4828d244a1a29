/*
 * Wraps the date row of the transaction list, a LinearLayout holding a single text view for the
 * date. inflate and inflateInto both end in bind, which requires that text view and a LinearLayout
 * root. It throws NullPointerException or ClassCastException respectively when either is wrong.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemTransactionListDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialTextView dateText;

  private ItemTransactionListDateBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView dateText) {
    this.root = root;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionListDateBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this row's LinearLayout root and not the parent.
    View view = inflater.inflate(R.layout.item_transaction_list_date, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionListDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.dateTextView;
      MaterialTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root type breaks this line with
      // ClassCastException.
      return new ItemTransactionListDateBinding((LinearLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionListDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}
