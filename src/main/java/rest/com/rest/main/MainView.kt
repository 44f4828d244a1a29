/*
 * Toolbar controls that a screen host exposes; MainActivity implements them.
 */
package rest.com.rest.main

import androidx.annotation.ColorRes

interface MainView {
    fun setToolbarTitle(title: String, @ColorRes color: Int)
    fun hideToolbar()
    fun setHomeUpEnabled(enabled: Boolean)
}
