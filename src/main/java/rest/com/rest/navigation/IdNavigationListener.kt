/*
 * Defines a callback for navigating to a destination given as an Android id resource, which the
 * @IdRes annotation marks.
 */
package rest.com.rest.navigation

import androidx.annotation.IdRes

interface IdNavigationListener {
    fun navigateTo(@IdRes id: Int)
}
