package rest.com.rest.investment.editinvestments.investmentlayout;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;

import rest.com.rest.R;
import rest.com.rest.investment.InvestmentHelper;
import rest.com.rest.investment.model.Investment;
import rest.com.rest.investment.model.InvestmentOption;
import rest.com.rest.util.Util;

/**
 * Simple holder of a single investment allocation row; views are bound with ButterKnife.
 */
final class Holder {

    public final Investment getInvestment() {
        return mInvestment;
    }
    /** Layout title */
    @BindView(R.id.investmentTitle)
    TextView mTextViewOptionName;
    /** Option detail description img */
    @BindView(R.id.investmentDetailImageView)
    ImageView mImageViewDetail;
    /** Option delete img */
    @BindView(R.id.investmentDeleteImageView)
    ImageView mImageViewDelete;
    /** Current balance of the investment */
    @BindView(R.id.investmentCurrentBalance)
    TextView mTextViewCurrentBalanceValue;
    /** Current allocation of the investment */
    @BindView(R.id.investmentCurrentAllocation)
    TextView mTextViewCurrentAllocationValue;
    /** New balance computed from {@link #mEditTextNewAllocationValue} value set back to
     * {@link #mInvestment} */
    @BindView(R.id.investmentNewBalance)
    TextView mTextViewNewBalanceValue;
    /** User entered new allocation percentage. This value is set back to {@link #mInvestment} */
    @BindView(R.id.investmentNewAllocationField)
    AllocationEditText mEditTextNewAllocationValue;
    /** Baseline to EditText field which is in active/inactive states blue/grey */
    @BindView(R.id.investmentNewAllocationBaseline)
    View mNewAllocationBaseline;
    /** EditText label to EditText field which is in active/inactive states blue/black */
    @BindView(R.id.investmentNewAllocationLabel)
    TextView mNewAllocationLabelTextView;
    /** Property terms document which can be optionally presented for property investments */
    @BindView(R.id.investmentPropertyDocument)
    TextView mTextViewPropertyTerms;
    /** Property disclaimer if user is pensioner and allocation is for property. */
    @BindView(R.id.investmentPensionerDisclaimer)
    TextView mTextViewPensionerProperty;
    /** Divider shown for property investments */
    @BindView(R.id.investmentPropertyDivider)
    View mViewPropertyDivider;

    /** For instrumentation tests we can create holder with null view reference */
    @RestrictTo(RestrictTo.Scope.TESTS)
    public Holder() {
        // The layout callback stays null here, so applyChangesToInvestment returns early in such a
        // holder.
        mParentView = null;
    }

