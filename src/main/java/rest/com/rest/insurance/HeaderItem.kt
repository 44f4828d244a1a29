/*
 * Marker row for the insurance list header, drawn with item_insurance_header.
 */
package rest.com.rest.insurance

import rest.com.rest.R

class HeaderItem() : InsuranceListItem() {

    override val layoutRes: Int get() = R.layout.item_insurance_header

    companion object
}
