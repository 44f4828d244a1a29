/*
 * Custom layout that inflates activity_pin_code into itself. It does so only when constructed with
 * an AttributeSet, as happens when it is inflated from XML. Created from code through the
 * one-argument constructor, attrs is null and the view stays empty.
 */
package rest.com.rest.lock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import rest.com.rest.R;
import rest.com.rest.StyleableIds;

public class PinCodeView extends RelativeLayout {

    private Context context;

    public PinCodeView(Context context) {
        this(context, null);
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept because initView uses it for the theme and the inflater service.
        this.context = context;
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        if(attrs != null){
            TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs,
                            StyleableIds.PinCodeView,
                            defStyle,
                            0);
            // The styled attributes are released straight away and none of their values are read.
            a.recycle();

            Log.v("L","PinCodeView initialize view");
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a root returns the root itself (this view)
            mInflater.inflate(R.layout.activity_pin_code, this);
        }
    }
}
