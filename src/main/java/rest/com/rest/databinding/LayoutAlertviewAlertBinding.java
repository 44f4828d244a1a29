/*
 * Binds the layout_alertview_alert layout: a LinearLayout root with an image view and two
 * ViewStubs, one for a horizontal and one for a vertical arrangement. bind finds all three by id
 * in the order image, horizontal stub, vertical stub, and throws on the first miss. The stubs are
 * bound as ViewStub objects, so anything they later inflate is not held by this binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutAlertviewAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub horizontalViewStub;

  @NonNull
  public final ViewStub verticalViewStub;

  @NonNull
  public final ImageView touchIdImageView;

  /**
   * The constructor takes the image first, unlike the field order, and bind passes its arguments
   * in this constructor order.
   */
  private LayoutAlertviewAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView touchIdImageView, @NonNull ViewStub horizontalViewStub,
      @NonNull ViewStub verticalViewStub) {
    this.rootView = rootView;
    this.horizontalViewStub = horizontalViewStub;
    this.verticalViewStub = verticalViewStub;
    this.touchIdImageView = touchIdImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alertview_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.touchIdImageView;
      ImageView touchIdImageView = rootView.findViewById(id);
      if (touchIdImageView == null) {
        break missingId;
      }

      id = R.id.viewStubHorizontal;
      // The stub must still be in the tree at bind time. A ViewStub removes itself when inflated,
      // so binding an already inflated layout finds nothing here.
      ViewStub horizontalViewStub = rootView.findViewById(id);
      if (horizontalViewStub == null) {
        break missingId;
      }

      id = R.id.viewStubVertical;
      ViewStub verticalViewStub = rootView.findViewById(id);
      if (verticalViewStub == null) {
        break missingId;
      }

      return new LayoutAlertviewAlertBinding((LinearLayout) rootView, touchIdImageView,
          horizontalViewStub, verticalViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
