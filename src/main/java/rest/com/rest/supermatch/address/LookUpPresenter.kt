package rest.com.rest.supermatch.address

import androidx.annotation.StringRes
import rest.com.rest.model.ViewState

/**
 * T is the selected item type handed back through onItemSelected.
 */
interface LookUpPresenter<T> {

    @StringRes
    fun getTitle(): Int

    @StringRes
    fun getHint(): Int

    @StringRes
    fun getEmptyMessage(): Int

    fun isValid(input: String): Boolean

    fun search(input: String)

    interface LookUpView<T> {

        fun showItems(items: List<LookUpItem>)

        fun setViewState(state: ViewState)

        fun onItemSelected(item: T)
    }
}
