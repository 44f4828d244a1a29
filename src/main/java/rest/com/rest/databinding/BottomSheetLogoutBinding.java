/*
 * Wraps the bottom_sheet_logout layout, exposing its LinearLayoutCompat root and two buttons as
 * final fields. The inflate overloads build the tree and pass it to bind, which finds the no
 * button and then the yes button and throws if either is missing, so callers get either both
 * buttons or an exception.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;

public final class BottomSheetLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final MaterialButton yesButton;

  private BottomSheetLogoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialButton noButton,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the layout's
    // own LinearLayoutCompat and not the parent passed in.
    View root = inflater.inflate(R.layout.bottom_sheet_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLogoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its ID.
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat throws ClassCastException here, before the button
      // lookups.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.noButton;
      MaterialButton noButton = (MaterialButton) rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = (MaterialButton) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      return new BottomSheetLogoutBinding((LinearLayoutCompat) rootView, layout, noButton,
          yesButton);
    }
    // With both buttons missing only R.id.noButton is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
