/*
 * Accepts an empty value, or only letters, spaces, apostrophes and hyphens, within the limit of
 * the MaxLengthRule the caller passes in.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class LettersRules(maxLengthRule: MaxLengthRule) : FieldValidator(
    arrayListOf(
        RegexRule(
            "([ 'A-Za-z-])*$", R.string.field_restricted_letters_hyphens_apostrophes_spaces, false
        ),
        maxLengthRule
    )
) {
    private var valueLength: Int = 0
    override fun validate(value: String): Boolean {
        valueLength = value.length
        return super.validate(value)
    }
}
