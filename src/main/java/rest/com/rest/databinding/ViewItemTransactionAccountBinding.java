/*
 * Binds a transaction account row whose RelativeLayout root holds account name, account type and
 * amount TextViews. inflate builds the tree and passes it to bind. bind checks the three texts by
 * id, then reuses the root itself as the container field, so rootView and container refer to the
 * same object.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewItemTransactionAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView amount;

  /**
   * Not looked up by id: bind assigns the root here, so changes to it also affect what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  private ViewItemTransactionAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountName, @NonNull TextView accountType, @NonNull TextView amount,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountType = accountType;
    this.amount = amount;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTransactionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTransactionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does so only for a true flag and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_item_transaction_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTransactionAccountBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.accountName;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountType;
      TextView accountType = rootView.findViewById(id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type could throw ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ViewItemTransactionAccountBinding((RelativeLayout) rootView, accountName,
          accountType, amount, container);
    }
    // Example: with accountName present but accountType absent, id holds R.id.accountType and the
    // amount lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
