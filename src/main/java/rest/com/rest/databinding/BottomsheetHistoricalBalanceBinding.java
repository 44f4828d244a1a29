/*
 * Holds typed references to the views of the bottomsheet_historical_balance layout: an icon, a
 * title text, a message text and a button, all under a LinearLayoutCompat root. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each child by id and throws if
 * one is absent. The private constructor sets every field once, so an instance always reflects a
 * single inflated tree, and getRoot returns its top view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class BottomsheetHistoricalBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind does not look this up separately; it is the root view itself, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatImageView investmentInfoIcon;

  @NonNull
  public final MaterialTextView pendingInfoMessage;

  @NonNull
  public final MaterialTextView pendingInfoTitle;

  @NonNull
  public final MaterialButton pendingOkButton;

  private BottomsheetHistoricalBalanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatImageView investmentInfoIcon,
      @NonNull MaterialTextView pendingInfoMessage, @NonNull MaterialTextView pendingInfoTitle,
      @NonNull MaterialButton pendingOkButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.investmentInfoIcon = investmentInfoIcon;
    this.pendingInfoMessage = pendingInfoMessage;
    this.pendingInfoTitle = pendingInfoTitle;
    this.pendingOkButton = pendingOkButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetHistoricalBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHistoricalBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, with attach set, it would return the parent
    // rather than the layout root; a given parent still shapes the root's layout params. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_historical_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHistoricalBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block past the return and reaches the throw,
    // with id still holding the id that failed.
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      // Lookups run in this fixed order and only the first missing view is reported; if the icon
      // is found but pendingInfoMessage is absent, id is R.id.pendingInfoMessage when the block is
      // left.
      id = R.id.investmentInfoIcon;
      AppCompatImageView investmentInfoIcon = (AppCompatImageView) rootView.findViewById(id);
      if (investmentInfoIcon == null) {
        break missingId;
      }

      id = R.id.pendingInfoMessage;
      MaterialTextView pendingInfoMessage = (MaterialTextView) rootView.findViewById(id);
      if (pendingInfoMessage == null) {
        break missingId;
      }

      id = R.id.pendingInfoTitle;
      MaterialTextView pendingInfoTitle = (MaterialTextView) rootView.findViewById(id);
      if (pendingInfoTitle == null) {
        break missingId;
      }

      // The field is named pendingOkButton, but the id looked up is pendingOkBtn.
      id = R.id.pendingOkBtn;
      MaterialButton pendingOkButton = (MaterialButton) rootView.findViewById(id);
      if (pendingOkButton == null) {
        break missingId;
      }

      return new BottomsheetHistoricalBalanceBinding((LinearLayoutCompat) rootView, contentLayout,
          investmentInfoIcon, pendingInfoMessage, pendingInfoTitle, pendingOkButton);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
