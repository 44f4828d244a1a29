/*
 * Sealed base for lookup rows: display text plus click action.
 */
package rest.com.rest.supermatch.address

sealed class LookUpItem {
    abstract val label: String
    abstract val onClick: () -> Unit
}
