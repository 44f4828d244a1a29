/*
 * Wraps the TFN status string from a successful response and converts it to a TfnStatus each time
 * tfnStatusValue is read. Validity and success both reduce to that string being non-empty, whether
 * or not it names a known status.
 */
package rest.com.rest.supermatch.network.model

import android.util.Log

import au.com.pelrilix.laframework.model.BaseViewModel

import com.fasterxml.jackson.annotation.JsonProperty

import rest.com.rest.network.Response

/**
 * A model class representing a successful TFN status response.
 *
 * @property tfnStatus a string value indicating TFN status
 */
data class TfnStatusSuccessResponse(
    @JsonProperty("tfnStatus") val tfnStatus: String = ""
) : BaseViewModel(), Response {
    val tfnStatusValue: TfnStatus
        get() = try {
            // valueOf needs the exact constant name, so "TFN_INVALID" maps to TFN_INVALID, while
            // "tfn_invalid" throws, is logged and falls back to UNDEFINED.
            TfnStatus.valueOf(tfnStatus)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message ?: "Illegal tfn status: $tfnStatus")
            TfnStatus.UNDEFINED
        }

    override fun isSuccessful(): Boolean {
        return isValid()
    }

    override fun isValid(): Boolean {
        return tfnStatus.isNotEmpty()
    }

    /**
     * Every instance returns the same id.
     */
    override fun getUniqueId(): Int {
        return 0
    }

    companion object {
        val TAG = TfnStatusSuccessResponse::class.java.simpleName
    }
}
