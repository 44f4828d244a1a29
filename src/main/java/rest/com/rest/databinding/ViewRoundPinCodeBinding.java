/*
 * Wraps a layout whose LinearLayout root is exposed as pinCodeLayout as well as through getRoot.
 * inflate builds R.layout.view_round_pin_code and passes it to bind, which casts the root instead
 * of looking up children by id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewRoundPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pinCodeLayout;

  private ViewRoundPinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pinCodeLayout) {
    this.rootView = rootView;
    this.pinCodeLayout = pinCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches the view so bind receives the
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.view_round_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundPinCodeBinding bind(@NonNull View rootView) {
    // Because casting null succeeds, this check is what turns a null root into an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout pinCodeLayout = (LinearLayout) rootView;

    return new ViewRoundPinCodeBinding((LinearLayout) rootView, pinCodeLayout);
  }
}
