/*
 * Wraps a layout whose root is a single SquareImageView, exposed both as the root and as
 * roundImage. inflate builds R.layout.view_round and passes the root to bind, which casts it
 * instead of searching for a child.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.lock.views.SquareImageView;

public final class ViewRoundBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView roundImage;

  private ViewRoundBinding(@NonNull SquareImageView rootView, @NonNull SquareImageView roundImage) {
    this.rootView = rootView;
    this.roundImage = roundImage;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the image itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check keeps a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareImageView roundImage = (SquareImageView) rootView;

    return new ViewRoundBinding((SquareImageView) rootView, roundImage);
  }
}
