/*
 * Gives typed access to the views of the item_landing_check layout: a MaterialCardView root
 * holding two image views, a second card view, a linear layout and two text views. The inflate
 * overloads inflate the layout and delegate to bind, which can also be called on an existing view.
 * bind finds each child by id in turn and throws a NullPointerException naming the first missing
 * id. cardRoot is not looked up: it is the root view itself, so it and getRoot return the same
 * object.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemLandingCheckBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView; bind fills both from the one cast, so changes made through either
   * affect the same card.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconBackground;

  @NonNull
  public final MaterialTextView subTitleTextView;

  @NonNull
  public final LinearLayout textHolder;

  @NonNull
  public final MaterialTextView titleTextView;

  private ItemLandingCheckBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull MaterialCardView cardRoot, @NonNull ImageView icon,
      @NonNull MaterialCardView iconBackground, @NonNull MaterialTextView subTitleTextView,
      @NonNull LinearLayout textHolder, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardRoot = cardRoot;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.subTitleTextView = subTitleTextView;
    this.textHolder = textHolder;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false; attaching by hand keeps the
    // return value the card itself. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_landing_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // No id lookup here; the cast requires the layout's top element to be a MaterialCardView and
      // throws ClassCastException otherwise. Because it runs after the arrow check, a missing
      // arrow is reported before a wrong root type.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      MaterialCardView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      MaterialTextView subTitleTextView = rootView.findViewById(id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.textHolder;
      LinearLayout textHolder = rootView.findViewById(id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemLandingCheckBinding((MaterialCardView) rootView, arrow, cardRoot, icon,
          iconBackground, subTitleTextView, textHolder, titleTextView);
    }
    // id still holds the value from its last assignment, so the resource name points at the view
    // that was absent; if only icon is missing, the message names the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
