/*
 * Turns taps on a PIN keypad into KeyboardButton values for a single listener. Construction
 * inflates view_keyboard into this layout, collects the ten digit buttons and the clear button,
 * and makes this view the click handler for each. onClick maps the tapped view's id to the
 * matching KeyboardButton and passes it to whatever listener was last set with
 * setKeyboardButtonClickedListener. Taps made before any listener is set are dropped.
 */
package rest.com.rest.lock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import rest.com.rest.R;
import rest.com.rest.lock.model.KeyboardButton;
import rest.com.rest.lock.callback.ActivityLifecycleRegistrar;

public class KeyboardView extends LinearLayout implements View.OnClickListener{

    /**
     * Filled once in bindButtons. It holds the digit buttons 0 to 9 in order, then the clear
     * button.
     */
    private List<MaterialButton> buttons;
    /**
     * May be null until setKeyboardButtonClickedListener is called. Setting it again replaces the
     * previous listener.
     */
    private ActivityLifecycleRegistrar listener;


    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs for every constructor because the shorter constructors chain to this one. The
        // buttons are therefore bound before the view can be attached.
        setupKeyboard();
    }

    private void setupKeyboard(){
        inflate(getContext(), R.layout.view_keyboard, this);
        bindButtons(this);
    }

    /**
     * The inflated layout must contain all eleven ids. If one is absent, findViewById returns null
     * and the listener loop throws a NullPointerException.
     */
    private void bindButtons(KeyboardView keyboard){
        buttons = new ArrayList<>();
        buttons.add(keyboard.findViewById(R.id.pin_code_button_0));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_1));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_2));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_3));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_4));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_5));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_6));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_7));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_8));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_9));
        buttons.add(keyboard.findViewById(R.id.pin_code_button_clear));

        for(MaterialButton button : buttons){
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored rather than queued.
        if(listener == null) return;

        // Compared with an if/else chain rather than a switch. An id that matches none of the
        // branches, which the eleven bound buttons never produce, does nothing.
        int viewId = v.getId();
        if (viewId == R.id.pin_code_button_0) {
            listener.register(KeyboardButton.BUTTON_0);
        } else if (viewId == R.id.pin_code_button_1) {
            listener.register(KeyboardButton.BUTTON_1);
        } else if (viewId == R.id.pin_code_button_2) {
            listener.register(KeyboardButton.BUTTON_2);
        } else if (viewId == R.id.pin_code_button_3) {
            listener.register(KeyboardButton.BUTTON_3);
        } else if (viewId == R.id.pin_code_button_4) {
            listener.register(KeyboardButton.BUTTON_4);
        } else if (viewId == R.id.pin_code_button_5) {
            listener.register(KeyboardButton.BUTTON_5);
        } else if (viewId == R.id.pin_code_button_6) {
            listener.register(KeyboardButton.BUTTON_6);
        } else if (viewId == R.id.pin_code_button_7) {
            listener.register(KeyboardButton.BUTTON_7);
        } else if (viewId == R.id.pin_code_button_8) {
            listener.register(KeyboardButton.BUTTON_8);
        } else if (viewId == R.id.pin_code_button_9) {
            listener.register(KeyboardButton.BUTTON_9);
        } else if (viewId == R.id.pin_code_button_clear) {
            listener.register(KeyboardButton.BUTTON_CLEAR);
        }
    }

    public void setKeyboardButtonClickedListener(ActivityLifecycleRegistrar listener){
        this.listener = listener;
    }

}
