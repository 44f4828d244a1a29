/*
 * Wraps one inflated transaction row and gives typed access to its arrow image, its three text
 * views and its root LinearLayout. Both inflate overloads end in bind. bind finds each child by
 * id, and the private constructor stores what it found, so an instance exists only when every
 * required view was present. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class MemberTransactionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionTotal;

  @NonNull
  public final TextView transactionType;

  private MemberTransactionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout rootLayout,
      @NonNull TextView transactionDate, @NonNull TextView transactionTotal,
      @NonNull TextView transactionType) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.rootLayout = rootLayout;
    this.transactionDate = transactionDate;
    this.transactionTotal = transactionTotal;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberTransactionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberTransactionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can create layout params that suit it, and
    // attaching happens separately below. If attachToParent is true with a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.member_transaction_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberTransactionItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, and it runs only
      // after arrow has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.transactionDate;
      TextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionTotal;
      TextView transactionTotal = rootView.findViewById(id);
      if (transactionTotal == null) {
        break missingId;
      }

      id = R.id.transactionType;
      TextView transactionType = rootView.findViewById(id);
      if (transactionType == null) {
        break missingId;
      }

      return new MemberTransactionItemLayoutBinding((LinearLayout) rootView, arrow, rootLayout,
          transactionDate, transactionTotal, transactionType);
    }
    // id still holds the lookup that failed. If arrow and transactionDate are both absent, the
    // arrow check breaks first, so the message names arrow only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
