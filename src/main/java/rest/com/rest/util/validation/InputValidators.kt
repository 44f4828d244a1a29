/*
 * Small string checks used as yes/no tests; the four isNotBlank variants give the same result.
 */
package rest.com.rest.util.validation

object InputValidators {
    fun isNotBlankInput(input: String): Boolean {
        return input.isNotBlank()
    }

    fun hasMinLength(input: String, minSize: Int): Boolean {
        // Surrounding spaces are trimmed before counting, so "  abc " with minSize 4 gives length
        // 3, which fails.
        return input.trim().length >= minSize
    }

    fun isSixCharacters(
        input: String
    ): Boolean = input.length == 6

    fun isNotBlank(
        input: String
    ): Boolean = input.isNotBlank()

    fun isNotBlankText(input: String): Boolean {
        return input.isNotBlank()
    }

    fun isNotBlankEntry(input: String): Boolean {
        return input.isNotBlank()
    }

    fun isNotBlankValue(input: String): Boolean {
        return input.isNotBlank()
    }
}
