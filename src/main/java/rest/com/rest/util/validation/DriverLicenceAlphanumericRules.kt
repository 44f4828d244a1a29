/*
 * Requires a value of letters and digits only, at least 6 characters long and at most the given
 * maxLen.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class DriverLicenceAlphanumericRules(maxLen: Int) : FieldValidator(
    arrayListOf(
        RequiredRule(),
        MinLengthRule(6, R.string.min_input_length_validation_message),
        MaxLengthRule(maxLen, R.string.max_input_length_validation_message),
        RegexRule(
            "[\\dA-Za-z]+$", R.string.driver_licence_alphanumerical_character
        )

    )
)
