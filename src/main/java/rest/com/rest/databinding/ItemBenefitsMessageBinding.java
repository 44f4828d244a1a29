/*
 * Binds the item_benefits_message layout: a LinearLayout root plus five required children, two
 * LinearLayouts, two MaterialTextViews and an ImageView. The inflate overloads create the view and
 * pass it to bind. bind looks up the children one by one and builds the binding only when all five
 * are found.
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

public final class ItemBenefitsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final MaterialTextView messageBody;

  @NonNull
  public final ImageView messageLogo;

  @NonNull
  public final MaterialTextView messageTitle;

  @NonNull
  public final LinearLayout previousView;

  /**
   * Every reference is resolved once in bind and stored in a final field. Callers read the views
   * from these fields instead of repeating findViewById.
   */
  private ItemBenefitsMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull MaterialTextView messageBody, @NonNull ImageView messageLogo,
      @NonNull MaterialTextView messageTitle, @NonNull LinearLayout previousView) {
    this.rootView = rootView;
    this.item = item;
    this.messageBody = messageBody;
    this.messageLogo = messageLogo;
    this.messageTitle = messageTitle;
    this.previousView = previousView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the new view.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_benefits_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is item, message_body, message_logo, message_title, previousView. Only
      // the first missing ID is reported. For example, if message_logo and previousView are both
      // absent, the break after message_logo fires and the message names message_logo.
      id = R.id.item;
      LinearLayout item = (LinearLayout) rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.message_body;
      MaterialTextView messageBody = (MaterialTextView) rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_logo;
      ImageView messageLogo = (ImageView) rootView.findViewById(id);
      if (messageLogo == null) {
        break missingId;
      }

      id = R.id.message_title;
      MaterialTextView messageTitle = (MaterialTextView) rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.previousView;
      LinearLayout previousView = (LinearLayout) rootView.findViewById(id);
      if (previousView == null) {
        break missingId;
      }

      // This line is reached only after all five checks pass. The unchecked cast of the root
      // throws ClassCastException when the root is not a LinearLayout.
      return new ItemBenefitsMessageBinding((LinearLayout) rootView, item, messageBody, messageLogo,
          messageTitle, previousView);
    }
    // id holds whichever ID broke out of the block, and getResourceName supplies its name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
