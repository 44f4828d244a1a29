package rest.com.rest.model

/**
 * Australian states and territories; the name is what the identity check API takes.
 */
enum class State {
    ACT, NSW, NT, QLD, SA, TAS, VIC, WA
}
