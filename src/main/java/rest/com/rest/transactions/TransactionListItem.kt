package rest.com.rest.transactions

import androidx.annotation.LayoutRes

/**
 * Any type represented as item of transaction list is implement this to be able to render.
 */
sealed class TransactionListItem {

	/**
	 * Layout resource used to render this item in the list.
	 */
	@LayoutRes
	abstract fun getLayoutRes(): Int

}
