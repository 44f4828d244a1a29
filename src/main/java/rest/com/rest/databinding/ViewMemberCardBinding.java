/*
 * Holds typed references to every view of a member card layout under a MaterialCardView root: text
 * views, image views, two plain Views, a share button and a FrameLayout. Both inflate overloads
 * build R.layout.view_member_card and pass it to bind, which resolves fourteen ids in a fixed
 * order and builds the holder only when it finds all of them. Callers fill in the public fields
 * and add the card through getRoot. Every field is required, so removing a view from the layout
 * makes bind throw rather than leave a field null.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewMemberCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView abnLabel;

  @NonNull
  public final MaterialTextView abnValue;

  /**
   * Typed as a plain View, so only View methods are available without a cast; emptyView is the
   * same.
   */
  @NonNull
  public final View cardLine;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView memberName;

  @NonNull
  public final MaterialTextView memberNumber;

  @NonNull
  public final MaterialTextView memberNumberLabel;

  /**
   * Typed AppCompatImageView, while imageView is a plain ImageView. The findViewById lookup in
   * bind is generic, so a layout tag that doesn't match the declared type throws
   * ClassCastException there.
   */
  @NonNull
  public final AppCompatImageView restLogoImg;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialTextView shareDetailsTextView;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final MaterialTextView spinLabel;

  @NonNull
  public final MaterialTextView spinValue;

  /**
   * Private: bind is the only caller and passes views it has already null-checked, in
   * parameter-list order.
   */
  private ViewMemberCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView abnLabel, @NonNull MaterialTextView abnValue,
      @NonNull View cardLine, @NonNull View emptyView, @NonNull ImageView imageView,
      @NonNull MaterialTextView memberName, @NonNull MaterialTextView memberNumber,
      @NonNull MaterialTextView memberNumberLabel, @NonNull AppCompatImageView restLogoImg,
      @NonNull MaterialButton shareButton, @NonNull MaterialTextView shareDetailsTextView,
      @NonNull FrameLayout shareLayout, @NonNull MaterialTextView spinLabel,
      @NonNull MaterialTextView spinValue) {
    this.rootView = rootView;
    this.abnLabel = abnLabel;
    this.abnValue = abnValue;
    this.cardLine = cardLine;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.memberNumberLabel = memberNumberLabel;
    this.restLogoImg = restLogoImg;
    this.shareButton = shareButton;
    this.shareDetailsTextView = shareDetailsTextView;
    this.shareLayout = shareLayout;
    this.spinLabel = spinLabel;
    this.spinValue = spinValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the caller to attach the card through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the card rather than the
    // parent, and bind can then cast it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, not in layout order, so if abnValue
      // and spinValue were both absent the exception would name abnValue.
      id = R.id.abnLabel;
      MaterialTextView abnLabel = rootView.findViewById(id);
      if (abnLabel == null) {
        break missingId;
      }

      id = R.id.abnValue;
      MaterialTextView abnValue = rootView.findViewById(id);
      if (abnValue == null) {
        break missingId;
      }

      id = R.id.cardLine;
      View cardLine = rootView.findViewById(id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.memberName;
      MaterialTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberNumber;
      MaterialTextView memberNumber = rootView.findViewById(id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.memberNumberLabel;
      MaterialTextView memberNumberLabel = rootView.findViewById(id);
      if (memberNumberLabel == null) {
        break missingId;
      }

      id = R.id.restLogoImg;
      AppCompatImageView restLogoImg = rootView.findViewById(id);
      if (restLogoImg == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareDetailsTextView;
      MaterialTextView shareDetailsTextView = rootView.findViewById(id);
      if (shareDetailsTextView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.spinLabel;
      MaterialTextView spinLabel = rootView.findViewById(id);
      if (spinLabel == null) {
        break missingId;
      }

      id = R.id.spinValue;
      MaterialTextView spinValue = rootView.findViewById(id);
      if (spinValue == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every lookup, so a wrong root type shows
      // up as ClassCastException, not as the missing-view message.
      return new ViewMemberCardBinding((MaterialCardView) rootView, abnLabel, abnValue, cardLine,
          emptyView, imageView, memberName, memberNumber, memberNumberLabel, restLogoImg,
          shareButton, shareDetailsTextView, shareLayout, spinLabel, spinValue);
    }
    // Only the breaks reach here; id still holds the failed lookup's resource, which is expanded
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
