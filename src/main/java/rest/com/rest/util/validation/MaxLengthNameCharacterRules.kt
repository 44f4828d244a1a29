/*
 * Accepts an empty value, or letters, digits, spaces, apostrophes and hyphens, up to the given
 * maxLen.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class MaxLengthNameCharacterRules(maxLen: Int) : FieldValidator(
    arrayListOf(
        MaxLengthRule(maxLen, R.string.max_input_length_validation_message),
        RegexRule(
            "([\\d 'A-Za-z-]+)$",
            R.string.field_restricted_alphanumeric_hyphens_and_apostrophes,
            false
        )
    )
)
