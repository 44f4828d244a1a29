/*
 * Builds navigation actions for a KYC flow as NavDirections objects. Each private data class pairs
 * one action id from R.id with the arguments that action carries, and its getArguments writes them
 * into a new Bundle under keys spelled exactly like its properties. Callers reach these classes
 * only through the companion factories, which return the NavDirections interface, and hand the
 * result to a NavController, which reads the id and the bundle. Because the classes are data
 * classes, two directions built with equal arguments compare equal.
 */
package rest.com.rest

import android.os.Bundle
import androidx.navigation.NavDirections

public class KycNavGraphDirections {
  /**
   * Carries two string arguments, so the receiving destination must read "screenName" and
   * "messageKey" with these exact keys.
   */
  private data class ActionNavToDocLocked(
    public val screenName: String = "\"\"",
    public val messageKey: String = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToDocLocked

    /**
     * A fresh Bundle is built on every call, so changing the returned bundle does not change this
     * object.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("screenName", this.screenName)
        result.putString("messageKey", this.messageKey)
        return result
      }
  }

  private data class ActionNavToDocComplete(
    public val screenName: String = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToDocComplete

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("screenName", this.screenName)
        return result
      }
  }

  private data class ActionNavToDocFailed(
    public val screenName: String = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToDocFailed

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("screenName", this.screenName)
        return result
      }
  }

  /**
   * Unlike its siblings, this action has no defaults and takes an Int, so every caller must supply
   * both values.
   */
  private data class ActionNavToKycLocked(
    public val titleKey: Int,
    public val messageKey: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToKycLocked

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Stored with putInt, so the destination must read "titleKey" as an Int; reading it as a
        // String would not return this value.
        result.putInt("titleKey", this.titleKey)
        result.putString("messageKey", this.messageKey)
        return result
      }
  }

  private data class ActionNavToKycComplete(
    public val screenName: String = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToKycComplete

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("screenName", this.screenName)
        return result
      }
  }

  private data class ActionNavToKycExit(
    public val kycScreenName: String = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToKycExit

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("kycScreenName", this.kycScreenName)
        return result
      }
  }

  /**
   * The only action whose single argument is not named screenName; it travels under the key
   * "documentKey".
   */
  private data class ActionNavToBadKycRequestBottomSheet(
    public val documentKey: String = "\"document\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionNavToBadKycRequestBottomSheet

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("documentKey", this.documentKey)
        return result
      }
  }

  /**
   * Each factory passes every argument on to the matching class constructor and returns it typed
   * as NavDirections, so a call such as navToKycLocked(1, "m") yields an action whose bundle holds
   * titleKey=1 and messageKey="m".
   */
  public companion object {
    public fun navToDocLocked(screenName: String, messageKey: String): NavDirections =
        ActionNavToDocLocked(screenName, messageKey)

    public fun navToDocComplete(screenName: String): NavDirections =
        ActionNavToDocComplete(screenName)

    public fun navToDocFailed(screenName: String): NavDirections =
        ActionNavToDocFailed(screenName)

    public fun navToKycLocked(titleKey: Int, messageKey: String): NavDirections =
        ActionNavToKycLocked(titleKey, messageKey)

    public fun navToKycComplete(screenName: String): NavDirections =
        ActionNavToKycComplete(screenName)

    public fun navToKycExit(kycScreenName: String): NavDirections = ActionNavToKycExit(kycScreenName)

    public fun navToBadKycRequestBottomSheet(documentKey: String): NavDirections =
        ActionNavToBadKycRequestBottomSheet(documentKey)
  }
}
