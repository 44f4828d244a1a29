/*
 * Reports screen views for deleting a non-binding beneficiary. Each method logs one path, built by
 * AnalyticsUtils.toPath, through the ScreenNameService, which defaults to
 * FirebaseAnalyticsTracker.
 */
package rest.com.rest.beneficiaries.tracking

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.FirebaseAnalyticsTracker
import rest.com.rest.analytics.ScreenNameService

class DeleteFlowTracker(private val service: ScreenNameService = FirebaseAnalyticsTracker()) : DeleteTracking {


    override fun trackDeleteConfirmation() {
        service.logViewItemName(AnalyticsUtils.toPath("beneficiaries", "non_binding", "delete", "confirmation"))
    }

    override fun trackDeleteCreateEstateBeneficiary() {
        service.logViewItemName(AnalyticsUtils.toPath("beneficiaries", "non_binding", "delete", "create_estate_beneficiary"))
    }
}
