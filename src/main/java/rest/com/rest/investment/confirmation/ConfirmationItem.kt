/*
 * Base for confirmation rows; each supplies the layout used as view type.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.LayoutRes

sealed class ConfirmationItem {
    @get:LayoutRes
    abstract val layoutId: Int
}
