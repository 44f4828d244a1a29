package rest.com.rest.util.validation

/**
 * A field's rule set: the value is valid when every rule passes, and the error message is that of
 * the first rule that failed the last validate. A validate that fails reports that message to the
 * onChanged listener; one that passes calls the onPassed listener.
 */
open class FieldValidator(private val rules: ArrayList<Validator>) : Validator {

    private var failed: Validator? = null
    private var onChanged: ((String) -> Unit)? = null
    private var onPassed: (() -> Unit)? = null

    fun setOnChanged(listener: (String) -> Unit) {
        onChanged = listener
    }

    fun setOnPassed(listener: () -> Unit) {
        onPassed = listener
    }

    override fun isValid(): Boolean = rules.all { it.isValid() }

    override fun getErrorMessage(): String = (failed ?: rules.firstOrNull { !it.isValid() })?.getErrorMessage() ?: ""

    override fun validate(value: String): Boolean {
        // Every rule sees the value, so each one's own listeners hear about it.
        val results = rules.map { it.validate(value) }
        failed = rules.indices.firstOrNull { !results[it] }?.let { rules[it] }
        if (failed == null) onPassed?.invoke() else onChanged?.invoke(getErrorMessage())
        return failed == null
    }
}
