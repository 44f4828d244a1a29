/*
 * Holds typed references to the views of the item_getting_started_progress layout: an icon, a
 * percent label, a progress bar and two text views under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind looks up each required ID and constructs the binding only
 * once all are found. ItemGettingStartedStatusBinding binds this class against a view nested in
 * its own layout, so a missing ID here also fails binding of that outer layout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemGettingStartedProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Typed as a plain TextView, unlike the two title views, so only TextView members are available
   * without a cast.
   */
  @NonNull
  public final TextView percentTextView;

  /**
   * A standard android.widget.ProgressBar; the binding only holds it and sets no progress value.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView progressTitleTextView;

  @NonNull
  public final MaterialTextView subtitleTextView;

  private ItemGettingStartedProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView percentTextView,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView progressTitleTextView,
      @NonNull MaterialTextView subtitleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.percentTextView = percentTextView;
    this.progressBar = progressBar;
    this.progressTitleTextView = progressTitleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null, since the view is added with
   * parent.addView after inflating with attachment turned off.
   */
  @NonNull
  public static ItemGettingStartedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_getting_started_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five IDs are required and checked in order, and the first one missing is named in the
   * NullPointerException. A root that is not a ConstraintLayout fails the final cast.
   */
  @NonNull
  public static ItemGettingStartedProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried; for example, a
    // missing progressBar leaves id equal to R.id.progressBar for the message below.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = rootView.findViewById(id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTitleTextView;
      MaterialTextView progressTitleTextView = rootView.findViewById(id);
      if (progressTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      MaterialTextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemGettingStartedProgressBinding((ConstraintLayout) rootView, iconImageView,
          percentTextView, progressBar, progressTitleTextView, subtitleTextView);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemGettingStartedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
