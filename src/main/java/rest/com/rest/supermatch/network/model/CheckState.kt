/*
 * States of a check, each tied to a color resource for its icon, where only CHECKED counts as
 * checked.
 */
package rest.com.rest.supermatch.network.model

import rest.com.rest.R

enum class CheckState(val iconColorRes: Int) {
    INITIAL(R.color.blue_500),
    CHECKED(R.color.accent_green_500),
    IN_PROGRESS(R.color.blue_500),
    EXPIRED(R.color.blue_500),
    LOCKED(R.color.grey_500),
    DISABLED(R.color.grey_500);

    fun isChecked(): Boolean {
        return this == CHECKED
    }
}
