/*
 * Check contract: validate tests a string, and isValid and getErrorMessage report.
 */
package rest.com.rest.util.validation

interface Validator {
    fun isValid(): Boolean
    fun getErrorMessage(): String
    fun validate(value: String): Boolean
}
