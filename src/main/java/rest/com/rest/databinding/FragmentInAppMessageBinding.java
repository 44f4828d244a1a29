/*
 * Binds the in-app message layout: a header image, title and message text, a close control and a
 * show-more button, all under a RelativeLayout root. inflate and inflateAndAttach inflate the
 * layout and pass its root to bind. bind looks up the five children in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentInAppMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * closeButton is typed as MaterialTextView rather than a button class, and the lookup only
   * requires that type.
   */
  @NonNull
  public final MaterialTextView closeButton;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialButton showMoreButton;

  @NonNull
  public final MaterialTextView titleTextView;

  private FragmentInAppMessageBinding(@NonNull RelativeLayout rootView, @NonNull MaterialTextView closeButton,
      @NonNull ImageView headerImageView, @NonNull MaterialTextView messageTextView, @NonNull MaterialButton showMoreButton,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerImageView = headerImageView;
    this.messageTextView = messageTextView;
    this.showMoreButton = showMoreButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the message layout's own root, which addView
    // attaches when requested.
    View root = inflater.inflate(R.layout.fragment_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order. If closeButton is absent, id still equals R.id.closeButton at
      // the break, and that id is the one the message reports.
      id = R.id.closeButton;
      MaterialTextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = rootView.findViewById(id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.showMoreButton;
      MaterialButton showMoreButton = rootView.findViewById(id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentInAppMessageBinding((RelativeLayout) rootView, closeButton, headerImageView,
          messageTextView, showMoreButton, titleTextView);
    }
    // This runs only after a break, when id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
