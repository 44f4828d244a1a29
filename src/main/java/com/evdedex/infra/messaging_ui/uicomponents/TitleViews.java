/*
 * Builds a bold 18sp TextView from a string resource for use as a dialog title, padded 20dp on the
 * left, top and right and 0 at the bottom.
 */
package com.evdedex.infra.messaging_ui.uicomponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/** The title view of the chat dialogs. */
public final class TitleViews {

    private TitleViews() {
    }

    public static View createTitleView(Context context, int titleRes) {
        TextView title = new TextView(context);
        title.setText(titleRes);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // 20dp is converted to pixels for the screen's density and rounded, e.g. on a density of
        // 2.625 it gives 52.5px, which rounds to 53px.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        title.setPadding(padding, padding, padding, 0);
        return title;
    }
}
