/*
 * Presenter for the payments screen. setup stores the dashboard flag, which decides whether back
 * or cross is shown. loadDisclaimer pushes footer text from GeneralKentikoHelper to the view.
 * loadPayments fetches pension data from PensionRepository and pushes the amount, the frequency
 * and up to five recent payments into the bound view. The callbacks check for a null view, so
 * results that arrive after unBindView are dropped.
 */
package rest.com.rest.paymentschedule;

import android.view.View;

import java.util.List;

import rest.com.rest.BasePresenter;
import rest.com.rest.api.GeneralKentikoHelper;
import rest.com.rest.network.model.member.pension.PensionPaymentCalendarItem;
import rest.com.rest.network.model.member.pension.PensionResponse;
import rest.com.rest.util.ApiEndpoints;

final class PaymentSchedulePresenter extends BasePresenter<PaymentSchedulePresenter.PaymentScheduleView> {

    private boolean fromDashboard = false;

    interface PaymentScheduleView {

        void setPaymentAmount(String paymentAmount);

        void showRecentPayments(List<PensionPaymentCalendarItem> pensionPaymentCalendarItems);

        void setShadowVisible(boolean visible);

        void setToolbarTitle();

        void setLoading(boolean loading);

        void showDisclaimer(String disclaimer);

        void setPaymentFrequency(String paymentFrequency);

        void showError(boolean error);

    }

    final int getBackVisibility() {
        // Back and cross visibility are always opposite for the same flag.
        return fromDashboard ? View.GONE : View.VISIBLE;
    }

    final int getCrossVisibility(){
        return fromDashboard ? View.VISIBLE : View.GONE;
    }

    final void loadDisclaimer() {
        final String disclaimer = GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.paymentScheduleFooterPath);
        if (null != getView()) {
            getView().showDisclaimer(disclaimer);
        }
    }

    final boolean isFromDashboard() {
        return fromDashboard;
    }

    final void loadPayments() {

        // Unlike the callbacks, this line assumes a bound view.
        getView().setLoading(true);

        PensionRepository.INSTANCE.fetch(new PensionRepository.PensionCallback() {
            @Override
            public void onLoaded(PensionResponse response) {
                if (null != getView()) {
                    // An invalid response shows the error without calling setLoading(false).
                    if (response.isValid()) {
                        getView().setLoading(false);
                        getView().setToolbarTitle();
                        getView().setShadowVisible(false);
                        getView().setPaymentAmount(response.getPaymentAmount());
                        getView().setPaymentFrequency(response.getFrequency());
                        // At most five recent payments are shown, newest first.
                        getView().showRecentPayments(response.getRecentPayments(5));
                    } else {
                        getView().showError(true);
                    }
                }
            }

            @Override
            public void onFailed(PensionResponse response, String error, int statusCode) {
                if (null != getView()) {
                    getView().showError(true);
                }
            }

            @Override
            public void onLoading() {
            }
        }, false);
    }

    /**
     * This is called from the fragment's onCreate, before any visibility getter is used.
     */
    final void setup(boolean fromDashboard) {
        this.fromDashboard = fromDashboard;
    }

}
