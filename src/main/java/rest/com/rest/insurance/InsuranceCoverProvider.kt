/*
 * Fetches the member's insurance covers through the API service and keeps the result in a cache
 * shared by every caller of this singleton. loadCovers either starts a request or answers at once
 * from the cache. On a successful request, CoversRestCallback stores the response in the cache and
 * then reports the status and the result. The status is a Yes/No string derived from the summed
 * cover totals. reset clears the cache so that the next load fetches again.
 */
package rest.com.rest.insurance

import app.dispatch.Command
import app.dispatch.Command.CommandCallback
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.api.ServiceLocator
import rest.com.rest.insurance.models.InsuranceCoversResponse
import rest.com.rest.insurance.models.InsuranceCoversResult

object InsuranceCoverProvider :
        InsuranceCoverLoader {

    /**
     * INVALID means nothing has been loaded yet, and it is the only value that makes loadCovers
     * issue a request.
     */
    private var cachedResult = InsuranceCoversResult.INVALID

    /**
     * Returns Yes only when a result is loaded and its three totals sum above zero. For example, 0
     * + 0 + 150.0 gives Yes, while all-zero totals give No.
     */
    private fun computeCoverStatus(): String =
        when {
            cachedResult === InsuranceCoversResult.INVALID ->
                "No"
            (cachedResult.insuranceIPCoverTotal +
            cachedResult.insuranceDTHCoverTotal +
            cachedResult.insuranceTPDCoverTotal) > .0 ->
                "Yes"
            else ->
                "No"
        }

    // Covers are fetched once; later calls are answered from the cached result.
    override fun loadCovers(callback: InsuranceCoverCallback) {
        when {
            cachedResult == InsuranceCoversResult.INVALID -> {
                // onLoading fires before the request is issued. The later status and result, or
                // the failure, arrive through CoversRestCallback.
                callback.onLoading()
                ServiceLocator
                        .getApiService()
                        .getMemberInsurance(CoversRestCallback(callback))
            }
            else -> {
                // The status is sent before the result, in the same order as on a fresh fetch.
                callback.onStatusReady(computeCoverStatus())
                callback.onResultReady(cachedResult)
            }
        }
    }

    fun getCoversResult(): InsuranceCoversResult =
            cachedResult

    fun reset() {
        cachedResult = InsuranceCoversResult.INVALID
    }

    /**
     * Overwrites the cache. Passing INVALID has the same effect as reset.
     */
    fun setCoversResult(result: InsuranceCoversResult) {
        cachedResult = result
    }

    @JvmSuppressWildcards
    interface InsuranceCoverCallback {
        fun onLoading()

        fun onStatusReady(status: String)

        fun onResultReady(result: InsuranceCoversResult)

        fun onFailed()
    }

    /**
     * Subclasses only need to implement onResultReady and onFailed.
     */
    abstract class DefaultInsuranceCoverCallback :
            InsuranceCoverCallback {
        override fun onLoading() = Unit
        override fun onStatusReady(status: String) = Unit
    }

    class CoversRestCallback(
            private val callback: InsuranceCoverCallback
    ) : CommandCallback {
        override fun didFail(
                restCommand: Command,
                container: BaseViewModelContainer?,
                baseCommandResult: ApiError
        ) {
            // On failure an empty status is sent and the cache is left unchanged.
            callback.onStatusReady("")
            callback.onFailed()
        }


        override fun didSucceed(
                restCommand: Command,
                baseViewModelContainer: BaseViewModelContainer
        ) {
            // Expects the covers response as the first view model of the first group. Any other
            // shape makes the index or the cast throw.
            val response = baseViewModelContainer
                    .allViewModels[0][0] as InsuranceCoversResponse

            // The cache must be set first, because computeCoverStatus and getCoversResult both
            // read it.
            InsuranceCoverProvider.setCoversResult(response.insuranceCoversResult)

            callback.onStatusReady(InsuranceCoverProvider.computeCoverStatus())
            callback.onResultReady(InsuranceCoverProvider.getCoversResult())
        }

    }
}
