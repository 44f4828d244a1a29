/*
 * Binds the item_investment_type layout, a RelativeLayout row with title and description texts, an
 * icon inside a RelativeLayout holder, and an arrow image. Callers get a binding from inflate,
 * which inflates the layout and calls bind, or from bind on an existing root. bind finds the five
 * children in order and throws naming the first ID it cannot find. The binding holds references
 * only and sets no text, images or listeners on them.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemInvestmentTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The icon holder is bound as a RelativeLayout separate from imageViewIcon; both are looked up
   * from the root, not the icon from within the holder.
   */
  @NonNull
  public final RelativeLayout viewIconHolder;

  private ItemInvestmentTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle,
      @NonNull RelativeLayout viewIconHolder) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.viewIconHolder = viewIconHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentTypeBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // A missing arrow is reported before any other missing view, because its ID is checked first
    // and each failed check stops the remaining lookups.
    missingId: {
      id = R.id.image_view_arrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_icon_holder;
      RelativeLayout viewIconHolder = rootView.findViewById(id);
      if (viewIconHolder == null) {
        break missingId;
      }

      return new ItemInvestmentTypeBinding((RelativeLayout) rootView, imageViewArrow, imageViewIcon,
          textViewDescription, textViewTitle, viewIconHolder);
    }
    // For a missing icon, the message reads "Missing required view with ID: " followed by the full
    // name of image_view_icon as getResourceName formats it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
