/*
 * Wraps the view_dashboard_card_title layout: a LinearLayout root with an icon image and a title
 * text view. inflate builds the tree from the layout resource and passes its root to bind. bind
 * finds both children in order and wraps them with the root in a holder with final fields. bind
 * can also be used alone on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewDashboardCardTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialTextView titleTextView;

  private ViewDashboardCardTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageView, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root gets no layout params from a
    // container and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dashboard_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardCardTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      ImageView iconImageView = rootView.findViewById(R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }
      // This lookup is reached only when the icon was found. If both children are missing, the
      // icon id is the one reported.
      MaterialTextView titleTextView = rootView.findViewById(R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewDashboardCardTitleBinding((LinearLayout) rootView, iconImageView, titleTextView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
