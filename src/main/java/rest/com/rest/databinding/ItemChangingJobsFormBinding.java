/*
 * Binds the item_changing_jobs_form layout: a MaterialCardView root with five required children,
 * including a ProgressBar and a FrameLayout. inflate creates the view and calls bind, which looks
 * up each child by ID in a fixed order. On the first missing child, bind throws
 * NullPointerException whose message carries that child's resource name.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemChangingJobsFormBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ProgressBar changingJobsLoading;

  @NonNull
  public final ImageView icon;

  /**
   * The same ID name, iconBackground, is cast to FrameLayout here, whereas the download item's
   * binding casts it to MaterialCardView. Each binding's cast follows its own layout.
   */
  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final MaterialTextView titleText;

  private ItemChangingJobsFormBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull ProgressBar changingJobsLoading, @NonNull ImageView icon,
      @NonNull FrameLayout iconBackground, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.changingJobsLoading = changingJobsLoading;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangingJobsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangingJobsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent's layout params but is not attached by the inflater.
    // Attaching is a separate addView step that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_changing_jobs_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangingJobsFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is arrow, changingJobsLoading, icon, iconBackground, titleTextView. For
      // example, with changingJobsLoading and icon both missing, the break after
      // changingJobsLoading fires, so that ID is the one reported.
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.changingJobsLoading;
      ProgressBar changingJobsLoading = (ProgressBar) rootView.findViewById(id);
      if (changingJobsLoading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      FrameLayout iconBackground = (FrameLayout) rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      // titleText is read from the ID titleTextView. Renaming that ID in the layout makes bind
      // throw.
      id = R.id.titleTextView;
      MaterialTextView titleText = (MaterialTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor runs only once all five checks pass. The unchecked root cast throws
      // ClassCastException when the root is not a MaterialCardView.
      return new ItemChangingJobsFormBinding((MaterialCardView) rootView, arrow, changingJobsLoading,
          icon, iconBackground, titleText);
    }
    // getResourceName resolves the ID still stored in id, giving a readable name for the failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
