/*
 * Sealed base for list rows; each one supplies the layout resource that it inflates.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.LayoutRes

sealed class ListItem {
    @get:LayoutRes
    abstract val layoutRes: Int
}
