/*
 * Supplies the terms dialog with its HTML text and reports its analytics screen path. setup
 * attaches the lazily built ScreenTracking observer to the view's lifecycle, so it relies on
 * bindView having run first. terms is fetched and passed through the font helper again on every
 * read.
 */
package rest.com.rest.directdebit.confirmation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.BasePresenter
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util

class ConfirmationTermsPresenter : BasePresenter<ConfirmationTermsPresenter.PresenterView>(),
    ScreenTracking.ScreenProvider {

    interface PresenterView : LifecycleOwner

    override val screen: String
        get() = AnalyticsUtils.toPath("contributions", "direct_debit", "add", "terms_and_conditions")

    @VisibleForTesting
    val screenTracking by lazy { ScreenTracking(this) }

    val terms: String
        get() {
            val translation: String = GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.directDebitTermsPath)
            return Util.changeWebViewFont(translation)
        }

    fun setup() {
        view?.lifecycle?.addObserver(screenTracking)
    }
}
