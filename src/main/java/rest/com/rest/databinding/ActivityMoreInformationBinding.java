/*
 * Binds the more-information layout, with a close image, two text headers and a WebView, to typed
 * references. inflate creates the view tree and hands it to bind, which checks the four looked-up
 * views in order and throws on the first one missing. The content layout is not looked up but
 * taken from the root itself. As a result, a binding's contentLayout field and getRoot return the
 * same RelativeLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ActivityMoreInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeMoreInformationButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView moreInformationHeader;

  @NonNull
  public final TextView moreInformationTopHeader;

  @NonNull
  public final WebView moreInformationWebView;

  private ActivityMoreInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeMoreInformationButton, @NonNull RelativeLayout contentLayout,
      @NonNull TextView moreInformationHeader, @NonNull TextView moreInformationTopHeader,
      @NonNull WebView moreInformationWebView) {
    this.rootView = rootView;
    this.closeMoreInformationButton = closeMoreInformationButton;
    this.contentLayout = contentLayout;
    this.moreInformationHeader = moreInformationHeader;
    this.moreInformationTopHeader = moreInformationTopHeader;
    this.moreInformationWebView = moreInformationWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied by hand below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreInformationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so when a lookup returns null and breaks out, the exception
    // after the block names exactly that view.
    missingId: {
      id = R.id.closeMoreInformationButton;
      ImageView closeMoreInformationButton = rootView.findViewById(id);
      if (closeMoreInformationButton == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The content layout needs no lookup and id is not reassigned for it, so it can never be the
      // view named in the missing-ID message. However, the cast above runs after the close button
      // is found, so a root that is not a RelativeLayout throws ClassCastException before the
      // headers are checked.
      id = R.id.moreInformationHeader;
      TextView moreInformationHeader = rootView.findViewById(id);
      if (moreInformationHeader == null) {
        break missingId;
      }

      id = R.id.moreInformationTopHeader;
      TextView moreInformationTopHeader = rootView.findViewById(id);
      if (moreInformationTopHeader == null) {
        break missingId;
      }

      id = R.id.moreInformationWebView;
      WebView moreInformationWebView = rootView.findViewById(id);
      if (moreInformationWebView == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as contentLayout, since both
      // refer to the same object.
      return new ActivityMoreInformationBinding((RelativeLayout) rootView,
          closeMoreInformationButton, contentLayout, moreInformationHeader,
          moreInformationTopHeader, moreInformationWebView);
    }
    // The message is "Missing required view with ID: " followed by the resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
