/*
 * Lists the flow modes TermsPresenter uses to choose terms text, navigation visibility and
 * tracking path.
 */
package rest.com.rest.login

enum class UserFlowMode {
    NEW_USER,
    UPDATE,
    MENU
}
