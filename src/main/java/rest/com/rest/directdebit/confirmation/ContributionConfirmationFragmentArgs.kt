/*
 * Carries the single navigation argument edit to and from a Bundle under the key "edit".
 * fromBundle falls back to false when the key is absent, which matches the constructor default. A
 * bundle without the key therefore opens the confirmation in add mode.
 */
package rest.com.rest.directdebit.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContributionConfirmationFragmentArgs(
    val edit: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val _result = Bundle()
        _result.putBoolean("edit", this.edit)
        return _result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContributionConfirmationFragmentArgs {
            bundle.classLoader = ContributionConfirmationFragmentArgs::class.java.classLoader
            val __edit : Boolean
            if (bundle.containsKey("edit")) {
                __edit = bundle.getBoolean("edit")
            } else {
                __edit = false
            }
            return ContributionConfirmationFragmentArgs(__edit)
        }
    }
}
