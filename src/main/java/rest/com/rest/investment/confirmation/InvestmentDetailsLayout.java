package rest.com.rest.investment.confirmation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import rest.com.rest.R;
import rest.com.rest.investment.InvestmentHelper;
import rest.com.rest.investment.model.Investment;
import rest.com.rest.investment.model.InvestmentOption;

/**
 * Shows one row of an investment plan: the option name, a colour dot tinted from the investment's
 * colour hash, the formatted balance and, for a new investment only, its allocation percentage.
 * Every constructor inflates the row layout and binds its views, and after that draw fills them
 * from one Investment.
 */
public final class InvestmentDetailsLayout extends RelativeLayout {

    @BindView(R.id.image_view_colour)
    ImageView mImageViewCircleFilled;

    @BindView(R.id.layout_percentages)
    RelativeLayout mLayoutPercentages;

    @BindView(R.id.text_view_balance)
    TextView mTextViewBalance;

    @BindView(R.id.text_view_option_name)
    TextView mTextViewOptionName;

    @BindView(R.id.text_view_percentage)
    TextView mTextViewPercentage;

    public InvestmentDetailsLayout(Context context) {
        super(context);
        init();
    }

    public InvestmentDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvestmentDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InvestmentDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Sets up the percentages.
     */
    private void drawPercentages(@NonNull Investment investment, boolean isNewInvestment) {
        // The percentage block keeps its visibility and is sized instead: it wraps its content for
        // a new investment and shrinks to 0 by 0 otherwise, so it takes no space in the row.
        ViewGroup.LayoutParams layoutParams = mLayoutPercentages.getLayoutParams();

        if (isNewInvestment) {
            mTextViewPercentage.setText(InvestmentHelper.convertPercentageToString(investment, true));

            layoutParams.width = LayoutParams.WRAP_CONTENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;

            mLayoutPercentages.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = 0;
            layoutParams.height = 0;

            mLayoutPercentages.setLayoutParams(layoutParams);
        }
    }

    private void init() {
        // Inflates into this view itself, so the binding that follows searches this layout for the
        // row's views.
        inflate(getContext(), R.layout.layout_investment_details, this);
        ButterKnife.bind(this);
    }

    /**
     * Draw the {@link InvestmentDetailsLayout}.
     */
    final void draw(@NonNull Investment investment, boolean isNewInvestment) {

        String name = "";
        // The name from the balance record wins. If that name is empty or null, the option is
        // looked up by ID among the options for the current pensioner flags, and the name stays
        // empty when none is found.
        if (TextUtils.isEmpty(investment.getOptionNameFromBalance())) {

            InvestmentOption option = InvestmentHelper.findInvestmentOptionById(investment.getInvestmentOptionId());
            if (option != null) {
                name = option.getName();
            }

        } else {
            name = investment.getOptionNameFromBalance();
        }

        mTextViewOptionName.setText(name);

        drawPercentages(investment, isNewInvestment);

        // Color.parseColor throws IllegalArgumentException if the hash is not a colour string such
        // as "#RRGGBB"; SRC_IN keeps the image's shape and replaces its colour.
        mImageViewCircleFilled.setColorFilter(Color.parseColor(investment.getOptionColorHash()), android.graphics.PorterDuff.Mode.SRC_IN);

        mTextViewBalance.setText(InvestmentHelper.convertBalanceToString(investment));
    }
}
