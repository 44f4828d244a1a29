package rest.com.rest.menu.tracking

/**
 * Analytics hooks for the two choices in the logout confirmation.
 */
interface LogoutEvents {
    /**
     * User clicked the confirm option
     */
    fun confirmLogout()

    /**
     * User clicked the cancel option
     */
    fun cancelLogout()
}
