/*
 * Wraps an inflated fragment_dashboard_dock_one layout whose root is a CardView, giving typed
 * references to the card, its image and its text. Both inflate methods end in bind, and callers
 * can also call bind on a view they already have. bind resolves each child once and throws if one
 * is absent, so every public field is set a single time.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class FragmentDashboardDockOneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind gets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView nameView;

  private FragmentDashboardDockOneBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView contentImage, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.card = card;
    this.contentImage = contentImage;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardDockOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardDockOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's root, while a non-null parent still
    // supplies LayoutParams. The addView below does the attaching, and a true attachToParent
    // assumes parent is non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard_dock_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardDockOneBinding bind(@NonNull View rootView) {
    // Remembers the ID of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException, not the missing-view message.
      CardView card = (CardView) rootView;

      id = R.id.contentImageview;
      ImageView contentImage = (ImageView) rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.nameview;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      return new FragmentDashboardDockOneBinding((CardView) rootView, card, contentImage,
          nameView);
    }
    // Reached only through a break, so id holds the first ID that was not found, e.g. nameview
    // when contentImageview was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
