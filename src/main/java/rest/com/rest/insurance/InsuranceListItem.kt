/*
 * Sealed root of the insurance list rows; each subtype names its layout resource.
 */
package rest.com.rest.insurance

import androidx.annotation.LayoutRes

sealed class InsuranceListItem {

    @get:LayoutRes
    abstract val layoutRes: Int

}
