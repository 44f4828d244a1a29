/*
 * Binds the investment edit layout, whose root is a RecyclerView, so the binding exposes that same
 * list as both its root and its recyclerView field. inflate and inflateAndAttach inflate the
 * layout and pass its root to bind. bind makes no child lookups: it only rejects a null root and
 * casts the root to RecyclerView.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class FragmentInvestmentEditBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInvestmentEditBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentEditBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching is done afterwards through
    // addView.
    View root = inflater.inflate(R.layout.fragment_investment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentEditBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so without this check a null root would end up in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the list, so it fills both fields.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both fields refer to one object, so anything set through recyclerView is also seen through
    // getRoot.
    return new FragmentInvestmentEditBinding(recyclerView, recyclerView);
  }

  @NonNull
  public static FragmentInvestmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
