/*
 * Maps a pager position to tab tracking and to a tab name. Position 0 is the videos tab and every
 * other position counts as articles, matching LearnPagerAdapter's page order.
 */
package rest.com.rest.learn

import rest.com.rest.learn.tracking.TabTracker
import rest.com.rest.learn.tracking.TabTrackerImpl

class LearnTracker(
    private val tracking: TabTracker = TabTrackerImpl()
) {

    fun onTabSelected(position: Int) {
        if(position == 0) {
            tracking.trackVideosTab()
        } else {
            tracking.trackArticlesTab()
        }
    }

    fun getTabName(position: Int): String {
        return if(position == 0) {
            "Videos"
        } else {
            "Articles"
        }
    }

    companion object
}
