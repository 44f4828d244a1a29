/*
 * Gives typed access to five views found by snake_case ids such as button_show_more and
 * text_view_close, exposed as camelCase fields. Only bind is offered, so the layout must already
 * be inflated. bind looks up each id under the given root and throws a NullPointerException naming
 * the first one not found.
 */
package rest.com.rest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class LayoutInAppMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonShowMore;

  @NonNull
  public final ImageView imageViewHeader;

  @NonNull
  public final MaterialTextView textViewClose;

  @NonNull
  public final MaterialTextView textViewMessage;

  @NonNull
  public final MaterialTextView textViewTitle;

  private LayoutInAppMessageBinding(@NonNull View rootView, @NonNull MaterialButton buttonShowMore,
      @NonNull ImageView imageViewHeader, @NonNull MaterialTextView textViewClose,
      @NonNull MaterialTextView textViewMessage, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.imageViewHeader = imageViewHeader;
    this.textViewClose = textViewClose;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInAppMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so the field name alone
      // does not give the id to search for in the layout.
      id = R.id.button_show_more;
      MaterialButton buttonShowMore = rootView.findViewById(id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.image_view_header;
      ImageView imageViewHeader = rootView.findViewById(id);
      if (imageViewHeader == null) {
        break missingId;
      }

      // text_view_close must resolve to a MaterialTextView. A different view class under this id
      // fails with a ClassCastException at this assignment rather than taking the missing-id path.
      id = R.id.text_view_close;
      MaterialTextView textViewClose = rootView.findViewById(id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      MaterialTextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutInAppMessageBinding(rootView, buttonShowMore, imageViewHeader, textViewClose,
          textViewMessage, textViewTitle);
    }
    // For example, without text_view_message, id is R.id.text_view_message at this point and the
    // message ends with id/text_view_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
