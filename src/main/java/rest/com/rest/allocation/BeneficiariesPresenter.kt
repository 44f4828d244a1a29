/*
 * Loads a member's beneficiaries through the API service into the shared BeneficiaryState object.
 * It also turns that state into view visibility values and navigation actions for the
 * beneficiaries screen. On construction it records the session member in BeneficiaryState, which
 * the pensioner checks read, and registers screen tracking on the view's lifecycle.
 * loadBeneficiaries shows loading, then stores a container and calls showBeneficiaries on success
 * or a 404, or calls showError on any other failure. The visibility getters read BeneficiaryState
 * on every call, so they reflect whichever container was stored last.
 */
package rest.com.rest.allocation

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.beneficiaries.models.BeneficiariesContainer
import rest.com.rest.beneficiaries.models.BeneficiaryResponse
import rest.com.rest.beneficiaryholder.BeneficiaryState
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.util.ReferenceDataCache

class BeneficiariesPresenter(presenterView: BeneficiariesPresenter.BeneficiariesView) : BasePresenter<BeneficiariesPresenter.BeneficiariesView>(), ScreenTracking.ScreenProvider {

    private val presenterView: BeneficiariesView = presenterView

    /**
     * Created lazily from this presenter as the ScreenProvider, but first touched in init, so it
     * exists from construction onward.
     */
    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    init {
        BeneficiaryState.currentMember = MemberSessionManager.getInstance().member
        ReferenceDataCache.loadRelationships()
        presenterView.lifecycle.addObserver(screenTracking)
    }

    fun loadBeneficiaries() {
        view?.showLoading()

        ServiceLocator.getApiService().getMemberBeneficiaries(true, object : Command.CommandCallback {

            override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
                // A 404 counts as having no beneficiaries. The state is reset so data from an
                // earlier load is not shown.
                if (baseCommandResult.statusCode == 404) {
                    BeneficiaryState.beneficiariesContainer = BeneficiariesContainer()
                    view?.showBeneficiaries()
                } else {
                    view?.showError()
                }
            }

            override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                // Only index 0 of the first view model list is read, and it must be a
                // BeneficiaryResponse or the cast throws.
                val container = baseViewModelContainer.allViewModels[0]
                val response = container[0] as BeneficiaryResponse

                val list = response.beneficiariesContainer
                // When the response carries several containers, only the first is kept; none gives
                // an empty container.
                if (!list.isEmpty()) {
                    BeneficiaryState.beneficiariesContainer =response.beneficiariesContainer[0]
                } else {
                    BeneficiaryState.beneficiariesContainer =BeneficiariesContainer()
                }
                view?.showBeneficiaries()

            }
        });

    }

    fun getBeneficiariesContainer(): BeneficiariesContainer = BeneficiaryState.beneficiariesContainer

    /**
     * Always the opposite of getPensionerVisibility.
     */
    fun getPensionerHiddenVisibility() = if (BeneficiaryState.isPensioner()) View.GONE else View.VISIBLE

    /**
     * VISIBLE when the details list is null or empty, for example after a 404 or an empty
     * response.
     */
    fun getEmptyStateVisibility()  = if( BeneficiaryState.beneficiariesContainer.memberBeneficiaryDetails.isNullOrEmpty() ) View.VISIBLE else View.GONE

    fun getBindingHiddenVisibility()= if ( BeneficiaryState.isBinding() )  View.GONE else View.VISIBLE

    fun getPensionerVisibility() = if (BeneficiaryState.isPensioner()) View.VISIBLE  else View.GONE

    /**
     * GONE only for a pensioner whose container type is "Reversionary"; it is the opposite of
     * getPensionerReversionaryVisibility.
     */
    fun getPensionerReversionaryHiddenVisibility() = if ( BeneficiaryState.isPensioner() && BeneficiaryState.isReversionary() )  View.GONE else View.VISIBLE

    fun getPensionerReversionaryVisibility() = if ( BeneficiaryState.isPensioner() && BeneficiaryState.isReversionary() )   View.VISIBLE else View.GONE

    override val screen: String
        get() = AnalyticsUtils.toPath("beneficiaries")

    fun openAddBindingBeneficiary(){
        view.navigateTo(R.id.action_beneficiaries_to_addBindingBeneficiary)
    }

    fun openAddNonBindingBeneficiary(){
        view.navigateTo(R.id.action_beneficiaries_to_addNonBindingBeneficiary)
    }

    fun openAddNonLapsingBeneficiary(){
        view.navigateTo(R.id.action_beneficiaries_to_addNonLapsingBeneficiary)
    }

    /**
     * LifecycleOwner is required because init adds screenTracking as an observer of this view's
     * lifecycle.
     */
    interface BeneficiariesView : IdNavigationListener, LifecycleOwner  {
        fun showBeneficiaries()
        fun showLoading()
        fun showError()
    }
}
