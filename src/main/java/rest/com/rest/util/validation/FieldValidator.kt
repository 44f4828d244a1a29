package rest.com.rest.util.validation

/**
 * A field's rule set: the value is valid when every rule passes, and the error message is that of
 * the first rule that failed the last validate.
 */
open class FieldValidator(private val rules: ArrayList<Validator>) : Validator {

    private var failed: Validator? = null

    override fun isValid(): Boolean = rules.all { it.isValid() }

    override fun getErrorMessage(): String = (failed ?: rules.firstOrNull { !it.isValid() })?.getErrorMessage() ?: ""

    override fun validate(value: String): Boolean {
        failed = rules.firstOrNull { !it.validate(value) }
        return failed == null
    }
}
