package rest.com.rest.model

/**
 * Whether the member may change their investments: no pending switch, a switch just made, or one
 * already pending.
 */
enum class EditState {
    STATE_EDITABLE,
    STATE_EDIT_DONE,
    STATE_NON_EDITABLE
}
