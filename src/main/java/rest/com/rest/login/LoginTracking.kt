package rest.com.rest.login

interface LoginTracking {

    /**
     * Tracks the view of the login screen.
     */
    fun trackLoginScreen()

    /**
     * Tracks the 'see you again' CTA on the login screen.
     */
    fun trackSeeYouAgain()
}
