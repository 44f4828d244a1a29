/*
 * A dashboard tile with a title, an icon, up to two subtitles and a progress bar, built by
 * inflating a layout into itself and filled from XML attributes or from setters. Every constructor
 * runs applyAttributes, which inflates and binds the views before reading any attributes. Setting
 * the first subtitle, from XML or through setSubTitle, shows its holder and hides the progress
 * bar. setSubTitle2 only reveals the second subtitle line.
 */
package rest.com.rest.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import rest.com.rest.R;
import rest.com.rest.StyleableIds;

public class DashboardTileView extends FrameLayout {

  @BindView(R.id.text_view_title) TextView mTextViewTitle;
  @BindView(R.id.text_view_subtitle) TextView mTextViewSubTitle;
  @BindView(R.id.text_view_subtitle2) TextView mTextViewSubTitle2;
  @BindView(R.id.view_subtitle) View mViewSubTitleHolder;
  @BindView(R.id.image_view_icon) ImageView mImageViewIcon;
  @BindView(R.id.progress_bar_loading) ProgressBar mProgressBarLoading;

  public DashboardTileView(@NonNull Context context) {
    super(context);
    applyAttributes(null);
  }

  private void applyAttributes(AttributeSet attrs) {
    inflate(getContext(), R.layout.view_dashboard_item, this);
    ButterKnife.bind(this);

    // Indices must follow the order of StyleableIds.DashboardTileView: 0 is the icon, 1 the
    // subtitle, 2 the second subtitle and 3 the title. A missing attribute reads as null, and its
    // view keeps what the layout set.
    TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableIds.DashboardTileView);
    String title = styledAttributes.getString(3);
    String subTitle = styledAttributes.getString(1);
    String subTitle2 = styledAttributes.getString(2);
    Drawable icon = styledAttributes.getDrawable(0);

    if (title != null) {
      mTextViewTitle.setText(title);
    }
    if (subTitle != null) {
      mTextViewSubTitle.setText(subTitle);
      mViewSubTitleHolder.setVisibility(View.VISIBLE);
      mProgressBarLoading.setVisibility(View.GONE);
    }
    if (subTitle2 != null) {
      mTextViewSubTitle2.setText(subTitle2);
      mTextViewSubTitle2.setVisibility(View.VISIBLE);
    }
    if (icon != null) {
      mImageViewIcon.setImageDrawable(icon);
    }
    styledAttributes.recycle();
  }

  public void setIcon(Drawable drawable) {
    mImageViewIcon.setImageDrawable(drawable);
  }

  /**
   * Does the same visibility switch as the XML subtitle path, so a caller can fill in the subtitle
   * after the tile is already on screen.
   */
  public void setSubTitle(String subTitle) {
    mTextViewSubTitle.setText(subTitle);
    mViewSubTitleHolder.setVisibility(View.VISIBLE);
    mProgressBarLoading.setVisibility(View.GONE);
  }

  public void setSubTitle2(String subTitle2) {
    mTextViewSubTitle2.setText(subTitle2);
    mTextViewSubTitle2.setVisibility(View.VISIBLE);
  }

  public void setTitle(String title) {
    mTextViewTitle.setText(title);
  }

  public DashboardTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public DashboardTileView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }
}
