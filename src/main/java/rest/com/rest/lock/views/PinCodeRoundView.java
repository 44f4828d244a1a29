/*
 * Draws PIN progress as circular dots in the bound pinCodeLayout: setPinLength rebuilds the dot
 * views, and refresh repaints every dot from a filled count. The count is kept in entered, so
 * changing the length keeps the same number of dots filled.
 */
package rest.com.rest.lock.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import rest.com.rest.databinding.ViewRoundPinCodeBinding;

/**
 * Row of dots, one per PIN digit; the dots for the digits entered so far are filled.
 */
public class PinCodeRoundView extends LinearLayout {

    private final ViewRoundPinCodeBinding binding;
    private int entered = 0;

    public PinCodeRoundView(Context context) {
        this(context, null);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewRoundPinCodeBinding.inflate(LayoutInflater.from(context), this, true);
        setPinLength(4);
    }

    public void setPinLength(int pinLength) {
        binding.pinCodeLayout.removeAllViews();
        // 16 dp in pixels; at density 2.0 each dot is 32 px square, with 16 px margins on its left
        // and right.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            binding.pinCodeLayout.addView(dot, params);
        }
        // The new dots get their background only here.
        refresh(entered);
    }

    public void refresh(int pinLength) {
        entered = pinLength;
        for (int i = 0; i < binding.pinCodeLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(2, 0xFF00796B);
            // A dot is filled when its index is below the count, so a count at or above the dot
            // count fills all dots and zero or less fills none.
            dot.setColor(i < pinLength ? 0xFF00796B : 0x00000000);
            binding.pinCodeLayout.getChildAt(i).setBackground(dot);
        }
    }

}
