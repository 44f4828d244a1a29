/*
 * Shows the welcome onboarding screen as five Lottie pages that play one at a time, each paired
 * with a dot indicator. onCreate wires up the buttons, the linked disclaimer and the swipe
 * gestures. It also makes each animation move to the next page when it ends, so the pages cycle
 * without any input. onResume restarts from the first page after a short delay. Every page change
 * goes through showPage, which updates currentIndex, the visible view and the selected dot.
 * Analytics calls and the join URL come from WelcomePresenter, which receives this activity as its
 * view.
 */
package rest.com.rest.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode

import io.branch.referral.util.BranchEvent

import kotlin.math.max

import rest.com.rest.R
import rest.com.rest.activities.BaseActivity
import rest.com.rest.databinding.ActivityWelcomeBinding
import rest.com.rest.util.TextLinks
import rest.com.rest.util.GestureNavigationListener
import rest.com.rest.util.extensions.ActivityViewBindingDelegate

class WelcomeActivity : BaseActivity(), WelcomePresenter.WelcomeView {

    private val bindingDelegate = ActivityViewBindingDelegate(ActivityWelcomeBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Both lists are filled in onCreate and must keep the same length and order, because showPage
     * indexes both with the one currentIndex.
     */
    private lateinit var animationViewList: List<LottieAnimationView>
    private lateinit var circleIndicatorViewList: List<View>
    private var currentIndex: Int = 0

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has no looper.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)
    val presenter: WelcomePresenter by lazy { WelcomePresenter(view = this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.screenTracking.trackScreen()

        BranchEvent("APP FIRST OPEN").logEvent(this)

        binding.disclaimerTextView.setText(createDisclaimerText(), TextView.BufferType.SPANNABLE)

        // Required to make link clickable
        binding.disclaimerTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.signInButton.setOnClickListener { onJoinClicked() }
        binding.joinRestButton.setOnClickListener { onMoreInfoClicked() }
        // A right swipe goes back one page and a left swipe goes forward one page.
        binding.animationContainer.setOnTouchListener(object : GestureNavigationListener(this) {
            override fun onSwipeRight() {
                onSwipePrevious()
            }

            override fun onSwipeLeft() {
                onSwipeNext()
            }
        })

        animationViewList = listOf(
            binding.animationOne,
            binding.animationTwo,
            binding.animationThree,
            binding.animationFour,
            binding.animationFive
        )

        circleIndicatorViewList = listOf(
            binding.circleIndicatorOne,
            binding.circleIndicatorTwo,
            binding.circleIndicatorThree,
            binding.circleIndicatorFour,
            binding.circleIndicatorFive
        )

        // When any page's animation ends, the next page is shown, so the carousel advances and
        // wraps around without user input.
        animationViewList.forEach { animationView ->

            animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onSwipeNext()
                }
            })

            animationView.apply {
                speed = 1.3f
                enableMergePathsForKitKatAndAbove(true)
                setRenderMode(RenderMode.SOFTWARE)
            }
        }
    }

    public override fun onResume() {
        super.onResume()

        startCalledLaunchWakeApi()

        // All pages are hidden first, and showPage(0) then also resets whichever page was current,
        // so every resume restarts at the first page.
        animationViewList.forEach { it.visibility = View.INVISIBLE }
        handler.postDelayed({ showPage(0) }, 300)
    }

    private fun onJoinClicked() {
        presenter.trackContinue()
        openTermsAndConditions()
    }

    private fun onMoreInfoClicked() {
        openUrl(presenter.getJoinUrl())
    }

    /**
     * Builds the disclaimer with one teal, underlined link whose tap goes through openUrl, so it
     * is tracked like the other outgoing links.
     */
    private fun createDisclaimerText(): Spanned {
        return TextLinks.linkify(
            getString(R.string.welcome_disclaimer),
            TextLinks.Link.LinkBuilder("https://superfund.example/pds")
                .setColor(ResourcesCompat.getColor(resources, R.color.teal, null))
                .setUnderlined(true)
                .setCallback {
                    openUrl("https://superfund.example/tools-advice/resources/pds")
                }
                .build()
        )
    }

    private fun openTermsAndConditions() {
        val intent = Intent(this, TermsAndConditionsActivity::class.java)
        intent.putExtra("TermsConditionsSource", OnboardingStep.WELCOME)
        startActivity(intent)
    }

    /**
     * Each outgoing link is reported through trackOpen before the view intent is started.
     */
    private fun openUrl(url: String) {
        presenter.trackOpen()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun onSwipeNext() {
        showNextPage()
    }

    private fun onSwipePrevious() {
        showPreviousPage()
    }

    /**
     * index must be between 0 and 4. If it equals currentIndex, the same view is hidden, rewound
     * and then played again.
     */
    private fun showPage(index: Int) {
        val newDrawable = animationViewList[index]
        val oldDrawable = animationViewList[currentIndex]

        oldDrawable.apply {
            visibility = View.INVISIBLE
            progress = 0f
        }

        circleIndicatorViewList[currentIndex].setBackgroundResource(R.drawable.circle_indicator_unselected)

        currentIndex = index

        newDrawable.visibility = View.VISIBLE
        // Playback starts at 5% progress rather than at the first frame.
        newDrawable.setProgress(0.05f)
        newDrawable.playAnimation()

        circleIndicatorViewList[currentIndex].setBackgroundResource(R.drawable.circle_indicator_selected)
    }

    private fun showNextPage() {
        // Wraps forward: from index 4, (4 + 1) % 5 = 0, which returns to the first page.
        val newIndex = (currentIndex + 1) % animationViewList.size
        showPage(newIndex)
    }

    private fun showPreviousPage() {
        // Does not wrap backward: from index 0, max(-1, 0) = 0, so the first page plays again.
        val newIndex = max(currentIndex - 1, 0)
        showPage(newIndex)
    }

}
