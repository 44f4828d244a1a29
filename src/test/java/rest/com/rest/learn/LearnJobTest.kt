/*
 * Checks the Learn tab under Robolectric. A video item opens the video dialog with its asset URL;
 * the Retirement chip filters the articles, and an article opens the web view sheet with its URL;
 * closing the video player sheet releases its player. Taps go through a depth-first search for the
 * clickable view holding a title. The MainShellTest helpers supply the signed-in activity, tab
 * switching, screen text and dialog lookup.
 */
package rest.com.rest.learn

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rest.com.rest.R
import rest.com.rest.activities.VideoDialogFragment
import rest.com.rest.main.MainActivity
import rest.com.rest.main.MainShellTest.Companion.dialog
import rest.com.rest.main.MainShellTest.Companion.screenText
import rest.com.rest.main.MainShellTest.Companion.signedInMain
import rest.com.rest.main.MainShellTest.Companion.tab
import rest.com.rest.main.MainShellTest.Companion.text
import rest.com.rest.menutools.RestVideoPlayerFragment
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession

/** Learn: video sections and articles, a video in its dialog and an article in its sheet. */
@RunWith(RobolectricTestRunner::class)
class LearnJobTest {

    companion object {
        /**
         * The bundled asset URL the article sheet must receive.
         */
        const val ARTICLE_URL = "file:///android_asset/learn/planning_retirement.html"

        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    @Before fun device() { InstrumentationRegistry.getInstrumentation().setInTouchMode(true) }

    /** The first view, depth first, whose own text (or a child's) holds [title] and that handles clicks. */
    private fun clickable(view: View, title: String): View? = when {
        // A hidden view, or one whose text lacks the title, ends the search on that branch. A
        // group tries its children first, so the deepest matching view with a click listener wins
        // and the group itself is only the fallback.
        !view.isShown || title !in text(view) -> null
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), title) }
            ?: view.takeIf { it.hasOnClickListeners() }
        else -> view.takeIf { it.hasOnClickListeners() }
    }

    private fun learn(): MainActivity = signedInMain().apply { tab(R.id.nav_learn) }

    @Test
    fun aVideoOfASectionPlaysInTheVideoDialog() {
        val main = learn()
        // Waits for the section list to show the title before searching the window for it.
        TestSession.await("videos") { main.screenText().takeIf { "What is super?" in it } }
        clickable(main.window.decorView, "What is super?")!!.performClick()
        val video = main.dialog<VideoDialogFragment>()
        // The dialog receives the bundled video through its VIDEO_URL argument.
        assertEquals("file:///android_asset/learn/what_is_super.mp4", video.requireArguments().getString("VIDEO_URL"))
    }

    @Test
    fun anArticleOpensInTheWebViewSheet() {
        val main = learn()
        // Page 1 of the learn pager holds the articles.
        TestSession.await { main.findViewById<ViewPager2>(R.id.learnViewPager) }.currentItem = 1
        TestSession.await("articles") { main.screenText().takeIf { "Planning for retirement" in it } }
        // The category chip narrows the articles to its own.
        val chips = main.findViewById<ViewGroup>(R.id.learn_article_filters)
        (0 until chips.childCount).map(chips::getChildAt).first { text(it) == "Retirement" }.performClick()
        // singleOrNull gives null unless exactly one chip is checked, so the wait ends only when
        // Retirement is the sole choice.
        TestSession.await("Retirement chosen") {
            (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.singleOrNull { it.isChecked }?.takeIf { it.text == "Retirement" }
        }
        TestSession.await("its articles") { main.screenText().takeIf { "Planning for retirement" in it } }
        clickable(main.window.decorView, "Planning for retirement")!!.performClick()
        val sheet = main.dialog<LearnWebViewSheet>()
        assertEquals(ARTICLE_URL, sheet.requireArguments().getString("URL"))
    }

    @Test
    fun theVideoSheetReleasesItsPlayerWhenClosed() {
        val main = signedInMain()
        // The sheet is shown directly on the signed-in activity, not through Learn, with the video
        // URL as its argument.
        val sheet = RestVideoPlayerFragment().apply { arguments = bundleOf("videoUrl" to "file:///android_asset/learn/what_is_super.mp4") }
        sheet.show(main.supportFragmentManager, null)
        // Waits until the sheet's player view holds an ExoPlayer, whose playback thread is checked
        // after the close.
        val player = TestSession.await("player") { sheet.view?.findViewById<PlayerView>(R.id.video_view)?.player as? ExoPlayer }
        sheet.requireView().findViewById<View>(R.id.video_close).performClick()
        // Released, the player's playback thread ends; stopped only, it would live on.
        TestSession.await("player released") { !player.playbackLooper.thread.isAlive }
    }
}
