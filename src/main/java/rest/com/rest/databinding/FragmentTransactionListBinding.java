/*
 * Binds the fragment_transaction_list layout, exposing its filter row, the period and type buttons
 * and the RecyclerView, together with a ConstraintLayout root. Both inflate overloads end in bind.
 * bind checks the four ids in field order and throws a NullPointerException naming the first one
 * that is absent, so a returned binding never holds a null view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;

public final class FragmentTransactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat filtersLayout;

  @NonNull
  public final MaterialButton periodChip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton typeChip;

  /**
   * Private, so construction happens only in bind, after all four views were resolved.
   */
  private FragmentTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat filtersLayout, @NonNull MaterialButton periodChip,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton typeChip) {
    this.rootView = rootView;
    this.filtersLayout = filtersLayout;
    this.periodChip = periodChip;
    this.recyclerView = recyclerView;
    this.typeChip = typeChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches the view. The parent only shapes the root's layout params, and
    // addView below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.fragment_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step jumps past the return to the error path, with id left on the failing
    // lookup.
    missingId: {
      id = R.id.filtersLayout;
      LinearLayoutCompat filtersLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.periodChip;
      // Both filter controls are looked up as MaterialButton. A view with this id of any other
      // class throws ClassCastException here.
      MaterialButton periodChip = (MaterialButton) rootView.findViewById(id);
      if (periodChip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.typeChip;
      MaterialButton typeChip = (MaterialButton) rootView.findViewById(id);
      if (typeChip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with a different root type fails
      // at this cast.
      return new FragmentTransactionListBinding((ConstraintLayout) rootView, filtersLayout,
          periodChip, recyclerView, typeChip);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // reads as the layout id rather than a number. Example: with typeChip missing, the message
    // names R.id.typeChip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
