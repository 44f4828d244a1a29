/*
 * Keeps the working list of investments, a cloned copy of the starting list and the starting
 * balance total, and drives the layout through PresenterView. init seeds this state.
 * notifyDataSetChanged and addInvestment push rows to the view. The allocation limit for an
 * investment is 100 minus the other investments' percentages. requestDeleteHolder either deletes a
 * row directly or, when one of two investments holds 100%, first moves that allocation to the
 * other one.
 */
package rest.com.rest.investment.editinvestments.investmentlayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rest.com.rest.BasePresenter;
import rest.com.rest.investment.InvestmentHelper;
import rest.com.rest.investment.model.Content;
import rest.com.rest.investment.model.Investment;

final class InvestmentsLayoutPresenter extends BasePresenter<InvestmentsLayoutPresenter.PresenterView> {

    /**
     * Holds clones, so edits made through the working list do not change it.
     */
    private final List<Investment> mInitialInvestmentList = new ArrayList<>();
    private final List<Investment> mInvestmentList = new ArrayList<>();

    /**
     * Sum of balances added by init; adding or deleting investments later does not change it.
     */
    private double mBalanceSum;

    private static final BigDecimal MAX_ALLOCATION_PERCENTAGE = BigDecimal.valueOf(100.0);
    /**
     * Cap given to a property option for a pensioner when an allocation is transferred to it.
     */
    static final BigDecimal MAX_PENSIONER_PROPERTY_PERCENTAGE = BigDecimal.valueOf(80.0);

    private static final String HTML_KEY_PROPERTY = "/investments/edit-investment/investment-allocation-property-footer";
    private static final String HTML_KEY_PENSIONER_PROPERTY = "/investments/edit-investment/investment-allocation-pension-footer";

    private void initInitialInvestmentList(@NonNull List<Investment> investmentList) {
        for (Investment investment : investmentList) {
            mInitialInvestmentList.add(investment.clone());
        }
    }

    final void addInvestment(@NonNull Investment investment) {
        mInvestmentList.add(investment);
        getView().addInvestmentView(investment);
    }

    /**
     * Skips the given investment by equals. Example: others at 30 and 25 give 100 − 55 = 45; if
     * the others total more than 100, the result is negative.
     */
    final BigDecimal calculateAllocationLimit(@NonNull Investment currentInvestment) {
        BigDecimal result = BigDecimal.ZERO;

        for (Investment otherInvestment : mInvestmentList) {
            if (!otherInvestment.equals(currentInvestment)) {
                result = result.add(otherInvestment.getAllocationPercentage());
            }
        }

        return MAX_ALLOCATION_PERCENTAGE.subtract(result);
    }

    /**
     * Removes the first investment equal to the holder's, then the view drops the row and may hide
     * the keyboard.
     */
    protected void delete(@NonNull Holder holder) {
        mInvestmentList.remove(holder.getInvestment());
        getView().removeHolderAndView(holder);
        getView().hideUnattendedKeyboard();
    }

    final void eraseAllPercentages() {
        for (Investment investment : mInvestmentList) {
            investment.setAllocationPercentage(BigDecimal.ZERO);
        }
    }

    /**
     * BigDecimal.valueOf uses the double's shortest string form, so 1234.5 becomes 1234.5 rather
     * than a long binary expansion.
     */
    final BigDecimal getBalanceSum() {
        return BigDecimal.valueOf(mBalanceSum);
    }

    @NonNull
    final List<Investment> getInitialInvestmentList() {
        return mInitialInvestmentList;
    }

    @NonNull
    final List<Investment> getInvestmentList() {
        return mInvestmentList;
    }

    /**
     * Returns an empty string unless the content is loaded, has entries and contains the pensioner
     * key.
     */
    @NonNull
    final String getPensionerPropertyTerms() {
        String pensionerPropertyFooter = "";

        if(InvestmentHelper.getInvestmentContent() != null) {
            if(InvestmentHelper.getInvestmentContent().getContent() != null) {
                Content content = InvestmentHelper.findContentByKey(HTML_KEY_PENSIONER_PROPERTY);
                if (content != null) {
                    pensionerPropertyFooter = content.getValue();
                }
            }
        }
        return pensionerPropertyFooter;
    }

