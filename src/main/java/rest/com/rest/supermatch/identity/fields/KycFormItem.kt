/*
 * Base type for every form row; its layout id selects the holder.
 */
package rest.com.rest.supermatch.identity.fields

import androidx.annotation.LayoutRes

@Suppress("CanSealedSubClassBeObject")
sealed class KycFormItem {
    @get:LayoutRes
    abstract val layoutRes: Int
}
