package rest.com.rest.transactions.models

import java.util.Comparator

// Orders transactions by effective date, newest first
class TransactionComparator {
    /**
     * The companion is the comparator, so the class name itself can be passed.
     */
    companion object : Comparator<Transaction> {

        override fun compare(first: Transaction, second: Transaction): Int {
            return second.effectiveDate.compareTo(first.effectiveDate)
        }
    }
}
