/*
 * Holds one shared NavOptions whose only setting is a slide-in-from-bottom enter animation.
 */
package rest.com.rest.util

import androidx.navigation.NavOptions
import rest.com.rest.R

object SlideNavOptions {
    val slideInOptions: NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_bottom)
        .build()
}
