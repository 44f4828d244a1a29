package rest.com.rest.util.validation

import rest.com.rest.R
import rest.com.rest.util.StringProvider

class TfnValidator(private val resourceUtil: StringProvider) :
    Validator {

    companion object {
        private val TAG = ResourceRuleSet::class.java.simpleName
    }

    private var tfn = ""
    /**
     * One weight per digit position, so the value is expected to be exactly 9 digits long.
     */
    private val weights = intArrayOf(1, 4, 3, 7, 5, 8, 6, 9, 10)

    override fun isValid(): Boolean {
        // digit() gives -1 for anything that is not a decimal digit (letters too), so the check
        // below rejects it.
        val digits = tfn.toCharArray().map { Character.digit(it, 10) }

        if (digits.size <= weights.size && digits.all { isNonNegative(it) }) {
            // Weighted sum must divide by 11. For 123456782: 1+8+9+28+25+48+42+72+20 = 253 =
            // 11*23, so it passes. More than 9 digits fails. An empty value sums to 0 and also
            // passes: shorter values are the length rule's to refuse.
            return digits.withIndex().sumBy { (index, value) -> weights[index] * value } % 11 == 0
        }

        return false
    }

    override fun getErrorMessage() : String {
        return  resourceUtil.getString(R.string.please_enter_valid_tfn)
    }

    override fun validate(value: String): Boolean {
        // Store first so that isValid checks this value.
        tfn = value
        return isValid()
    }

    private fun isNonNegative(i: Int) = i >= 0
}
