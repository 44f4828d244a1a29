/*
 * Contract for a lookup screen. The presenter supplies text resources, input validation and
 * search. The view receives loading states, result rows and the value the user picks.
 */
package rest.com.rest.supermatch.address

import androidx.annotation.StringRes
import rest.com.rest.model.ViewState

interface LookUpPresenter<T> {

    @get:StringRes
    val title: Int

    @get:StringRes
    val hint: Int

    @get:StringRes
    val emptyMessage: Int

    fun isValid(input: String): Boolean

    fun search(input: String)

    interface LookUpView<T> {

        fun showItems(items: List<LookUpItem>)

        fun setViewState(state: ViewState)

        fun onItemSelected(item: T)
    }
}
