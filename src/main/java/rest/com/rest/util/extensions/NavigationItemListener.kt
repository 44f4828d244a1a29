/*
 * Bottom-navigation selection listener that forwards every tapped item, with the state it was
 * built with, to NavigationExtensions.handleItemSelected and returns that result.
 */
package rest.com.rest.util.extensions

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

class NavigationItemListener(val onItemSelected: (MenuItem) -> Boolean,
                             val fragmentManager: FragmentManager,
                             val fragmentIds: SparseArray<Fragment>,
                             val currentFragment: Ref.ObjectRef<Fragment?>,
                             val tag: String,
                             val handled: Ref.BooleanRef,
                             val liveData: MutableLiveData<Pair<Fragment?, Fragment?>?>):
    NavigationBarView.OnItemSelectedListener {


    /**
     * currentFragment and handled are shared mutable Ref boxes, so changes made through them last
     * across selections and are seen by whoever created them.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationExtensions.handleItemSelected(onItemSelected, fragmentManager, fragmentIds, currentFragment,
            tag, handled, liveData, item)
    }
}
