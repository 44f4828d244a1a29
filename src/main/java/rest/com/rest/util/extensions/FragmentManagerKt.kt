package rest.com.rest.util.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.getPrimaryChildFragment(): Fragment? {
    // firstOrNull() returns null if the child list is empty, as does the null-safe chain before it.
    return primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
}
