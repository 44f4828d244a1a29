/*
 * Binds a LinearLayout layout that pairs a RecyclerView with an EditText search field. Both
 * inflate paths lead into bind, which looks up each child by id and builds the binding only when
 * both exist. getRoot returns the LinearLayout typed as such, so a caller can set it as content or
 * add it to a parent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class SuburbSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSuburbs;

  /**
   * findViewById's generic result is cast on assignment in bind, so a different view type under
   * this id fails there with ClassCastException.
   */
  @NonNull
  public final EditText search;

  private SuburbSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSuburbs, @NonNull EditText search) {
    this.rootView = rootView;
    this.recyclerViewSuburbs = recyclerViewSuburbs;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuburbSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; with no parent, the inflater has nothing to create layout
    // params for it from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuburbSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The explicit addView below does it, and a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.suburb_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuburbSearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerViewSuburbs;
      RecyclerView recyclerViewSuburbs = rootView.findViewById(id);
      if (recyclerViewSuburbs == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      return new SuburbSearchActivityBinding((LinearLayout) rootView, recyclerViewSuburbs, search);
    }
    // Reached only through a break, so id names the lookup that found nothing. For example, a
    // missing search field leaves id equal to R.id.search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
