/*
 * A menu row that inflates a label and an icon into itself and fills them from XML attributes.
 * Every constructor runs applyAttributes, which inflates the layout, binds both views, and then
 * applies any label or icon that was given.
 */
package rest.com.rest.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rest.com.rest.R;
import rest.com.rest.StyleableIds;

public class BurgerMenuItemView extends RelativeLayout {

  @BindView(R.id.text_view_menu_item_text) TextView mTextViewMenuItemText;

  @BindView(R.id.image_view_menu_icon) ImageView mImageViewMenuIcon;

  public BurgerMenuItemView(Context context) {
    super(context);
    applyAttributes(null);
  }

  private void applyAttributes(AttributeSet attrs) {
    inflate(getContext(), R.layout.view_menu_item, this);
    ButterKnife.bind(this);

    // Indices must follow the order of StyleableIds.BurgerMenuItemView: 0 is the icon and 1 is the
    // label. An absent attribute reads as null and leaves the layout's own value in place.
    TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableIds.BurgerMenuItemView);
    String itemLabel = styledAttributes.getString(1);
    Drawable icon = styledAttributes.getDrawable(0);

    if (itemLabel != null) {
      mTextViewMenuItemText.setText(itemLabel);
    }
    if (icon != null) {
      mImageViewMenuIcon.setImageDrawable(icon);
    }
    // The array is recycled only after both reads, because it must not be read once recycled.
    styledAttributes.recycle();
  }

  public void setTextViewMenuItemText(String menuItemText) {
    mTextViewMenuItemText.setText(menuItemText);
    invalidate();
  }

  public BurgerMenuItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public BurgerMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }
}
