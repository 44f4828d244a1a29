/*
 * Binds the layout_additional_actions views (two buttons, a cross image and three text views) onto
 * a caller-supplied parent rather than onto a root of their own. inflate adds the inflated content
 * straight into parent and then binds against parent. As a result, getRoot returns that parent and
 * the child lookups search the parent's whole tree. There is no overload without a parent, and
 * bind reports the first of six ids that cannot be found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;

import rest.com.rest.R;

public final class LayoutAdditionalActionsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; when the binding is built
   * through inflate, that is the parent given there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button sendViaOtherButton;

  @NonNull
  public final CircularProgressButton sendAgainButton;

  @NonNull
  public final ImageView crossImageView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView messageUsTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutAdditionalActionsBinding(@NonNull View rootView,
      @NonNull Button sendViaOtherButton, @NonNull CircularProgressButton sendAgainButton,
      @NonNull ImageView crossImageView, @NonNull TextView headerTextView,
      @NonNull TextView messageUsTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.sendViaOtherButton = sendViaOtherButton;
    this.sendAgainButton = sendAgainButton;
    this.crossImageView = crossImageView;
    this.headerTextView = headerTextView;
    this.messageUsTextView = messageUsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails early with the name "parent", since the content has nothing to
    // attach to without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind receives parent rather than
    // the returned view.
    inflater.inflate(R.layout.layout_additional_actions, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdditionalActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_send_via_other;
      Button sendViaOtherButton = rootView.findViewById(id);
      if (sendViaOtherButton == null) {
        break missingId;
      }

      id = R.id.circle_button_send_again;
      CircularProgressButton sendAgainButton = rootView.findViewById(id);
      if (sendAgainButton == null) {
        break missingId;
      }

      id = R.id.image_view_cross;
      ImageView crossImageView = rootView.findViewById(id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.text_view_message_us;
      TextView messageUsTextView = rootView.findViewById(id);
      if (messageUsTextView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is not cast, so any View type is accepted as the root.
      return new LayoutAdditionalActionsBinding(rootView, sendViaOtherButton, sendAgainButton,
          crossImageView, headerTextView, messageUsTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
