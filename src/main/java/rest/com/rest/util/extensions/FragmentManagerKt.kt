package rest.com.rest.util.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.getPrimaryChildFragment(): Fragment? {
    // first() throws if the child list is empty. Only the null-safe chain before it returns null.
    return primaryNavigationFragment?.childFragmentManager?.fragments?.first()
}
