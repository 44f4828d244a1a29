/*
 * Checks a value that has ten characters once spaces are removed, the first nine being digits and
 * the ninth a weighted check digit. validate stores the value, and isValid runs the check on it.
 */
package rest.com.rest.util.validation

import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.StringProvider
import java.util.regex.Pattern

class MedicareNumberRule(
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider(),
) : Validator {

    private var value: String = ""

    // Weighted modulus 10 check of the first eight digits against the ninth digit
    override fun isValid(): Boolean {
        val modulusTen = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9)
        val number = value
        var isModulusCheckValid = false
        val cleanedNumber = number.replace(" ", "")
        // Only the first nine characters are matched, so the tenth counts toward the length but is
        // not checked against the pattern.
        if (cleanedNumber.length == 10) {
            val pattern = Pattern.compile("^(\\d{8})(\\d)")
            val matcher = pattern.matcher(cleanedNumber)
            if (matcher.find()) {
                val toMod10 = matcher.group(1) ?: ""
                val checkDigit = matcher.group(2) ?: ""
                var total = 0
                for (i in 0 until 8) {
                    // Char codes are 48 plus the digit, and the weights add up to 40, so the extra
                    // 1920 drops out mod 10; for example, "1234 5678 81" gives 208, so the check
                    // digit is 8.
                    total += toMod10[i].code * modulusTen[i]
                }
                total %= 10
                isModulusCheckValid = total == checkDigit.toInt()
            }
        }
        return isModulusCheckValid
    }

    override fun getErrorMessage(): String {
        return resourceUtil.getString(R.string.medicare_validation_message)
    }

    override fun validate(value: String): Boolean {
        this.value = value
        return isValid()
    }
}
