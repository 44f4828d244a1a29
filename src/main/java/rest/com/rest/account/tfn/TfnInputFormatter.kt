package rest.com.rest.account.tfn

import android.text.InputFilter
import rest.com.rest.util.StringProvider
import rest.com.rest.util.validation.ErrorMessageRule
import rest.com.rest.util.validation.LengthLimitedRules
import rest.com.rest.util.validation.ResourceRuleSet

/**
 * TFN input formatter
 * 
 * This class is responsible for validating and formatting the TFN input.
 * It applies the validation rules to the input and updates the view accordingly.
 * 
 * @property view The view to which the formatter will update
 * @property resourceUtil The resource provider
 */
class TfnInputFormatter(
    private val view: TfnPresenterContract.TfnView,
    resourceUtil: StringProvider
) : TfnInputHandler {
    
    private val ruleGroup: LengthLimitedRules
    private val lengthRule: ErrorMessageRule
    private val requiredRule: ResourceRuleSet
    
    private var tfnText: String = ""

    /**
     * Groups the digits of the TFN input
     */
    private fun groupDigits(text: String) = text.replace(" ", "").chunked(3).joinToString(" ")

    init {
        // A change in the length rule only disables the action, while the required rule also shows
        // its message.
        lengthRule = ErrorMessageRule(resourceUtil = resourceUtil).apply {
            setOnChanged {
                disableAction()
            }
        }
        
        requiredRule = ResourceRuleSet(resourceUtil).apply {
            setOnChanged { next ->
                showError(next)
            }
        }
        
        // Both rules must exist before the group is built. Passing all of them clears the error,
        // enables the action and hides the keyboard.
        ruleGroup = LengthLimitedRules(arrayListOf(lengthRule, requiredRule)).apply {
            setOnPassed {
                resetUi()
            }
        }
    }

    private fun showError(message: String) {
        view.showTfnError(message)
        view.setActionEnabled(false)
    }

    private fun resetUi() {
        view.clearError()
        view.setActionEnabled(true)
        view.setKeyboardVisible(false)
    }

    private fun disableAction() {
        view.setActionEnabled(false)
    }

    /**
     * Formats the input text
     */
    override fun formatInput(input: String): String {
        // Rules see the digits without spaces, so the grouping spaces never count toward the
        // length.
        ruleGroup.validate(input.replace(" ", ""))
        tfnText = groupDigits(input)
        return tfnText
    }

    /**
     * Returns the input filters
     */
    override fun getInputFilters(): Array<InputFilter> {
        return ruleGroup.getInputFilters()
    }
    
    /**
     * Returns the TFN value
     */
    override fun getTfnValue(): Int {
        val rawValue = tfnText.replace(" ", "")
        // Example: "123 456 789" gives 123456789.
        return if (rawValue.isNotBlank()) rawValue.toInt() else -1
    }
}
