/*
 * Gives the product disclosure screen its document content and an analytics screen name; the
 * content is read from the helper at the product disclosure path, and screen tracking observes the
 * view's lifecycle from construction on.
 */
package rest.com.rest.account.pds

import rest.com.rest.util.ApiEndpoints
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.KentikoHelper

class ProductDisclosurePresenter (
    private val view: ProductDisclosureView,
    private val kentikoHelper: KentikoHelper = KentikoHelper.getInstance()
) : ScreenTracking.ScreenProvider {

    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    init {
        view.lifecycle.addObserver(screenTracking)
    }

    fun getPdsData() : String {
        return kentikoHelper.getValue(ApiEndpoints.newProductDisclosureDocumentsPath)
    }

    override val screen: String get() {
        return AnalyticsUtils.toPath("product_disclosure_documents")
    }

    interface ProductDisclosureView : LifecycleOwner
}
