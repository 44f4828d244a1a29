/*
 * Binds the fragment_menu layout: its root LinearLayout, which doubles as containerLayout, plus
 * one RecyclerView found by id. The inflate overloads build the tree and hand its root to bind,
 * which throws when the list view is absent.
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

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the single root cast.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-id check can run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = rootView.findViewById(id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      return new FragmentMenuBinding((LinearLayout) rootView, containerLayout, menuRecyclerView);
    }
    // Only reachable when menuRecyclerView was not found, since id is assigned just once in this
    // block; the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
