/*
 * Describes a picker: its title, option layout, radio group id, a value-to-option mapping and a
 * selection handler.
 */
package rest.com.rest.supermatch.kycfields.picker

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

interface OptionPicker<T> {
    @get:StringRes
    val titleRes: Int

    @get:LayoutRes
    val layoutRes: Int

    /**
     * A true result makes the sheet close shortly after the check.
     */
    fun onOptionSelected(@IdRes checkedId: Int): Boolean
    @get:IdRes
    val containerId: Int

    @IdRes
    fun getOptionId(value: T?): Int?
}
