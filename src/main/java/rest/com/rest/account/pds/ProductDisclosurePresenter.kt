package rest.com.rest.account.pds

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.KentikoHelper
import rest.com.rest.util.AppConstant

class ProductDisclosurePresenter (
    private val view: ProductDisclosureView,
    private val kentikoHelper: KentikoHelper = KentikoHelper.getInstance()
) : ScreenTracking.ScreenProvider {

    /**
     * Lazy, but init below reads it, so it is always created with the presenter.
     */
    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    init {
        // The view's lifecycle drives screen tracking, which is why the view interface extends
        // LifecycleOwner.
        view.lifecycle.addObserver(screenTracking)
    }

    fun getPdsData() : String {
        // Looked up by the NEW_PDS key on every call.
        return kentikoHelper.getMessage(AppConstant.NEW_PDS)
    }

    override fun getScreen(): String {
        return AnalyticsUtils.toPath("product_disclosure_documents")
    }

    interface ProductDisclosureView : LifecycleOwner
}
