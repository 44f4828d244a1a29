package rest.com.rest.util.extensions

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import rest.com.rest.navigation.DeepLink

/**
 * One NavHostFragment per bottom tab, each with its own graph and back stack. The menu item ids of
 * the bottom navigation are the graph ids. Returns the controller of the selected tab.
 */
fun setupWithNavGraphs(
    bottomNav: BottomNavigationView,
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    onItemSelected: (MenuItem) -> Unit
): LiveData<NavController> {
    val fragmentIds = SparseArray<Fragment>()
    val firstTag = NavigationExtensions.tagFor(0)
    var firstFragment: Fragment? = null
    navGraphIds.forEachIndexed { index, graphId ->
        val tag = NavigationExtensions.tagFor(index)
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(graphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        fragmentIds.put(host.navController.graph.id, host)
        if (index == 0) {
            firstFragment = host
        }
    }

    // Only the selected tab stays attached; the first tab unless the bottom nav says otherwise.
    val selected = fragmentIds[bottomNav.selectedItemId] ?: firstFragment
    fragmentManager.beginTransaction().apply {
        for (i in 0 until fragmentIds.size()) {
            val fragment = fragmentIds.valueAt(i)
            if (fragment === selected) attach(fragment).setPrimaryNavigationFragment(fragment) else detach(fragment)
        }
    }.commitNow()

    val currentFragment = Ref.ObjectRef<Fragment?>().apply { element = selected }
    val handled = Ref.BooleanRef()
    val liveData = MutableLiveData<Pair<Fragment?, Fragment?>?>(Pair(null, selected))
    bottomNav.setOnItemSelectedListener(
        NavigationItemListener({ onItemSelected(it); true }, fragmentManager, fragmentIds,
            currentFragment, firstTag, handled, liveData)
    )

    // Back from another tab pops to the first one: the bottom nav follows.
    val firstGraphId = (firstFragment as NavHostFragment).navController.graph.id
    fragmentManager.addOnBackStackChangedListener {
        if (fragmentManager.backStackEntryCount == 0 && currentFragment.element !== firstFragment) {
            bottomNav.selectedItemId = firstGraphId
        }
    }

    // A deep link opens its tab, then its destination when that tab's graph declares the link.
    intent.getParcelableExtra<DeepLink>("EXTRA_DEEPLINK")?.let { deepLink ->
        val host = fragmentIds[deepLink.navigationId] as NavHostFragment? ?: return@let
        bottomNav.selectedItemId = deepLink.navigationId
        val uri = deepLink.toUri()
        if (host.navController.graph.hasDeepLink(uri)) {
            host.navController.navigate(uri)
            // The destination reads the link's extras (EXTRA_MESSAGE_SCREEN) from its deep-link intent.
            host.navController.currentBackStackEntry?.arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.putExtras(intent)
        }
    }

    return Transformations.map(liveData) { (it?.second as NavHostFragment).navController }
}

object NavigationExtensions {

    fun tagFor(index: Int) = "bottomNavigation#$index"

    /**
     * Swaps the attached tab for the one of the item. Tabs other than the first are stacked on it,
     * so back from any tab returns to the first one.
     */
    fun handleItemSelected(
        onItemSelected: (MenuItem) -> Boolean,
        fragmentManager: FragmentManager,
        fragmentIds: SparseArray<Fragment>,
        currentFragment: Ref.ObjectRef<Fragment?>,
        tag: String,
        handled: Ref.BooleanRef,
        liveData: MutableLiveData<Pair<Fragment?, Fragment?>?>,
        item: MenuItem
    ): Boolean {
        handled.element = onItemSelected(item)
        if (fragmentManager.isStateSaved) {
            return false
        }
        val selected = fragmentIds[item.itemId] ?: return false
        val previous = currentFragment.element
        if (selected === previous) {
            return true
        }
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (selected.tag != tag) {
            fragmentManager.beginTransaction()
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
                .apply {
                    for (i in 0 until fragmentIds.size()) {
                        val fragment = fragmentIds.valueAt(i)
                        if (fragment !== selected) detach(fragment)
                    }
                }
                .addToBackStack(tag)
                .setReorderingAllowed(true)
                .commit()
        }
        currentFragment.element = selected
        liveData.value = Pair(previous, selected)
        return handled.element
    }
}
