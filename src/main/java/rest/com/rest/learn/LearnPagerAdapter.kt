/*
 * Provides a fixed two-page pager in which position 0 shows LearnVideoFragment and position 1
 * shows LearnFragment.
 */
package rest.com.rest.learn

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LearnPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) LearnVideoFragment() else LearnFragment()
    }

}
