/*
 * Forwards tab selections to the host only while the owner is resumed, adding itself as a listener
 * on resume and removing itself on pause. Repeat selections of the same position are dropped, and
 * reselect and unselect events do nothing.
 */
package rest.com.rest.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout

class TabSelectionTracking(
    private val listener: TabSelectionHost
) : TabLayout.OnTabSelectedListener, DefaultLifecycleObserver {

    interface TabSelectionHost {
        fun addTabListener(listener: TabLayout.OnTabSelectedListener)
        fun removeTabListener(listener: TabLayout.OnTabSelectedListener)
        fun onTabSelected(position: Int)
    }

    /**
     * -1 lets the first selection through, even tab 0; the value survives pause and resume, so the
     * same tab is not sent again after resuming.
     */
    private var selectedPosition = -1

    override fun onPause(owner: LifecycleOwner) {
        listener.removeTabListener(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        listener.addTabListener(this)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored, and the position is stored only after the host has been told.
        tab?.let {
            if (selectedPosition != it.position) {
                listener.onTabSelected(it.position)
                selectedPosition = it.position
            }
        }
    }
}