    /**
     * Same lookup as getPensionerPropertyTerms, but for the property key.
     */
    @NonNull
    final String getPropertyTerms() {
        String pensionerPropertyFooter = "";

        if(InvestmentHelper.getInvestmentContent() != null) {
            if(InvestmentHelper.getInvestmentContent().getContent() != null) {
                Content content = InvestmentHelper.findContentByKey(HTML_KEY_PROPERTY);
                if (content != null) {
                    pensionerPropertyFooter = content.getValue();
                }
            }
        }
        return pensionerPropertyFooter;
    }

    final void init(@NonNull List<Investment> investmentList) {
        mInvestmentList.addAll(investmentList);
        for (Investment investment : investmentList) {
            mBalanceSum += investment.getInvestmentBalance();
        }
        // Cloned from mInvestmentList after the new entries are appended.
        initInitialInvestmentList(mInvestmentList);
    }

    final boolean isAloneInvestment() {
        return mInvestmentList.size() == 1;
    }

    /**
     * Calls addInvestmentView once per investment in list order; the view clears its rows before
     * calling this.
     */
    final void notifyDataSetChanged() {
        for (Investment investment : mInvestmentList) {
            getView().addInvestmentView(investment);
        }
    }

    /**
     * Example: two investments, the deleted one at 100% and percentages up to date, so the
     * allocation is transferred first; with three investments, or under 100%, it is deleted
     * directly.
     */
    final void requestDeleteHolder(@NonNull Holder holder, boolean isPercentagesUpToDate) {

        boolean isTwoInvestmentsWithHundredPercent =
                mInvestmentList.size() == 2 && holder.getInvestment()
                        .getAllocationPercentage()
                        .compareTo(MAX_ALLOCATION_PERCENTAGE) == 0 && isPercentagesUpToDate;

        if (isTwoInvestmentsWithHundredPercent) {
            transferAndDelete(holder);
        } else {
            delete(holder);
        }
    }

    /**
     * Replaces only the working list; the initial copy and balance sum stay as they were.
     */
    @RestrictTo(RestrictTo.Scope.TESTS)
    final void setInvestmentList(@NonNull List<Investment> investmentList) {
        mInvestmentList.clear();
        mInvestmentList.addAll(investmentList);
    }

    /**
     * The first other investment at 0% receives the allocation. If none is at 0%, or its row is
     * not found, nothing is deleted. Example: A at 100% and B at 0%, where B is a property option
     * for a pensioner, so B becomes 80%.
     */
    protected void transferAndDelete(@NonNull Holder holder) {
        Investment targetInv = holder.getInvestment();
        Investment transferInv = null;

        for (Investment investment : mInvestmentList) {
            if (!investment.equals(targetInv)) {
                if (investment.getAllocationPercentage().compareTo(BigDecimal.ZERO) == 0) {
                    transferInv = investment;
                    break;
                }
            }
        }

        if (transferInv != null) {
            boolean isPropertyInvestmentOption = transferInv.isPropertyInvestmentOption();

            transferInv.setAllocationPercentage(InvestmentHelper.isPensioner() && isPropertyInvestmentOption
                    ? MAX_PENSIONER_PROPERTY_PERCENTAGE : MAX_ALLOCATION_PERCENTAGE);

            Holder transferHolder = getView().findHolder(transferInv);

            if (transferHolder != null) {
                // The field text is updated before the callback applies the new percentage.
                if(transferHolder.mEditTextNewAllocationValue != null) {
                    transferHolder.mEditTextNewAllocationValue.setText(
                            InvestmentHelper.convertPercentageToString(transferInv, false));
                }

                if (transferHolder.getHolderCallback() != null) {
                    transferHolder.getHolderCallback()
                                  .applyChangesToInvestment(transferInv.getAllocationPercentage());
                }

                // Deletion happens only after the transfer target's row was found.
                delete(holder);
            }
        }
    }

    /**
     * Row operations the presenter needs from its view; InvestmentsLayout implements them.
     */
    interface PresenterView {
        void addInvestmentView(@NonNull Investment investment);

        @Nullable
        Holder findHolder(@NonNull Investment investment);
        void removeHolderAndView(@NonNull Holder holder);
        void hideUnattendedKeyboard();
    }

}
