/*
 * Gives typed access to the views of the unknown-user layout: a header, a text line, the root
 * container and a dashboard button. inflate builds the layout detached, attaches it if asked, and
 * passes it to bind. bind finds each required child by id and throws naming the first one missing.
 * rootView and container are the same RelativeLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewUnknownUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button viewDashboardButton;

  private ViewUnknownUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTextView, @NonNull TextView line1,
      @NonNull RelativeLayout container, @NonNull Button viewDashboardButton) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.line1 = line1;
    this.container = container;
    this.viewDashboardButton = viewDashboardButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnknownUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnknownUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens afterwards by hand. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_unknown_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnknownUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break reports the view that was absent. If
    // viewDashboardButton is missing, the message names R.id.viewDashboardButton.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // container is the root cast, not a lookup, so it needs no check. A root of another type
      // throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.viewDashboardButton;
      Button viewDashboardButton = rootView.findViewById(id);
      if (viewDashboardButton == null) {
        break missingId;
      }

      return new ViewUnknownUserBinding((RelativeLayout) rootView, headerTextView, line1,
          container, viewDashboardButton);
    }
    // getResourceName turns the int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
