/*
 * Sealed base for nested card rows; each subtype names its layout resource.
 */
package rest.com.rest.home

import androidx.annotation.LayoutRes

sealed class LayoutItem {
    @get:LayoutRes
    abstract val layoutRes: Int
}
