/*
 * Landing list entry with no data that uses the divider layout.
 */
package rest.com.rest.supermatch.landing

import rest.com.rest.R

class DividerItem() : LandingItem() {

    override val layoutId get() = R.layout.item_landing_divider

    companion object
}
