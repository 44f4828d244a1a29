/*
 * Binds the fragment_account_details layout, a FrameLayout root around one RecyclerView, to typed
 * fields. The inflate overloads create the tree and pass it to bind. bind finds the RecyclerView
 * by id and throws a NullPointerException naming the id when it is missing. getRoot then returns
 * the FrameLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view is bound; nothing here sets its adapter or layout manager, so both come from
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView accountDetailsRecyclerView;

  private FragmentAccountDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountDetailsRecyclerView) {
    this.rootView = rootView;
    this.accountDetailsRecyclerView = accountDetailsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root comes back rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // If the one lookup fails, control leaves this block with id still equal to
    // R.id.accountDetailsRecyclerView, and the throw below names it.
    missingId: {
      id = R.id.accountDetailsRecyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // the missing-view error.
      RecyclerView accountDetailsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (accountDetailsRecyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout fails only after the
      // RecyclerView was found.
      return new FragmentAccountDetailsBinding((FrameLayout) rootView, accountDetailsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
