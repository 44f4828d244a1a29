package rest.com.rest.ui.widgets

import androidx.annotation.DrawableRes
import rest.com.rest.views.OnKeyPreImeListener

/** A field shown for reference: the member reads it but it is not validated. */
interface FieldSpec

/** A field with an icon at its end, e.g. an info or chevron icon; 0 shows none. */
interface DrawableTextInputItem {
    @get:DrawableRes
    val iconRes: Int

    fun onEndIconClick() {}

    fun onIconClicked() = onEndIconClick()
}

/** A field that reacts to a tap itself (a picker) instead of opening the keyboard. */
interface TouchTextInputItem {
    /** True when the tap was handled. */
    fun onItemTapped(): Boolean = false
}

/** A row that shows one text input item. */
interface TextInputView<T> {
    fun bindItem(item: T)

    fun setOnKeyPreImeListener(listener: OnKeyPreImeListener)

    fun clear()
}
