/*
 * Wraps the transaction list row, a LinearLayout holding a RecyclerView named breakdown and a
 * nested LinearLayout named transactionDetails. inflateInto builds the tree unattached, optionally
 * adds it to the parent, and passes the root to bind. bind only finds these views; it sets no
 * adapter or layout manager on the RecyclerView, so the caller must do that.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemTransactionListTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView breakdown;

  @NonNull
  public final LinearLayout transactionDetails;

  private ItemTransactionListTransactionBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView breakdown, @NonNull LinearLayout transactionDetails) {
    this.root = root;
    this.breakdown = breakdown;
    this.transactionDetails = transactionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionListTransactionBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the row's own LinearLayout as the returned view, which bind casts
    // below.
    View view = inflater.inflate(R.layout.item_transaction_list_transaction, parent, false);
    // parent must be non-null for this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionListTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // breakdown is checked first, so if both views are missing the message names breakdown's id.
      id = R.id.breakdown;
      RecyclerView breakdown = rootView.findViewById(id);
      if (breakdown == null) {
        break missingId;
      }

      id = R.id.transactionDetails;
      // This is a nested container distinct from the root; the root itself is also a LinearLayout,
      // cast separately below.
      LinearLayout transactionDetails = rootView.findViewById(id);
      if (transactionDetails == null) {
        break missingId;
      }

      return new ItemTransactionListTransactionBinding((LinearLayout) rootView, breakdown, transactionDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionListTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}
