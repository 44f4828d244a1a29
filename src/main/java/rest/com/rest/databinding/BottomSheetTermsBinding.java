/*
 * Wraps the bottom_sheet_terms layout, whose root is a RelativeLayout, exposing it with an accept
 * and a decline button, a close image, a button row and a WebView. The inflate overloads create
 * the tree and pass it to bind, which resolves the five children by ID in a fixed order and throws
 * on the first one not found. The root is kept as the private rootView for getRoot and again as
 * the public field layout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;

public final class BottomSheetTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final WebView termsWebView;

  private BottomSheetTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull MaterialButton acceptButton,
      @NonNull MaterialButton declineButton, @NonNull ImageView closeImage,
      @NonNull LinearLayout buttonsLayout, @NonNull WebView termsWebView) {
    this.rootView = rootView;
    this.layout = layout;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.closeImage = closeImage;
    this.buttonsLayout = buttonsLayout;
    this.termsWebView = termsWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the check below, so bind
    // always sees the RelativeLayout root.
    View root = inflater.inflate(R.layout.bottom_sheet_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTermsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its ID.
    int id;
    missingId: {
      // Requires a RelativeLayout root; a layout whose root is another type fails with
      // ClassCastException before any child is looked up.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.buttonAccept;
      MaterialButton acceptButton = (MaterialButton) rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      MaterialButton declineButton = (MaterialButton) rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      // The button row is found by its own ID; the buttons above were looked up from the root, so
      // bind succeeds wherever they sit in the tree.
      LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.webViewTerms;
      WebView termsWebView = (WebView) rootView.findViewById(id);
      if (termsWebView == null) {
        break missingId;
      }

      return new BottomSheetTermsBinding((RelativeLayout) rootView, layout, acceptButton,
          declineButton, closeImage, buttonsLayout, termsWebView);
    }
    // The message carries the resource name of the first missing view, e.g. R.id.webViewTerms when
    // only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
