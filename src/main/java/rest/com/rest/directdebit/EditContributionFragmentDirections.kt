/*
 * Builds the navigation action from the edit-contribution screen to the confirm screen. The
 * companion factory wraps an edit flag, false by default, in a private action whose arguments
 * bundle stores it under the "edit" key.
 */
package rest.com.rest.directdebit

import android.os.Bundle
import androidx.navigation.NavDirections
import rest.com.rest.R

public class EditContributionFragmentDirections private constructor() {
  private data class ActionNavToDirectDebitConfirmContribution(
    public val edit: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToDirectDebitConfirmContribution

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("edit", this.edit)
        return result
      }
  }

  public companion object {
    public fun actionNavToDirectDebitConfirmContribution(edit: Boolean = false): NavDirections =
        ActionNavToDirectDebitConfirmContribution(edit)
  }
}
