package rest.com.rest.model

/**
 * The state of a screen or widget that loads data.
 */
enum class ViewState {
    INITIAL, LOADING, SUCCESS, ERROR
}
