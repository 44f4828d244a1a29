/*
 * Binds item_getting_started_status, a ConstraintLayout that contains two included sections, each
 * wrapped in its own binding rather than exposed as raw views. bind finds the section views by ID
 * and passes each one to the matching child binding's bind. Binding this layout therefore also
 * checks every view those sections require. Both child bindings exist together, and nothing in
 * this class chooses which section is shown.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemGettingStartedStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view found under R.id.noProgressLayout; its four views are reached
   * through its own fields.
   */
  @NonNull
  public final ItemGettingStartedNoProgressBinding noProgressLayout;

  /**
   * Nested binding over the view found under R.id.progressLayout, with its five required views.
   */
  @NonNull
  public final ItemGettingStartedProgressBinding progressLayout;

  private ItemGettingStartedStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGettingStartedNoProgressBinding noProgressLayout,
      @NonNull ItemGettingStartedProgressBinding progressLayout) {
    this.rootView = rootView;
    this.noProgressLayout = noProgressLayout;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is inflated against parent for
   * layout parameters and then added once.
   */
  @NonNull
  public static ItemGettingStartedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_getting_started_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGettingStartedStatusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Order matters for errors: the no-progress section is found and fully bound before the
    // progress section is looked up.
    missingId: {
      id = R.id.noProgressLayout;
      View noProgressLayout = rootView.findViewById(id);
      if (noProgressLayout == null) {
        break missingId;
      }
      // A missing child inside this section throws from the nested bind with that child's ID, for
      // example noProgressTitleTextView, not noProgressLayout; a section root that is not a
      // ConstraintLayout throws ClassCastException there.
      ItemGettingStartedNoProgressBinding binding_noProgressLayout = ItemGettingStartedNoProgressBinding.bind(noProgressLayout);

      id = R.id.progressLayout;
      View progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }
      // Same pattern for the progress section, whose bind requires its five IDs and a
      // ConstraintLayout root.
      ItemGettingStartedProgressBinding binding_progressLayout = ItemGettingStartedProgressBinding.bind(progressLayout);

      // The outer root must also be a ConstraintLayout, checked by this cast after both sections
      // were bound.
      return new ItemGettingStartedStatusBinding((ConstraintLayout) rootView,
          binding_noProgressLayout, binding_progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemGettingStartedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
