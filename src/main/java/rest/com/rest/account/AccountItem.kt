/*
 * Base row type; its layout resource picks the row's view holder.
 */
package rest.com.rest.account

import androidx.annotation.LayoutRes

abstract class AccountItem {
    @get:LayoutRes
    abstract val layoutId: Int
}
