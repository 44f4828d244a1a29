/*
 * Wraps the bottom_sheet_worktest layout, a RelativeLayout root holding three buttons, a close
 * image, a button row, a nested RelativeLayout, a scroll view, a header text and a WebView. Both
 * inflate overloads produce the tree and call bind, which casts the root and then resolves the
 * nine children by ID in the order their fields are declared. If any lookup returns null, bind
 * stops at that point and throws with the resource name of that ID, so no partly filled binding is
 * ever built.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class BottomSheetWorktestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * A second RelativeLayout found by ID inside the tree, separate from the root unless the root
   * itself carries R.id.loadingView, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headerText;

  /**
   * Found under R.id.webViewWorkTest, a different ID from the terms sheet's webViewTerms, although
   * both sheets share R.id.imageViewClose and R.id.layoutButtons.
   */
  @NonNull
  public final WebView webView;

  private BottomSheetWorktestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull Button doneButton, @NonNull Button noButton,
      @NonNull Button yesButton, @NonNull ImageView closeImage, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout loadingView, @NonNull NestedScrollView scrollView,
      @NonNull TextView headerText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layout = layout;
    this.doneButton = doneButton;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.closeImage = closeImage;
    this.buttonsLayout = buttonsLayout;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWorktestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWorktestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root, which bind needs;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_worktest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWorktestBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its ID.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.buttonDone;
      // These are plain Button and TextView casts; a MaterialButton, being a Button subclass,
      // would also pass, while an unrelated type throws ClassCastException.
      Button doneButton = (Button) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      Button noButton = (Button) rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button yesButton = (Button) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = (RelativeLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewWorkTestHeader;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.webViewWorkTest;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetWorktestBinding((RelativeLayout) rootView, layout, doneButton, noButton,
          yesButton, closeImage, buttonsLayout, loadingView, scrollView, headerText, webView);
    }
    // With up to nine checks, only the first absent view is named: a tree lacking both scrollView
    // and webViewWorkTest reports R.id.scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
