package app.appointment.ui;

import rest.com.rest.R;

/** The custom font attribute of the scheduler's text views and buttons. */
public final class StyleableIds {
    public static final int[] customTextView = R.styleable.CustomTextView;
    public static final int customTextViewDefStyle = R.styleable.CustomTextView_customFont;

    private StyleableIds() {
    }
}
