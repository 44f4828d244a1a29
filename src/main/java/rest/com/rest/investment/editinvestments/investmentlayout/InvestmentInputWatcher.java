package rest.com.rest.investment.editinvestments.investmentlayout;

import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;

/**
 * Special filter used for introducing correct input to the target {@link Editable}.
 * This class filters out a value by returning empty string so the value remains unchanged,
 * and reports allocation changes through {@link HolderCallback}.
 */
public final class InvestmentInputWatcher implements InputFilter,
        TransformationMethod, TextWatcher {

    InvestmentInputWatcher(@NonNull HolderCallback holderCallback) {
        mHolderCallback = holderCallback;
    }

    /**
     * Returns the text to insert: the source itself to accept it, "" to drop it, or "0" when a
     * deletion empties a one-digit value.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String newValue = dest.toString();
        // With empty dest the candidate stays empty.
        if (dest.length() > 0) {
            // The % sign is dropped and added back after the insertion, e.g. dest "12%" and source
            // "5" at the end give "125%".
            String destExcludingSign = dest.toString().substring(0, dest.length() - 1);
            // With dest "0%" and the cursor at 0, the source goes first: "5" gives "50%".
            int insertStart = Math.min(dstart, destExcludingSign.length());
            int insertEnd = Math.min(dend, destExcludingSign.length());
            newValue = destExcludingSign.substring(0, insertStart)
                    + source.subSequence(start, end).toString()
                    + destExcludingSign.substring(insertEnd) + "%";
        }
        return filter(newValue, dest.toString(), source);
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        //no need to transform;
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction, Rect previouslyFocusedRect) {
        applyCosmeticChanges(focused, (AppCompatEditText) view);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        //since we have % sign we need to get rid of it
        String valueToParse;
        BigDecimal allocationPercentage = BigDecimal.valueOf(0.0);
        String stringValue = sequence.toString();
        if (!stringValue.isEmpty()) {
            // From the initial value only the typed first digit counts, e.g. "50%" gives "5";
            // otherwise the trailing % is cut.
            valueToParse = isFromInitialValue ? stringValue.substring(0, 1) :
                    stringValue.substring(0, stringValue.length() - 1);
        } else {
            valueToParse = "";
        }
        try {
            // Text that does not parse, such as "" or ".", keeps the allocation at zero.
            allocationPercentage = BigDecimal.valueOf(Double.parseDouble(valueToParse));
        } catch (NumberFormatException ignored) {
        }
        // The value is applied before the limit checks; an over-limit value is then reset to zero
        // through onOverExceed.
        onApplyAllocationPercentage(allocationPercentage);
        if (mHolderCallback != null) {
            //pensioners are limited to a maximum property allocation
            if (mHolderCallback.isPensionerProperty()) {
                // Over the pensioner property cap only the excess over the cap is reported, and
                // the general limit check is skipped.
                if (allocationPercentage.compareTo(InvestmentsLayoutPresenter.MAX_PENSIONER_PROPERTY_PERCENTAGE) > 0) {
                    mHolderCallback.onOverExceed(allocationPercentage
                            .subtract(InvestmentsLayoutPresenter.MAX_PENSIONER_PROPERTY_PERCENTAGE), true);
                    return;
                }
            }
            //check over exceed against the allocation limit and supply the difference
            BigDecimal maxAllocationPercentage = mHolderCallback.calculateAllocationsLimit();
            if (maxAllocationPercentage != null &&
                    allocationPercentage.compareTo(maxAllocationPercentage) > 0) {
                // The excess is taken from the raw digits, not from the double conversion.
                BigDecimal allocationPercentageToPass = new BigDecimal(valueToParse);
                BigDecimal overExceeded =
                        allocationPercentageToPass.subtract(maxAllocationPercentage);
                mHolderCallback.onOverExceed(overExceeded, false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        //detect from where to get position in onTextChanged
        if (sequence.toString().equalsIgnoreCase("0%")) {
            // The flag lasts one edit; afterTextChanged clears it.
            isFromInitialValue = true;
        }
    }

    @Override
    public void afterTextChanged(Editable e) {
        if (mHolderCallback != null) {
            mHolderCallback.onAfterTextChanged(isFromInitialValue);
        }
        isFromInitialValue = false;
    }

    /** Special method checking the resulting string for the filter */
    protected final CharSequence filter(@NonNull String destText, @NonNull String sourceText,
                                        @NonNull CharSequence source) {
        // sourceText is the current field text; deleting from a two-character value such as "5%"
        // inserts "0", so the field shows "0%".
        if (sourceText.length() == 2 && TextUtils.isEmpty(source.toString())) {
            return "0";
        } else if (TextUtils.isEmpty(source.toString())) {
            return source;
        } else if (source.toString().equals("0") && sourceText.equals("0%")) {
            return "";
        }
        // disallow input with more than two decimal places
        String[] decimalGroups = destText.split("\\.");
        // The candidate still ends with %, so "12.345%" splits into "345%" with length 4 and is
        // dropped, while "12.34%" is kept.
        final boolean isValid = decimalGroups.length != 2 || decimalGroups[1].length() != 4 ?
                true :
                false;
        return isValid ? source : "";
    }

    /** Simple method applying allocation changes */
    private void onApplyAllocationPercentage(BigDecimal percentage) {
        if (mHolderCallback != null) {
            mHolderCallback.applyChangesToInvestment(percentage);
        }
    }

    /** Method for applying all cosmetic non functional changes */
    protected final void applyCosmeticChanges(boolean hasFocus, AppCompatEditText view) {
        //only applied when the field is not focused and has some input
        if (hasFocus || TextUtils.isEmpty(view.getText())) {
            // Only runs when the field loses focus and holds text.
            return;
        }
        //clear negative values
        try {
            // Text that still carries the % sign does not parse and is left as it is.
            double fieldValue = Double.parseDouble(view.getText().toString());
            if (fieldValue < 0) {
                String cleanValue = "";
                view.setText(cleanValue);
            }
        } catch (NumberFormatException ignored) {
        }
    }

    /** Flag for determining if text is changed from the initial value */
    private boolean isFromInitialValue = false;
    /** Simple callback serving as a bridge between us and watcher. */
    @Nullable
    private final HolderCallback mHolderCallback;

    /** Callback which bridges changes done to {@link Editable}*/
    public interface HolderCallback {

        void applyChangesToInvestment(BigDecimal allocationPercentage);

        BigDecimal calculateAllocationsLimit();

        boolean isPensionerProperty();

        void onAfterTextChanged(boolean isFromInitialValue);

        void onOverExceed(BigDecimal allocationPercentage, boolean isPensionerProperty);
    }
}
