/*
 * Binds an editable identity field row from an IdentityInputField. The field sets the layout's
 * hint, placeholder and enabled state, and the edit text's accepted characters, length cap and
 * starting text. Every text change goes to the item's validate. Focus changes show or clear an
 * error using the item's isValid and errorRes, except for Suburb, where gaining focus runs its
 * onClick. The watcher is kept in a field so that a rebind can detach the previous item's watcher
 * before new text is set.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.text.Editable
import android.text.TextWatcher
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import rest.com.rest.R
import rest.com.rest.util.extensions.resolveString

class IdentityInputViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    private val layout: TextInputLayout = itemView.findViewById(R.id.inputLayout)
    private val editText: TextInputEditText = itemView.findViewById(R.id.inputEditText)
    /**
     * Watcher attached for the currently bound item; null until the first bind.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(item: IdentityInputField) {
        val resolvedPlaceholder = layout.resolveString(item.labelRes)

        layout.apply {
            isEnabled = item.required
            hint = resolvedPlaceholder
            // A hintRes of zero or less means there is no placeholder, so an empty string is set.
            placeholderText = if (item.hintRes > 0) {
                layout.resolveString(item.hintRes)
            } else {
                ""
            }
        }

        editText.apply {
            keyListener = DigitsKeyListener.getInstance(item.getAllowedCharacters())
            filters = arrayOf(InputFilter.LengthFilter(item.getMaxLength()))
            // The old watcher is removed before setText, and the new one is added after it, so the
            // restored text is not passed to validate for either the previous or the new item.
            textWatcher?.let { removeTextChangedListener(it) }
            setText(item.input)
            textWatcher = ItemTextWatcher(item).also { addTextChangedListener(it) }
            // The listener captures this bind's item, so a recycled row reports focus for its
            // latest field only.
            setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(item, this, this@IdentityInputViewHolder, view, hasFocus)
            }
        }
    }

    /**
     * The error stays hidden while the field is valid or focused; otherwise the error string is
     * shown, which also turns error display on.
     */
    private fun showFieldError(valid: Boolean, hasFocus: Boolean, @StringRes errorRes: Int) = layout.run {
        if (valid || hasFocus) {
            isErrorEnabled = false
        } else {
            error = context.getString(errorRes)
        }
    }

    private class ItemTextWatcher(
        private val item: IdentityInputField
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        /**
         * Text is passed on every keystroke; a null sequence becomes an empty string.
         */
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            val input = text?.toString().orEmpty()
            item.validate(input)
        }
    }

    companion object {
        private fun onFocusChanged(
            item: IdentityInputField,
            editText: TextInputEditText,
            holder: IdentityInputViewHolder,
            view: View,
            hasFocus: Boolean
        ) {
            // Suburb acts as a picker: gaining focus fires its click instead of checking
            // validity.
            if (item is IdentityInputField.Suburb) {
                if (hasFocus) {
                    item.onClick()
                }
            } else {
                // An empty field leaves the error state unchanged, so merely tapping through a
                // blank field shows no error.
                if (editText.text?.isNotEmpty() == true) {
                    holder.showFieldError(item.isValid(), hasFocus, item.errorRes)
                }
            }
        }
    }
}
