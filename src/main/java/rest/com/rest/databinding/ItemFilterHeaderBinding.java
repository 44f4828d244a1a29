/*
 * Wraps an already inflated view holding three MaterialTextViews for close, title and select-all.
 * The class offers bind but no inflate, so the caller must supply a view tree that contains all
 * three IDs.
 */
package rest.com.rest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemFilterHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so any view or view group that contains the three children
   * is accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView closeBtn;

  @NonNull
  public final MaterialTextView filterTitle;

  @NonNull
  public final MaterialTextView selectAll;

  private ItemFilterHeaderBinding(@NonNull View rootView, @NonNull MaterialTextView closeBtn,
      @NonNull MaterialTextView filterTitle, @NonNull MaterialTextView selectAll) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.filterTitle = filterTitle;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is closeBtn, filterTitle, selectAll; with filterTitle and selectAll both absent, the
    // message names filterTitle.
    missingId: {
      id = R.id.closeBtn;
      MaterialTextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      MaterialTextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.selectAll;
      MaterialTextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      // The root is passed unchanged, so getRoot() returns exactly the view given to bind.
      return new ItemFilterHeaderBinding(rootView, closeBtn, filterTitle, selectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
