/*
 * Shows one inflated row per investment and hands list bookkeeping to an
 * InvestmentsLayoutPresenter, which calls back through PresenterView to add, find and remove rows.
 * setup stores the fragment callback, seeds the presenter and rebuilds the rows. To rebuild,
 * notifyDataSetChanged clears the views and the presenter re-adds a row for every investment. The
 * presenter is bound in onStateChanged on ON_CREATE or ON_RESUME and unbound on ON_STOP or
 * ON_DESTROY. Deleting takes two steps: a delete click only stores a pending action and asks the
 * fragment, and requestExecutePendingDeletion later runs it.
 */
package rest.com.rest.investment.editinvestments.investmentlayout;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rest.com.rest.R;
import rest.com.rest.investment.InvestmentHelper;
import rest.com.rest.investment.model.Investment;
import rest.com.rest.investment.model.InvestmentOption;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class InvestmentsLayout extends LinearLayout implements InvestmentLayoutCallback,
        InvestmentsLayoutPresenter.PresenterView, GenericLifecycleObserver {

    // Holders in the same order as the child rows; addInvestmentView, removeHolderAndView and
    // notifyDataSetChanged change both together so they stay in step.
    private final List<Holder> mHolderList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    private final InvestmentsLayoutPresenter mPresenter = new InvestmentsLayoutPresenter();

    @Nullable
    private FragmentCallback mFragmentCallback;

    // Set by the most recent delete click, replacing any earlier one; running it does not clear
    // it, only abandonPendingDeletion does.
    @Nullable
    private Runnable mPendingDeletion;

    // Only ever set to true, by the first call of requestInvalidateBalancesPercentages.
    private boolean mIsPercentagesUpToDate = false;

    public InvestmentsLayout(Context context) {
        super(context);
        init();
    }

    public InvestmentsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvestmentsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InvestmentsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    // In the layout editor preview this inflates two sample rows; at runtime it adds nothing and
    // rows come from setup.
    private void init() {
        if (isInEditMode()) {
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(getContext());
            }

            for (int i = 0; i < 2; i++) {
                View inflate = mLayoutInflater.inflate(R.layout.item_investment, this, false);
                addView(inflate);
            }
        }
    }

    public final void abandonPendingDeletion() {
        mPendingDeletion = null;
    }

    // The presenter stores the investment and then calls addInvestmentView to build its row.
    public final void addInvestment(@NonNull Investment investment) {
        mPresenter.addInvestment(investment);
    }

    @Override
    public final void addInvestmentView(@NonNull final Investment investment) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        View mInvestmentParentView = mLayoutInflater
                .inflate(R.layout.item_investment, this, false);
        final Holder holder = new Holder(mInvestmentParentView, this);

        holder.populate(investment, mPresenter.getPropertyTerms(), mPresenter.getPensionerPropertyTerms());

        // isPercentagesUpToDate() is read when the pending action runs, not when the icon is
        // clicked.
        holder.mImageViewDelete.setOnClickListener(v -> {
            mPendingDeletion = () -> mPresenter.requestDeleteHolder(holder, isPercentagesUpToDate());
            if(mFragmentCallback != null) {
                // Tells the fragment whether this is the only investment left.
                mFragmentCallback.onDeleteClicked(mPresenter.isAloneInvestment());
            }
        });

        holder.mImageViewDetail.setOnClickListener(v -> {
            if(mFragmentCallback != null) {
                // The option is looked up by id on each click, not cached.
                InvestmentOption option =
                        InvestmentHelper.findInvestmentOptionById(investment.getInvestmentOptionId());

                mFragmentCallback.onMoreDetailClicked(option);
            }
        });

        addView(holder.getParentView());
        mHolderList.add(holder);
    }

    @Override
    public BigDecimal calculateAllocationLimit(@NonNull Investment investment) {
        return mPresenter.calculateAllocationLimit(investment);
    }

    @Override
    public BigDecimal calculateBalanceSum() {
        return mPresenter.getBalanceSum();
    }

    public final void eraseAllPercentages() {
        mPresenter.eraseAllPercentages();
    }

    @Override
    @Nullable
    public Holder findHolder(@NonNull Investment investment) {
        for (Holder holder : mHolderList) {
            if (holder.getInvestment().equals(investment)) {
                return holder;
            }
        }
        return null;
    }

    @NonNull
    public final List<Investment> getInitialInvestmentList() {
        return mPresenter.getInitialInvestmentList();
    }

    @NonNull
    public final List<Investment> getInvestmentList() {
        return mPresenter.getInvestmentList();
    }

    // The keyboard is hidden only when the context is an Activity whose focused view is not an
    // EditText, so typing in a field keeps it open.
    @Override
    public final void hideUnattendedKeyboard() {
        if(getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (getContext() instanceof Activity && !(((Activity) getContext()).getCurrentFocus() instanceof EditText)) {
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
        }
    }

    public final boolean isPercentagesUpToDate() {
        return mIsPercentagesUpToDate;
    }

    // Rows and holders are cleared first because the presenter adds a fresh row for every
    // investment; without this each call would duplicate them.
    public final void notifyDataSetChanged() {
        removeAllViews();
        mHolderList.clear();
        hideUnattendedKeyboard();
        mPresenter.notifyDataSetChanged();
    }

    @Override
    public void onOverExceed(BigDecimal calculateBalanceSum, boolean isPensioner) {
        if(mFragmentCallback != null) {
            if(isPensioner) {
                mFragmentCallback.showPensionerPropertyOverExceedDialog(calculateBalanceSum);
            }else{
                mFragmentCallback.showOverExceedDialog(calculateBalanceSum);
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_RESUME:
                mPresenter.bindView(this);
                break;
            case ON_STOP:
            case ON_DESTROY:
                mPresenter.unBindView();
                break;
            default:
                break;
        }
    }

    @Override
    public void removeHolderAndView(@NonNull Holder holder) {
        mHolderList.remove(holder);
        removeView(holder.getParentView());
    }

    // Does nothing if no delete click is pending or it was abandoned.
    public final void requestExecutePendingDeletion() {
        if (mPendingDeletion != null) {
            mPendingDeletion.run();
        }
    }

    // Works only on the first call: every other row gets 0% and a 0.0 balance and is redrawn, and
    // later calls do nothing. Example: rows A, B, C with an edit on B leaves A and C at zero.
    @Override
    public void requestInvalidateBalancesPercentages(@NonNull Investment investment) {
        if(!mIsPercentagesUpToDate) {
            mIsPercentagesUpToDate = true;

            for (Holder holder : mHolderList) {
                if (!holder.getInvestment().equals(investment)) {
                    holder.getInvestment().setAllocationPercentage(BigDecimal.ZERO);
                    holder.getInvestment().setInvestmentBalance(0.0);
                    holder.redrawBalance();
                }
            }
        }
    }

    // mPresenter.init adds to the presenter's lists and balance sum, and notifyDataSetChanged then
    // builds a row for each.
    public final void setup(@Nullable FragmentCallback fragmentCallback,
                            @NonNull List<Investment> investmentList) {

        mFragmentCallback = fragmentCallback;
        mPresenter.init(investmentList);
        notifyDataSetChanged();
    }

    public interface FragmentCallback {
        void onDeleteClicked(boolean isAloneInvestment);
        void onMoreDetailClicked(InvestmentOption investmentOption);

        void showOverExceedDialog(BigDecimal calculateBalanceSum);
        void showPensionerPropertyOverExceedDialog(BigDecimal calculateBalanceSum);
    }

}
