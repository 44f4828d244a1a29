/*
 * Base for filter rows; each kind names its layout resource.
 */
package rest.com.rest.transactions.filter

import androidx.annotation.LayoutRes

sealed class FilterItem {

    @LayoutRes
    abstract fun getLayoutId(): Int
}
