/*
 * Builds the navigation action to the locked KYC bottom sheet and packs one string argument into a
 * Bundle. The private constructor leaves the companion factory as the only way to get an instance.
 */
package rest.com.rest.supermatch.landing

import android.os.Bundle
import androidx.navigation.NavDirections
import rest.com.rest.R

class LandingFragmentDirections private constructor() {
  private data class ActionNavToStatusKycLockedBottomSheet(
    val messageKey: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionNavToStatusKycLockedBottomSheet

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The destination reads this value back under the key "messageKey".
      result.putString("messageKey", this.messageKey)
      return result
    }
  }

  companion object {
    fun actionNavToStatusKycLockedBottomSheet(messageKey: String): NavDirections =
        ActionNavToStatusKycLockedBottomSheet(messageKey)
  }
}
