/*
 * Accepts an empty value, or up to 10 letters and digits; the pattern is skipped for blank input.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class AlphanumericMaxLength10Rules : FieldValidator(
    arrayListOf(
        MaxLengthRule(10, R.string.max_input_length_validation_message),
        RegexRule(
            "[\\dA-Za-z0-9]+$",
            R.string.driver_licence_alphanumerical_character,
            false
        )
    )
)
