/*
 * Hosts the Learn screen, a tab layout paired with a ViewPager2 whose pages come from
 * `LearnPagerAdapter`. Item clicks from both activity-scoped view models are merged into one flow.
 * Each click opens a video dialog or an article web-view sheet, depending on its type. Tab
 * selections go to `LearnTracker` through `TabSelectionTracking`, which is tied to the view
 * lifecycle. A navigation deep link can open the articles tab on resume.
 */
package rest.com.rest.learn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import kotlinx.coroutines.flow.merge
import rest.com.rest.R
import rest.com.rest.activities.VideoDialogFragment
import rest.com.rest.analytics.TabSelectionTracking
import rest.com.rest.databinding.FragmentLearnLandingBinding
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class LearnLandingFragment : Fragment(), TabSelectionTracking.TabSelectionHost {

    /**
     * Set in onCreateView and cleared in onDestroyView; the `!!` uses assume a live view.
     */
    private var binding: FragmentLearnLandingBinding? = null

    private val learnViewModel: LearnArticlesViewModel by activityViewModels()
    private val articlesViewModel: LearnViewModel by activityViewModels()

    /**
     * Supplies tab titles and receives tab selection callbacks.
     */
    val tabs by lazy { LearnTracker() }
    private val tabTracking by lazy { TabSelectionTracking(this) }

    companion object

    /**
     * Only the VIDEO type opens the video dialog; every other type falls through to the article
     * sheet.
     */
    private fun routeItem(item: LearnItemClickEvent) {
        when (item.type) {
            LearnAdapter.LearnType.VIDEO -> showVideoDialog(item)
            else -> showArticleSheet(item)
        }
    }

    private fun showArticleSheet(item: LearnItemClickEvent) {
        LearnWebViewSheet().apply {
            arguments = Bundle().apply {
                putString("URL", item.url)
                putString("SCREEN_TRACKING", item.trackingValue)
            }
        }.show(childFragmentManager, LearnWebViewSheet.logTag)
    }

    private fun showVideoDialog(item: LearnItemClickEvent) {
        VideoDialogFragment().apply {
            arguments = Bundle().apply {
                putString("VIDEO_URL", item.url)
                putString("TRACKING_VIEW_EVENT_VALUE", item.trackingValue)
            }
        }.show(childFragmentManager, VideoDialogFragment.TAG)
    }

    /**
     * Page index 1 is the articles tab, which the deep link handling relies on.
     */
    fun selectArticlesTab() {
        binding!!.learnViewPager.setCurrentItem(1)
    }

    override fun addTabListener(listener: TabLayout.OnTabSelectedListener) {
        binding!!.tabLayout.addOnTabSelectedListener(listener)
    }

    override fun removeTabListener(listener: TabLayout.OnTabSelectedListener) {
        binding!!.tabLayout.removeOnTabSelectedListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLearnLandingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        setAppBarTitleRes(R.string.learn, R.color.white)
        setHostDrawerState(false)

        // The Navigation component stores the launching deep-link intent under this argument key;
        // the screen name comes from its extras and is lower-cased so matching ignores case.
        val deeplinkScreen = arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
            ?.extras
            ?.getString("EXTRA_MESSAGE_SCREEN")
            ?.lowercase(Locale.ROOT)

        // A deep link to the articles opens their tab
        if ("learn_articles" == deeplinkScreen) {
            // The argument is removed once handled, so returning to the fragment keeps the
            // tab the user chose.
            selectArticlesTab()
            arguments?.remove("android-support-nav:controller:deepLinkIntent")
        }
    }

    override fun onTabSelected(position: Int) {
        tabs.onTabSelected(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing the view lifecycle lets tab tracking follow the view's creation and
        // destruction, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(tabTracking)
        binding!!.learnViewPager.isUserInputEnabled = true
        binding!!.learnViewPager.adapter = LearnPagerAdapter(this)
        // Tab titles are requested by position as the mediator builds each tab.
        TabLayoutMediator(binding!!.tabLayout, binding!!.learnViewPager) { tab, position ->
            tab.text = tabs.getTabName(position)
        }.attach()
        val events = merge(learnViewModel.eventFlow, articlesViewModel.events)
        // Collection is tied to the view lifecycle and suspends below STARTED, so no dialog is
        // shown while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            events.collect { routeItem(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no destroyed views while it sits on the
        // back stack.
        binding = null
    }
}
