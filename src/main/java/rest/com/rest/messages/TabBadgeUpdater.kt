package rest.com.rest.messages

/**
 * Shows or hides the badge of a bottom tab; the messages tab is index 1.
 */
interface TabBadgeUpdater {
    fun updateTab(tabIndex: Int, visible: Boolean)
}
