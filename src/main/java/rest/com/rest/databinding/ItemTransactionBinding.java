/*
 * Wraps the transaction row, a ConstraintLayout holding two text views and three images, so
 * callers reach each child through a typed field. inflate and inflateInto build the view tree and
 * pass its root to bind. bind finds the children by id in a fixed order and throws on the first
 * one that is absent. The root is exposed both through getRoot and as contentLayout, and both
 * refer to the same object.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconPosNeg;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ItemTransactionBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView amount,
      @NonNull ImageView arrow, @NonNull ImageView icon, @NonNull ImageView iconPosNeg,
      @NonNull MaterialTextView title, @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.amount = amount;
    this.arrow = arrow;
    this.icon = icon;
    this.iconPosNeg = iconPosNeg;
    this.title = title;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent. It also makes inflate return the row's own root instead of the parent, and bind
    // needs that root.
    View view = inflater.inflate(R.layout.item_transaction, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The lookup order is amount, arrow, icon, iconPosNeg, then title. If several views are
      // missing, the exception names the first one in this order.
      id = R.id.amountTextView;
      MaterialTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconPosNegImageView;
      ImageView iconPosNeg = rootView.findViewById(id);
      if (iconPosNeg == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // contentLayout has no lookup of its own and is the root cast to ConstraintLayout. A root of
      // any other type throws ClassCastException here, after all five children were already found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ItemTransactionBinding((ConstraintLayout) rootView, amount, arrow, icon, iconPosNeg, title, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the row comes
    // back detached and without them.
    return inflateInto(inflater, null, false);
  }
}
