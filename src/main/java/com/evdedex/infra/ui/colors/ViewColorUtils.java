/*
 * Colours chat views from resource ids. setGradientBackgroundColor and setGradientStroke paint the
 * view's rounded background shape through bubble, while the two text methods set text and link
 * colours. Every public method does nothing for a null view, and each one resolves colours with
 * ContextCompat against the view's own context.
 */
package com.evdedex.infra.ui.colors;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Applies colour resources to chat views: bubble fill and stroke, text and link colours.
 */
public final class ViewColorUtils {

    private ViewColorUtils() {
    }

    /** The view's background as a rounded shape it owns, made when it has none. */
    private static GradientDrawable bubble(View view) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate gives this view its own drawable state, so a colour change does not spread to
            // other views that share the same background resource.
            return (GradientDrawable) background.mutate();
        }
        GradientDrawable shape = new GradientDrawable();
        // Any other background, or none, is replaced by a new shape with 12 dp corners; e.g. at
        // density 2.0 the radius is 24 px.
        shape.setCornerRadius(12 * view.getResources().getDisplayMetrics().density);
        view.setBackground(shape);
        return shape;
    }

    public static void setGradientBackgroundColor(View view, int colorRes) {
        if (view != null) {
            bubble(view).setColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void setGradientStroke(View view, int colorRes, int widthRes) {
        if (view != null) {
            // The width resource is converted to whole pixels before the stroke is drawn.
            int width = view.getResources().getDimensionPixelSize(widthRes);
            bubble(view).setStroke(width, ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void setLinkTextColorRes(TextView view, int colorRes) {
        if (view != null) {
            view.setLinkTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}
