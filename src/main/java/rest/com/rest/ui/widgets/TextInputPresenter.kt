/*
 * Binds one form item to a recycled input row. Each bind first drops the listeners left by the
 * previous item. It then copies the item's label, placeholder, enabled state, keyboard type and
 * text onto the views, and hooks text, focus, end-icon and touch callbacks back to the item.
 * Validation runs on the bound text and on every edit, but the error text is redrawn only on bind
 * and on focus changes, through showError.
 */
package rest.com.rest.ui.widgets

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputLayout
import rest.com.rest.R
import rest.com.rest.util.validation.Validator
import rest.com.rest.views.CustomTextInputEditText
import rest.com.rest.views.OnKeyPreImeListener
import rest.com.rest.widgets.TextInputItem

/**
 * Binds a text input row (item_text_input_layout) to its item: label, placeholder, text, keyboard,
 * the end icon and taps on picker fields. The item's validator follows the text as it changes; its
 * error shows once the item asks for it.
 */
class TextInputPresenter<T : TextInputItem>(view: View) : TextInputView<T> {

    private val layout: TextInputLayout = view.findViewById(R.id.inputLayout)
    private val editText: CustomTextInputEditText = view.findViewById(R.id.inputEditText)
    private var watcher: TextWatcher? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(item: T) {
        // Without this, a reused row would keep calling the previous item's watcher, focus and
        // touch listeners.
        clear()
        layout.hint = layout.context.getString(item.hintRes)
        layout.placeholderText = item.getPlaceholder(layout.context)
        layout.isEnabled = item.isEnabled
        editText.inputType = item.inputType
        // The text is set before the watcher is attached, so filling the row does not report a
        // change back to the item.
        editText.setText(item.text)
        (item as? Validator)?.validate(item.text)
        showError(item)
        watcher = editText.addTextChangedListener(afterTextChanged = {
            (item as? Validator)?.validate(it.toString())
            item.onTextChanged(it.toString())
        })
        editText.setOnFocusChangeListener { _, hasFocus ->
            item.setFocused(hasFocus)
            if (!hasFocus) item.onEndIconClick()
            showError(item)
        }
        if (item is DrawableTextInputItem && item.iconRes != 0) {
            layout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            layout.setEndIconDrawable(item.iconRes)
            layout.setEndIconOnClickListener { item.onIconClicked() }
        } else {
            layout.endIconMode = TextInputLayout.END_ICON_NONE
        }
        if (item is TouchTextInputItem) {
            // Consumes only a finger release that the item handles; any other event, or a false
            // from onItemTapped, falls through to the field as usual.
            editText.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_UP && item.onItemTapped() }
        }
    }

    private fun showError(item: T) {
        layout.error = if (item.isValidationEnabled && item is Validator && !item.isValid()) {
            item.getErrorMessage()
        } else null
    }

    override fun setOnKeyPreImeListener(listener: OnKeyPreImeListener) {
        editText.setOnKeyPreImeListener(listener)
    }

    override fun clear() {
        watcher?.let { editText.removeTextChangedListener(it) }
        watcher = null
        editText.onFocusChangeListener = null
        editText.setOnTouchListener(null)
        layout.error = null
    }
}
