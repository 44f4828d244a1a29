/*
 * Wraps the include_alertheader layout, whose root is a LinearLayout holding a title and a message
 * text view. The inflate overloads load the layout and pass its root to bind, which looks up both
 * text views and fails on the first one absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class IncludeAlertheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  private IncludeAlertheaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView alertMessage, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlertheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_alertheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlertheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout field is the root view itself, so layout and getRoot return the same object;
      // the cast fails unless the root is a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      // The view with ID tvAlertMsg fills the alertMessage field and tvAlertTitle fills
      // alertTitle; id is set before each lookup so the error below can name the missing one.
      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = rootView.findViewById(id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = rootView.findViewById(id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      return new IncludeAlertheaderBinding((LinearLayout) rootView, layout, tvAlertMsg,
          tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeAlertheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
