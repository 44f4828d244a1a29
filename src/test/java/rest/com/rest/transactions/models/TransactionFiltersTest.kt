/*
 * Checks the filter models against fixed expectations: the TypeFilter chip's label for no, some or
 * every selection, and PeriodFilter.Custom's validity, label and formatted dates with one or both
 * ends set.
 */
package rest.com.rest.transactions.models

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import rest.com.rest.model.TransactionPage

/** The rules the transaction list's filter chips rest on: type labels and the custom period. */
class TransactionFiltersTest {

    /**
     * Calendar months count from 0, hence month - 1, and set leaves the time of day at the moment
     * of the call, so only the date is fixed.
     */
    private fun day(year: Int, month: Int, day: Int) =
        Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney")).apply { set(year, month - 1, day) }

    @Test
    fun typeChipLabelFollowsTheSelection() {
        val fees = CategoryFilter("Fees", listOf("*FEE"))
        val tax = CategoryFilter("Contributions Tax", listOf("*TAX"))
        val page = listOf(fees, tax)
        assertEquals("All deductions", TypeFilter(TransactionPage.DEDUCTIONS, emptyList(), page).getLabel())
        assertEquals(listOf("Administration fee"), TypeFilter(TransactionPage.DEDUCTIONS, listOf(fees), page).getSelectedTypeCodes())
        assertEquals("All types selected", TypeFilter(TransactionPage.DEDUCTIONS, page, page).getLabel())
        // Two of three page categories selected give a counted label, while the same two as the
        // whole page read as all selected.
        assertEquals("(2) Types selected", TypeFilter(TransactionPage.ALL, page, page + CategoryFilter("Insurance", listOf("*INS"))).getLabel())
        assertFalse(TypeFilter.default().isEnabled())
    }

    @Test
    fun customPeriodNeedsBothEnds() {
        val half = PeriodFilter.Custom(day(2025, 7, 1), null)
        assertFalse(half.isValid())
        // With no end date, the label keeps the dd/MM/yyyy start and the separator with nothing
        // after it.
        assertEquals("01/07/2025 - ", half.label)
        val whole = PeriodFilter.Custom(day(2025, 7, 1), day(2026, 6, 30))
        assertTrue(whole.isValid())
        assertEquals("2025-07-01" to "2026-06-30", whole.getStart("yyyy-MM-dd") to whole.getEnd("yyyy-MM-dd"))
        assertTrue(whole.isSelected())
        assertFalse(PeriodFilter.default().isSelected())
    }
}
