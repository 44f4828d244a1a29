/*
 * Carries one boolean, fromBeneficiary, to a destination and converts it to and from a Bundle
 * under that key.
 */
package rest.com.rest.account

import android.os.Bundle
import androidx.navigation.NavArgs

public data class EditContactArgs(
  public val fromBeneficiary: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromBeneficiary", this.fromBeneficiary)
    return result
  }

  public override fun toString(): String =
      "EditContactDetailsFragmentArgs(fromBeneficiary=" + fromBeneficiary + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditContactArgs {
      // Sets the class loader before any values are read.
      bundle.setClassLoader(EditContactArgs::class.java.classLoader)
      val __fromBeneficiary : Boolean
      // A missing key falls back to false, matching the constructor default, so
      // fromBundle(Bundle()) yields fromBeneficiary=false.
      if (bundle.containsKey("fromBeneficiary")) {
        __fromBeneficiary = bundle.getBoolean("fromBeneficiary")
      } else {
        __fromBeneficiary = false
      }
      return EditContactArgs(__fromBeneficiary)
    }
  }
}
