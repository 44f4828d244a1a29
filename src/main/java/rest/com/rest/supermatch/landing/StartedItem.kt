/*
 * Landing list entry with no data that uses the started layout.
 */
package rest.com.rest.supermatch.landing

import rest.com.rest.R

class StartedItem : LandingItem() {

    override val layoutId: Int get() {
        return R.layout.item_landing_started
    }

    companion object
}
