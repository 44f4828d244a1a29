/*
 * Landing list entry that holds explanation text for the explanation layout.
 */
package rest.com.rest.supermatch.landing

import rest.com.rest.R

data class ExplanationItem(val explanation : String): LandingItem() {
    override val layoutId get() = R.layout.item_landing_explanation

    companion object
}
