/*
 * Models the rows of an identity address form as a closed family of list items, with one nested
 * data class per field and all of them rendered from the same text-input layout. Each variant
 * supplies string resources for its label, hint and error, a required flag, and a validator
 * lambda. Because the constructor is private, only the nested classes can extend the base. Callers
 * pass typed text to validate, which runs the variant's validator and stores the outcome for
 * isValid to report. Character set and length limits come from overridable getters that fall back
 * to the base fields.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import rest.com.rest.R

abstract class IdentityInputField private constructor() : ListItem() {

    /**
     * Default character set for variants that don't override getAllowedCharacters: ASCII letters,
     * digits and the space. UnitNumber narrows it to digits only.
     */
    private var allowedCharacters: String =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 "

    /**
     * Default cap returned by getMaxLength; only UnitNumber overrides it, with 2.
     */
    private var maxLength: Int = 8192

    /**
     * Starts true, so isValid reports a field as valid until validate has run at least once.
     */
    private var valid: Boolean = true

    /**
     * Validator that returns true when the text is acceptable. Variants that take no validator in
     * their constructor supply a lambda that always yields true.
     */
    protected abstract val onTextChanged: (String) -> Boolean

    abstract val labelRes: Int

    abstract val input: String

    abstract val hintRes: Int

    abstract val errorRes: Int

    open fun getAllowedCharacters() = allowedCharacters

    open fun getMaxLength() = maxLength

    fun isValid() = valid

    // Stores the result of running the field's validator on the given text.
    fun validate(input: String) {
        valid = onTextChanged(input)
    }

    abstract val required: Boolean

    /**
     * As a data class, its equality covers both input and the validator lambda. Lambdas compare by
     * reference, so two instances with the same text but separately created validators are not
     * equal.
     */
    data class UnitNumber(
        override val input: String,
        override val onTextChanged: (String) -> Boolean
    ) : IdentityInputField() {

        @StringRes
        override val labelRes: Int = R.string.unit_number_optional

        @StringRes
        override val hintRes: Int = R.string.unit_number_hint

        @StringRes
        override val errorRes: Int = -1

        override val required: Boolean
            get() = true

        override fun getAllowedCharacters(): String = "0123456789"

        override fun getMaxLength(): Int = 2
    }

    data class StreetNumber(
        override val input: String,
        override val onTextChanged: (String) -> Boolean
    ) : IdentityInputField() {

        @StringRes
        override val labelRes: Int = R.string.street_number

        @StringRes
        override val hintRes: Int = R.string.street_number_hint

        @StringRes
        override val errorRes: Int = R.string.street_number_validation

        override val required: Boolean
            get() = true

    }

    data class StreetName(
        override val input: String,
        override val onTextChanged: (String) -> Boolean
    ) : IdentityInputField() {

        @StringRes
        override val labelRes: Int = R.string.street_name

        @StringRes
        override val hintRes: Int = R.string.street_name_hint

        @StringRes
        override val errorRes: Int = R.string.street_name_validation

        override val required: Boolean
            get() = true

    }

    /**
     * Takes a click callback instead of a validator, and its validator always accepts, so validate
     * always leaves it valid.
     */
    data class Suburb(
        override val input: String,
        val onClick: () -> Unit
    ) : IdentityInputField() {

        @StringRes
        override val labelRes: Int = R.string.suburb

        @StringRes
        override val hintRes: Int = R.string.suburb_hint

        @StringRes
        override val errorRes: Int = R.string.suburb_validation

        override val onTextChanged: (String) -> Boolean
            get() = { true }

        override val required: Boolean
            get() = true

        override fun getAllowedCharacters(): String = ""
    }

    /**
     * State, Postcode and Country are the only variants marked not required, and each sets its
     * hint and error to -1 rather than a string resource.
     */
    data class State(
        override val input: String
    ) : IdentityInputField() {

        @StringRes
        override val labelRes: Int = R.string.state

        @StringRes
        override val hintRes: Int = -1

        @StringRes
        override val errorRes: Int = -1

        override val required: Boolean
            get() = false

        override val onTextChanged: (String) -> Boolean
            get() = { true }

    }

    data class Postcode(
        override val input: String
    ) : IdentityInputField() {

        @StringRes
        override val labelRes: Int = R.string.postcode

        @StringRes
        override val hintRes: Int = -1

        @StringRes
        override val errorRes: Int = -1

        override val required: Boolean
            get() = false

        override val onTextChanged: (String) -> Boolean
            get() = { true }

    }

    data class Country(
        override val input: String
    ) : IdentityInputField() {

        @StringRes
        override val labelRes: Int = R.string.country

        @StringRes
        override val hintRes: Int = -1

        @StringRes
        override val errorRes: Int = -1

        override val required: Boolean
            get() = false

        override val onTextChanged: (String) -> Boolean
            get() = { true }
    }

    /**
     * No variant overrides this, so every field is inflated from the same text-input layout.
     */
    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.item_text_input_layout

    companion object

}
