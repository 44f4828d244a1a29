/*
 * Turns a raw eligibility JSON string into a view model container that holds either an error model
 * or the eligibility model. The string is parsed once as a JSONObject only to check for error
 * keys. The whole string is then passed to the mapper for typed conversion. A body that is not a
 * JSON object gets logged and the result is null.
 */
package rest.com.rest.supermatch.network.mapper

import app.viewmodel.mapping.BaseViewModelMapper
import app.log.Logger
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import au.com.pelrilix.laframework.model.ViewModelContainer
import org.json.JSONException
import org.json.JSONObject
import rest.com.rest.supermatch.network.model.CombineSuperEligibilityResponse
import rest.com.rest.supermatch.network.model.SuperMatchErrorResponse

class CombineSuperEligibilityResponseMapper : BaseViewModelMapper() {

    override fun map(response: String): BaseViewModelContainer? {
        try {
            val jsonObject = JSONObject(response)
            val list = ArrayList<Any>()
            // Either key alone counts as an error, so a body that has only errorText still maps to
            // SuperMatchErrorResponse.
            if (jsonObject.has("errorCode") || jsonObject.has("errorText")) {
                list.add(
                    mMapper.fromJson(
                        response,
                        SuperMatchErrorResponse::class.java
                    )
                )
            } else {
                list.add(
                    mMapper.fromJson(
                        response,
                        CombineSuperEligibilityResponse::class.java
                    )
                )
            }

            return if (list.isNotEmpty()) ViewModelContainer(list) else null
        } catch (e: JSONException) {
            // Only JSONException is caught here. A malformed body is logged and falls through to
            // return null.
            Logger.error(TAG, e.message, e)
        }

        return null
    }

    companion object {
        private val TAG = CombineSuperEligibilityResponseMapper::class.simpleName
    }
}
