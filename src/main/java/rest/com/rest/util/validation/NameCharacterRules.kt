/*
 * Requires a value of up to 27 letters, digits, spaces, apostrophes and hyphens.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class NameCharacterRules : FieldValidator(
    arrayListOf(
        RequiredRule(),
        MaxLengthRule(27, R.string.max_input_length_validation_message),
        RegexRule(
            "([\\d 'A-Za-z-]+)$", R.string.field_restricted_alphanumeric_hyphens_and_apostrophes
        )
    )
)
