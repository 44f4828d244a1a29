/*
 * Wraps the fragment_whats_new layout so its root and four child views are reached through typed
 * fields. The inflate overloads load the layout and hand its root to bind, which finds each child
 * by ID and builds the instance only when all four exist; the fields are then fixed for the
 * binding's life.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class FragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout noMessages;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ErrorRetryView whatsNewErrorRetry;

  private FragmentWhatsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout noMessages, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ErrorRetryView whatsNewErrorRetry) {
    this.rootView = rootView;
    this.noMessages = noMessages;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.whatsNewErrorRetry = whatsNewErrorRetry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent
    // without adding it to parent; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves the first missing ID
    // there; if recyclerView is absent, the later views are never searched and the message names
    // R.id.recyclerView.
    missingId: {
      id = R.id.noMessages;
      LinearLayout noMessages = rootView.findViewById(id);
      if (noMessages == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.whatsNewErrorRetry;
      ErrorRetryView whatsNewErrorRetry = rootView.findViewById(id);
      if (whatsNewErrorRetry == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentWhatsNewBinding((CoordinatorLayout) rootView, noMessages, recyclerView,
          swipeRefreshLayout, whatsNewErrorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
