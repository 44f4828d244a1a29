/*
 * Binds the item_getting_started_no_progress layout, whose ConstraintLayout root holds two images
 * and two text views. Both inflate overloads build the tree and pass it to bind, which finds the
 * four required views and constructs the binding only when all are present. If one is absent, bind
 * throws a NullPointerException naming the first missing ID. ItemGettingStartedStatusBinding also
 * calls bind directly on a view found inside its own layout.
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

public final class ItemGettingStartedNoProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView designImageView;

  @NonNull
  public final ImageView dummyImageView;

  @NonNull
  public final MaterialTextView noProgressTitleTextView;

  @NonNull
  public final MaterialTextView subTitleTextView;

  private ItemGettingStartedNoProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView designImageView, @NonNull ImageView dummyImageView,
      @NonNull MaterialTextView noProgressTitleTextView,
      @NonNull MaterialTextView subTitleTextView) {
    this.rootView = rootView;
    this.designImageView = designImageView;
    this.dummyImageView = dummyImageView;
    this.noProgressTitleTextView = noProgressTitleTextView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null; the view is inflated against parent for its
   * layout parameters, then added explicitly.
   */
  @NonNull
  public static ItemGettingStartedNoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_getting_started_no_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order designImageView, dummyImageView, noProgressTitleTextView,
   * subTitleTextView; if both title views are missing, only noProgressTitleTextView is reported
   * because the search stops there.
   */
  @NonNull
  public static ItemGettingStartedNoProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.designImageView;
      ImageView designImageView = rootView.findViewById(id);
      if (designImageView == null) {
        break missingId;
      }

      id = R.id.dummyImageView;
      ImageView dummyImageView = rootView.findViewById(id);
      if (dummyImageView == null) {
        break missingId;
      }

      id = R.id.noProgressTitleTextView;
      MaterialTextView noProgressTitleTextView = rootView.findViewById(id);
      if (noProgressTitleTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      MaterialTextView subTitleTextView = rootView.findViewById(id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type throws ClassCastException
      // only once every child was found.
      return new ItemGettingStartedNoProgressBinding((ConstraintLayout) rootView, designImageView,
          dummyImageView, noProgressTitleTextView, subTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No-parent form; the returned binding's root is detached and has no container-derived layout
   * parameters.
   */
  @NonNull
  public static ItemGettingStartedNoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
