/*
 * Base class for mapping a SuperMatch response string into a one-element container. Subclasses
 * supply only parseSuccessResponse. The map method first checks for an error body and uses it in
 * place of the success parse. A null response, or any exception during parsing, gives an empty
 * container rather than null.
 */
package rest.com.rest.supermatch.network.mapper

import androidx.annotation.VisibleForTesting
import app.viewmodel.mapping.BaseViewModelMapper
import app.log.Logger
import au.com.pelrilix.laframework.model.BaseViewModel
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import au.com.pelrilix.laframework.model.ViewModelContainer
import org.json.JSONException
import org.json.JSONObject
import rest.com.rest.supermatch.network.model.SuperMatchErrorResponseModel

abstract class SuperMatchResponseMapper<T : BaseViewModel> : BaseViewModelMapper() {

    @Throws(JSONException::class)
    override fun map(response: String?): BaseViewModelContainer {
        response?.let {
            try {
                val errorResult = parseErrorResponse(it)

                // The success parser runs only when parseErrorResponse returned null.
                return ViewModelContainer(listOf(errorResult ?: parseSuccessResponse(it)))
            } catch (exception: Exception) {
                // Catches every Exception, including the JSONException from an unparseable body,
                // so a bad body ends in the empty container below.
                Logger.error(TAG, exception.message, exception)
            }
        }

        return ViewModelContainer(emptyList<BaseViewModel>())
    }

    @Throws(JSONException::class)
    protected fun parseErrorResponse(response: String): BaseViewModel? {
        val jsonObject = JSONObject(response)
        // Gives null for a well-formed body without the error keys. JSONObject throws if the
        // string is not a JSON object.
        return if (isErrorResponse(jsonObject)) {
            mMapper.fromJson(response, SuperMatchErrorResponseModel::class.java)
        } else {
            null
        }
    }

    /**
     * Both keys must be present. A body with errorCode but no errorId goes to
     * parseSuccessResponse.
     */
    private fun isErrorResponse(jsonObject: JSONObject) =
        jsonObject.has("errorId") && jsonObject.has("errorCode")

    companion object {
        private val TAG = SuperMatchResponseMapper::class.java.simpleName
    }

    /**
     * Called only after the error check has returned null.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract fun parseSuccessResponse(response: String): T
}
