package rest.com.rest.login

interface ContactUpdateTracking {
    /**
     * Receives a screen name. The presenter passes its error popup name when an update fails.
     */
    fun trackClick(cta: String)

    /**
     * Used when the email update step gets into view.
     */
    fun trackEmailShown()

    /**
     * Used when the email update data is submitted.
     */
    fun trackEmailSubmitted()

    /**
     * Used when the mobile update step gets into view.
     */
    fun trackMobileShown()

    /**
     * Used when the mobile update data is submitted.
     */
    fun trackMobileSubmitted()
}
