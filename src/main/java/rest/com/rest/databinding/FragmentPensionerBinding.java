/*
 * Binds the fragment_pensioner layout: two MaterialTextViews, a MaterialButton and an ImageView
 * under a RelativeLayout root. The inflate overloads build the tree and pass its root to bind,
 * which finds the four views by id and throws with the name of the first one absent.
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

public final class FragmentPensionerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView pensionerBody;

  @NonNull
  public final MaterialButton pensionerButton;

  @NonNull
  public final MaterialTextView pensionerHeader;

  @NonNull
  public final ImageView pensionerMessageUs;

  /**
   * Private; bind is the only caller, passing views it has already checked for null.
   */
  private FragmentPensionerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView pensionerBody, @NonNull MaterialButton pensionerButton,
      @NonNull MaterialTextView pensionerHeader, @NonNull ImageView pensionerMessageUs) {
    this.rootView = rootView;
    this.pensionerBody = pensionerBody;
    this.pensionerButton = pensionerButton;
    this.pensionerHeader = pensionerHeader;
    this.pensionerMessageUs = pensionerMessageUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPensionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPensionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. When attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pensioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPensionerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run body, button, header, message_us. If pensioner_body and pensioner_header are
    // both absent, the error names pensioner_body because its check breaks first.
    missingId: {
      id = R.id.pensioner_body;
      MaterialTextView pensionerBody = rootView.findViewById(id);
      if (pensionerBody == null) {
        break missingId;
      }

      id = R.id.pensioner_button;
      MaterialButton pensionerButton = rootView.findViewById(id);
      if (pensionerButton == null) {
        break missingId;
      }

      id = R.id.pensioner_header;
      MaterialTextView pensionerHeader = rootView.findViewById(id);
      if (pensionerHeader == null) {
        break missingId;
      }

      id = R.id.pensioner_message_us;
      ImageView pensionerMessageUs = rootView.findViewById(id);
      if (pensionerMessageUs == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups pass; a root of another
      // type throws ClassCastException.
      return new FragmentPensionerBinding((RelativeLayout) rootView, pensionerBody,
          pensionerButton, pensionerHeader, pensionerMessageUs);
    }
    // id holds the id whose lookup returned null; getResourceName gives its package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
