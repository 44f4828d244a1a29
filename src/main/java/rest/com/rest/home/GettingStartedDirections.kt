/*
 * Builds the navigation action that opens the getting-started bottom sheet and carries a message
 * key string in its argument bundle.
 */
package rest.com.rest.home

import android.os.Bundle
import androidx.navigation.NavDirections
import rest.com.rest.R

/**
 * The constructor is private, so callers use only the companion factory.
 */
class GettingStartedDirections private constructor() {
  private data class ActionNavGettingStartedBottomSheet(
    public val messageKey: String = "",
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavGettingStartedBottomSheet

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The bundle key "messageKey" is the name the destination must read the argument under.
        result.putString("messageKey", this.messageKey)
        return result
      }
  }

  public companion object {
    public fun toGettingStartedBottomSheet(messageKey: String): NavDirections =
        ActionNavGettingStartedBottomSheet(messageKey)
  }
}
