/*
 * Clips its children to a rounded rectangle and strokes that same outline as a border. The setters
 * only store radii, corner flags and paint settings and then call invalidate. Each dispatchDraw
 * rebuilds the path from the view's current size, so a resize needs no extra call. A corner whose
 * flag is off is drawn with radius 0 while its stored radius is kept, so turning the flag back on
 * restores the old curve.
 */
package com.evdedex.lp_structured_content.ui.customlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that clips its child (an image or a map) to rounded corners and draws a border. Each
 * corner is rounded only when it is on.
 */
public class RoundedCornersLayout extends FrameLayout {
    /**
     * Holds two values per corner, the x and the y radius, in the order Path.addRoundRect reads
     * them. All start at 0, so nothing is rounded until setCornerRadii is called.
     */
    private final float[] radii = new float[8];
    private final boolean[] corners = {true, true, true, true};
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    public RoundedCornersLayout(Context context) {
        this(context, null);
    }

    public RoundedCornersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners. */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] values = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Each corner's single radius fills both its x and y slots: setCornerRadii(8, 8, 0, 0)
            // gives {8, 8, 8, 8, 0, 0, 0, 0}.
            radii[2 * i] = values[i];
            radii[2 * i + 1] = values[i];
        }
        invalidate();
    }

    /** Which corners are rounded, in the same order as the radii. */
    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomRight;
        corners[3] = bottomLeft;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    private void buildPath() {
        float[] used = new float[8];
        for (int i = 0; i < 4; i++) {
            // With the radii above and setRoundedCorners(true, false, true, true), the used array
            // becomes {8, 8, 0, 0, 0, 0, 0, 0}.
            used[2 * i] = corners[i] ? radii[2 * i] : 0;
            used[2 * i + 1] = corners[i] ? radii[2 * i + 1] : 0;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(bounds, used, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        buildPath();
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        // The clip is undone before the border is drawn, so the border is painted over the
        // children and is not cut by the clip.
        canvas.restoreToCount(save);
        // Paint's stroke width starts at 0, so no border is drawn until setBorderWidth is given a
        // positive width.
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(path, borderPaint);
        }
    }
}
