package rest.com.rest.benefits.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the offer detail destination: the offer type (ARG_BENEFIT, ARG_REWARD,
 * ARG_MESSAGE or ARG_COMPETITION), its id and the navigation origin used for tracking.
 */
data class OfferArgs(
    val type: String,
    val id: String,
    val path: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("id", this.id)
        result.putString("path", this.path)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferArgs {
            bundle.classLoader = OfferArgs::class.java.classLoader
            return OfferArgs(bundle.getString("type") ?: "", bundle.getString("id") ?: "", bundle.getString("path") ?: "")
        }
    }
}
