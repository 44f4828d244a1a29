/*
 * Binds a popup layout made of a LinearLayout root, one button and two text views. Callers get an
 * instance from inflate or bind. bind searches the tree for each id in a fixed order, and the
 * private constructor runs only once all three lookups have returned views, so the public fields
 * are never null.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class PopupSupermatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button supermatchPopupButton;

  @NonNull
  public final TextView supermatchPopupMessage;

  @NonNull
  public final TextView supermatchPopupTitle;

  private PopupSupermatchBinding(@NonNull LinearLayout rootView,
      @NonNull Button supermatchPopupButton, @NonNull TextView supermatchPopupMessage,
      @NonNull TextView supermatchPopupTitle) {
    this.rootView = rootView;
    this.supermatchPopupButton = supermatchPopupButton;
    this.supermatchPopupMessage = supermatchPopupMessage;
    this.supermatchPopupTitle = supermatchPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSupermatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose own layout_ attributes are not applied, since there is no parent
    // to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSupermatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get the parent's layout params.
    // The addView step below then attaches it once, only when requested, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_supermatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSupermatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id set
    // to the view that was missing. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.supermatch_popup_button;
      Button supermatchPopupButton = rootView.findViewById(id);
      if (supermatchPopupButton == null) {
        break missingId;
      }

      id = R.id.supermatch_popup_message;
      TextView supermatchPopupMessage = rootView.findViewById(id);
      if (supermatchPopupMessage == null) {
        break missingId;
      }

      id = R.id.supermatch_popup_title;
      TextView supermatchPopupTitle = rootView.findViewById(id);
      if (supermatchPopupTitle == null) {
        break missingId;
      }

      return new PopupSupermatchBinding((LinearLayout) rootView, supermatchPopupButton,
          supermatchPopupMessage, supermatchPopupTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. If
    // the button and title were both missing, only the button is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
