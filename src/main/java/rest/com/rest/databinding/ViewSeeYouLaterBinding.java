/*
 * Gives typed access to the views of the see-you-later layout. inflate builds the layout without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind looks up each
 * required child by id and throws if one is absent. The root itself fills both rootView and
 * container, so those two fields refer to the same view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewSeeYouLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationOne;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final MaterialTextView seeYouTextView;

  @NonNull
  public final MaterialTextView youLoggedOutTextView;

  private ViewSeeYouLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationOne, @NonNull ConstraintLayout container,
      @NonNull MaterialButton loginButton, @NonNull ImageView logoImageView,
      @NonNull MaterialTextView seeYouTextView, @NonNull MaterialTextView youLoggedOutTextView) {
    this.rootView = rootView;
    this.animationOne = animationOne;
    this.container = container;
    this.loginButton = loginButton;
    this.logoImageView = logoImageView;
    this.seeYouTextView = seeYouTextView;
    this.youLoggedOutTextView = youLoggedOutTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeeYouLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeeYouLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the inflated root rather than the parent. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_see_you_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeeYouLaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. For example, if loginButton is absent, id holds R.id.loginButton and the exception
    // message carries its resource name.
    missingId: {
      id = R.id.animationOne;
      ImageView animationOne = rootView.findViewById(id);
      if (animationOne == null) {
        break missingId;
      }

      // container is the root cast rather than a lookup, so it needs no null check. A root that is
      // not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loginButton;
      MaterialButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.seeYouTextView;
      MaterialTextView seeYouTextView = rootView.findViewById(id);
      if (seeYouTextView == null) {
        break missingId;
      }

      id = R.id.youLoggedOutTextView;
      MaterialTextView youLoggedOutTextView = rootView.findViewById(id);
      if (youLoggedOutTextView == null) {
        break missingId;
      }

      return new ViewSeeYouLaterBinding((ConstraintLayout) rootView, animationOne, container,
          loginButton, logoImageView, seeYouTextView, youLoggedOutTextView);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
