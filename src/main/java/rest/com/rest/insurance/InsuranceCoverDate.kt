/*
 * Keeps a cover's as-of date as a yyyy-MM-dd string and shows it as dd.MM.yyyy in the as-of-date
 * row layout.
 */
package rest.com.rest.insurance

import rest.com.rest.R
import rest.com.rest.util.extensions.FinancialYear

data class InsuranceCoverDate(private val date: String) : InsuranceListItem() {

    companion object;

    /**
     * Reformatted from the stored string on every read.
     */
    val formattedDate: String
        get() = FinancialYear.convertDateFormat(date, "yyyy-MM-dd", "dd.MM.yyyy")

    override val layoutRes: Int
        get() = R.layout.item_insurance_as_of_date
}
