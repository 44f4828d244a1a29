package rest.com.rest.investment.editinvestments.investmentlayout;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

import rest.com.rest.investment.model.Investment;

/**
 * Callback which allowing change visible state of underlying layout. This mean
 * it has callback that are allowing change in balance, need to redraw balance or
 * allocations limit.
 */
interface InvestmentLayoutCallback {

    /** Calculate allocation limit available for the given investment */
    BigDecimal calculateAllocationLimit(@NonNull Investment investment);

    /** Sum of all investments which are made */
    BigDecimal calculateBalanceSum();

    /** Notifies that the allocation exceeded its limit by the given amount */
    void onOverExceed(BigDecimal overExceed, boolean isPensionerProperty);

    /** Method allows redraw over holder to ensure balance update */
    void requestInvalidateBalancesPercentages(@NonNull Investment nonRecalculatedInvestment);
}
