/*
 * Image view that forces a square size equal to the smaller of the two measured sides.
 */
package rest.com.rest.lock.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class SquareImageView extends ShapeableImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // For example, a measured size of 300×200 becomes 200×200, and 150×400 becomes 150×150.
        // The parent's measurement runs first, so its constraints are kept.
        if (height > width) setMeasuredDimension(width, width);
        else                setMeasuredDimension(height, height);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
