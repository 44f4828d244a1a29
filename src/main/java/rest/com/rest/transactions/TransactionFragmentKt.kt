/*
 * Replaces the fragment's arguments with a new Bundle holding the page under ARG_PAGE, then
 * returns the same fragment.
 */
package rest.com.rest.transactions

import android.os.Bundle
import rest.com.rest.model.TransactionPage

internal fun <T : TransactionListFragment> T.withPage(page: TransactionPage): T =
	apply {
		arguments = with(Bundle()) {
			putSerializable(TransactionListFragment.ARG_PAGE, page)
			this
		}
	}
