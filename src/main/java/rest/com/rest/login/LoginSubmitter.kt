/*
 * Shows or clears an error; MemberLookupPresenter passes analytics screen paths to showError.
 */
package rest.com.rest.login

interface LoginSubmitter {
    fun showError(errorMessage: String)
    fun clearError()
}
