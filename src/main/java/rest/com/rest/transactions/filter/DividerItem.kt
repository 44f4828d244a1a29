/*
 * Filter list entry that renders only the divider layout.
 */
package rest.com.rest.transactions.filter

import rest.com.rest.R

class DividerItem : FilterItem() {
    override fun getLayoutId(): Int = R.layout.item_filter_divider

    companion object
}
