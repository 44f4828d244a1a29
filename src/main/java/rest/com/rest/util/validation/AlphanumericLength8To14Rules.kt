/*
 * Requires a value of 8 to 14 letters or digits with nothing else; for example, "AB12CD34" passes
 * and "AB12-CD34" fails.
 */
package rest.com.rest.util.validation

import rest.com.rest.R

class AlphanumericLength8To14Rules : FieldValidator(
    arrayListOf(
        RequiredRule(),
        MinLengthRule(8, R.string.min_input_length_validation_message),
        MaxLengthRule(14, R.string.max_input_length_validation_message),
        RegexRule(
            "[\\dA-Za-z]{8,14}",
            R.string.passport_validation_message
        )
    )
)