    Holder(View view, @NonNull InvestmentLayoutCallback investmentLayoutCallback) {
        mParentView = view;
        mInvestmentLayoutCallback = investmentLayoutCallback;
        // Binding must come before the listener setup, because the edit text field is only
        // assigned by ButterKnife.
        ButterKnife.bind(this, view);
        mEditTextNewAllocationValue.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //release focus when done is pressed
                v.clearFocus(); }
            // Returning false leaves the action to the default editor handling as well.
            return false;
        });
    }

    /**  Method used for applying basic always non changing information only on creation. */
    public void populate(@NonNull Investment investment, @NonNull String propertyTerms,
                                 @NonNull String tortoiseTerms) {
        mInvestment = investment;
        boolean isUserPensioner = InvestmentHelper.isPensioner();
        if (mInvestment.isPropertyInvestmentOption()) {
            mTextViewPropertyTerms.setText(Html.fromHtml(propertyTerms));
            mTextViewPropertyTerms.setVisibility(View.VISIBLE);
            mViewPropertyDivider.setVisibility(View.VISIBLE);
            // For pensioners the pensioner terms replace the property terms set just above, and
            // the disclaimer is shown.
            if (isUserPensioner) {
                //pensioners get their own property terms
                mTextViewPropertyTerms.setText(Html.fromHtml(tortoiseTerms));
                mTextViewPensionerProperty.setVisibility(View.VISIBLE);
            }
        }
        //use option name from balance, otherwise look up the investment option
        if (TextUtils.isEmpty(mInvestment.getOptionNameFromBalance())) {
            InvestmentOption optionInfo = InvestmentHelper.findInvestmentOptionById
                    (mInvestment.getInvestmentOptionId());
            // When the option cannot be found, the title is left as it is.
            if (optionInfo != null) {
                mTextViewOptionName.setText(optionInfo.getName());
            }
        } else {
            mTextViewOptionName.setText(investment.getOptionNameFromBalance());
        }
        mTextViewCurrentBalanceValue.setText(InvestmentHelper.convertBalanceToString(investment));
        mTextViewCurrentAllocationValue.setText(
                InvestmentHelper.convertPercentageToString(investment, true));
        // The new balance starts at zero to match the initial 0% allocation.
        mTextViewNewBalanceValue.setText(InvestmentHelper.convertBalanceToString(0D));
        //create watcher and set it to edit text
        mEditTextNewAllocationValue.connectAndAttachWatchers(mHolderCallback);
        //set initial allocation (need to be done after holder callback initialization)
        mEditTextNewAllocationValue.setText(InvestmentHelper
                .convertPercentageToString(new BigDecimal(0), true));
        // The model is set to zero directly as well, whatever the watcher does with the initial
        // text.
        mInvestment.setAllocationPercentage(new BigDecimal(0));
        mEditTextNewAllocationValue.setOnFocusChangeListener((v, hasFocus) -> {
            setAllocationFieldColor();
        });
        // Runs after the terms text is set, since linkifying works on the current text.
        Util.linkifyView(mTextViewPropertyTerms);
    }

    /** Method allowing to redraw balance. */
    final void redrawBalance() {
        mTextViewNewBalanceValue.setText(InvestmentHelper.convertBalanceToString(mInvestment));
    }

    /** Allows tests to inject their own investment instance */
    @RestrictTo(RestrictTo.Scope.TESTS)
    public final void setInvestment(Investment investment) {
        mInvestment = investment;
    }

    /** Simple callback serving as a bridge between us and watcher */
    private final InvestmentInputWatcher.HolderCallback mHolderCallback =
            new InvestmentInputWatcher.HolderCallback() {
        /**
         * Called when allocation percentages were set in {@link InvestmentInputWatcher}.
         * Change investment percentage and initiate balance change.
         */
        @Override
        public void applyChangesToInvestment(BigDecimal percentage) {
            // Null only in a holder made by the test constructor; the investment is then left
            // unchanged.
            if (mInvestmentLayoutCallback == null) {
                return;
            }
            mInvestment.setAllocationPercentage(percentage);
            // The percentage becomes a fraction rounded half up to 4 places, e.g. sum 20000 and 25
            // give 0.2500 and a balance of 5000.0.
            mInvestment.setInvestmentBalance(mInvestmentLayoutCallback.calculateBalanceSum()
                    .multiply(percentage.divide(BigDecimal.valueOf(100),
                    4, RoundingMode.HALF_UP)).doubleValue());
            redrawBalance();
            // Other rows are asked to update only after this investment holds its new values.
            mInvestmentLayoutCallback.requestInvalidateBalancesPercentages(mInvestment);
        }

        @Override
        public BigDecimal calculateAllocationsLimit() {
            // Unlike applyChangesToInvestment there is no null check here, so this requires the
            // holder made by the view constructor.
            return mInvestmentLayoutCallback.calculateAllocationLimit(mInvestment);
        }

        @Override
        public boolean isPensionerProperty() {
            boolean isPensioner = InvestmentHelper.isPensioner();
            boolean isPropertyInvestment = mInvestment.isPropertyInvestmentOption();
            return isPensioner && isPropertyInvestment;
        }

        /**
         * {@inheritDoc}
         *
         * Method simply call rebound from {@link InvestmentInputWatcher} about input text change.
         */
        @Override
        public void onAfterTextChanged(boolean isFromInitialValue) {
            //if we have change we need to preset content again with cosmetic changes
            if (mEditTextNewAllocationValue.getText() != null) {
                String text = InvestmentHelper.getOnAfterTextChangedString(
                        isFromInitialValue,
                        mEditTextNewAllocationValue.getText().toString());
                // An empty result keeps the current text.
                if (!text.isEmpty()) {
                    mEditTextNewAllocationValue.setText(text);
                }
            }
            //update cursor position
            mEditTextNewAllocationValue.setCorrectCursorPosition();
            setAllocationFieldColor();
        }

        @Override
        public void onOverExceed(BigDecimal allocationPercentage, boolean isPensionerProperty) {
            //reset allocation to zero and notify the layout callback
            mEditTextNewAllocationValue.setText("0%");
            applyChangesToInvestment(BigDecimal.ZERO);
            if (mInvestmentLayoutCallback != null) {
                mInvestmentLayoutCallback.onOverExceed(allocationPercentage, isPensionerProperty);
            }
        }
    };

    /** Simple util method for determine target allocation field color */
    private void setAllocationFieldColor() {
        mNewAllocationLabelTextView.setTextColor(mNewAllocationLabelTextView.getResources()
                .getColor(getAllocationFieldLabelColor()));
        mNewAllocationBaseline.setBackgroundColor(mNewAllocationBaseline.getResources()
                .getColor(getAllocationFieldBaselineColor()));
    }

    @ColorRes
    private int getAllocationFieldLabelColor() {
        return isAllocationFieldActiveState() ? R.color.ocean_blue : R.color.black;
    }

    @ColorRes
    private int getAllocationFieldBaselineColor() {
        return isAllocationFieldActiveState() ? R.color.ocean_blue : R.color.grey4;
    }

    private boolean isAllocationFieldActiveState() {
        Editable allocationEditText = mEditTextNewAllocationValue.getText();
        // The field looks active while focused or while the value differs from "0%".
        return mEditTextNewAllocationValue.hasFocus() ||
                (allocationEditText != null &&
                !allocationEditText.toString().equalsIgnoreCase("0%"));
    }

    final InvestmentInputWatcher.HolderCallback getHolderCallback() {
        return mHolderCallback;
    }

    final View getParentView() {
        return mParentView;
    }

    /** Reference to data provider used for balance and allocation limit calculations. */
    private InvestmentLayoutCallback mInvestmentLayoutCallback;
    /** Target investment modified by layout */
    private Investment mInvestment;
    /** Root view of this holder */
    private final View mParentView;
}
