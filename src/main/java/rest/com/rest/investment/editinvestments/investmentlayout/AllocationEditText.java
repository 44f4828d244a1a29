package rest.com.rest.investment.editinvestments.investmentlayout;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * Edit text used for entering investment allocation value.
 * The value is shown with a trailing % sign, so the cursor is kept in front of that sign,
 * see {@link #onSelectionChanged(int, int)}. This view also provides a method for a simple
 * correct cursor position check.
 */
public final class AllocationEditText extends AppCompatEditText {

    /**
     * Method used for initialize special input watcher to EditText
     */
    public final void connectAndAttachWatchers(@NonNull InvestmentInputWatcher.HolderCallback callback) {
        // The watcher is built per call, so each call appends another filter instead of replacing
        // the earlier one.
        InvestmentInputWatcher watcher = new InvestmentInputWatcher(callback);
        // Existing filters are copied and the watcher is appended, so earlier filters still run
        // and the watcher runs last.
        InputFilter[] inputFilters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        inputFilters[inputFilters.length - 1] = watcher;
        setFilters(inputFilters);
        // The same watcher is the transformation method; it shows text unchanged but gets focus
        // changes through onFocusChanged.
        setTransformationMethod(watcher);
    }

    /**
     * Keeps the cursor at the start for the initial value and in front of the % sign otherwise.
     * When EditText is empty the default call to super method is used.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // For the initial value the cursor goes to 0, so a typed digit lands before the zero,
            // e.g. typing 5 gives "50%".
            if (text.toString().equalsIgnoreCase(INITIAL_ALLOCATION)) {
                setSelection(0, 0);
                return;
            } else if (!text.toString().isEmpty()) {
                // Keeps the cursor just before the trailing % sign, e.g. index 2 in "25%".
                setSelection(text.length() - 1, text.length() - 1);
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /** Simple method used for cursor position check, see {@link #onSelectionChanged(int, int)}*/
    public void setCorrectCursorPosition() {
        // The arguments only matter when the text is empty and the super method runs.
        onSelectionChanged(0, 0);
    }

    public AllocationEditText(Context context) {
        super(context);
    }

    public AllocationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllocationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final String INITIAL_ALLOCATION = "0%";
}
