/*
 * Holds an inbox row's views: a LinearLayout found as item, a logo image, and title and body
 * MaterialTextViews. The inflate overloads create the layout and delegate to bind. bind checks the
 * four ids in the order item, message_body, message_logo, message_title and stops at the first
 * miss, so the exception names only that id even when later ones are absent too.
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

public final class ViewInboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.item through findViewById, which also checks the root itself, so this may be the
   * root or a descendant.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final MaterialTextView messageBody;

  @NonNull
  public final ImageView messageLogo;

  @NonNull
  public final MaterialTextView messageTitle;

  private ViewInboxItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull MaterialTextView messageBody, @NonNull ImageView messageLogo,
      @NonNull MaterialTextView messageTitle) {
    this.rootView = rootView;
    this.item = item;
    this.messageBody = messageBody;
    this.messageLogo = messageLogo;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does that only for a true flag and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInboxItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.item;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.message_body;
      MaterialTextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_logo;
      ImageView messageLogo = rootView.findViewById(id);
      if (messageLogo == null) {
        break missingId;
      }

      id = R.id.message_title;
      MaterialTextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewInboxItemBinding((LinearLayout) rootView, item, messageBody, messageLogo,
          messageTitle);
    }
    // Example: if item and message_body exist but message_logo and message_title are both missing,
    // id holds R.id.message_logo and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
