/*
 * Shows the learn video screen: a heading and description, a vertical list of video sections, a
 * list of article cards with a view-all link, and an HTML disclaimer. onCreateView inflates the
 * binding and attaches both adapters before any data arrives. onViewCreated then subscribes each
 * view model LiveData to a small apply method that writes into the binding or an adapter. The view
 * model is scoped to the activity, so other fragments in that activity share its state. The
 * binding is valid only between onCreateView and onDestroyView, where it is cleared.
 */
package rest.com.rest.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.databinding.FragmentLearnVideoBinding
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.Util

class LearnVideoFragment
    : Fragment()
    , ScreenTracking.ScreenProvider {

    // Nullable so the view tree can be released in onDestroyView while the fragment instance stays
    // alive.
    private var binding: FragmentLearnVideoBinding? = null
    private val viewModel: LearnViewModel by activityViewModels()
    private val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }
    // Throws if read outside the view lifecycle, for example after onDestroyView has set binding
    // to null.
    private val getBinding: FragmentLearnVideoBinding get() = binding!!
    private val getScreenTracking: ScreenTracking get() = screenTracking
    private val getViewModel: LearnViewModel get() = viewModel

    private lateinit var videoSectionAdapter: VideoSectionAdapter
    private lateinit var learnItemAdapter: LearnAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking observes the view lifecycle, which starts and ends with each view created for
        // this fragment.
        viewLifecycleOwner.lifecycle.addObserver(getScreenTracking)

        // general view all click
        getBinding.learnVideoArticlesViewAll.setOnClickListener { onViewAllClick(it) }

        // video sections
        getViewModel.title.observe(viewLifecycleOwner, ::applyTitle)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        getViewModel.description.observe(viewLifecycleOwner, ::applySubtitle)
        getViewModel.sections.observe(viewLifecycleOwner, ::applySections)

        // articles carousel
        getViewModel.carouselTitle.observe(viewLifecycleOwner, ::applyHeading)
        getViewModel.carouselArticles.observe(viewLifecycleOwner, ::applyArticles)

        //disclaimer
        getViewModel.subtitle.observe(viewLifecycleOwner, ::applyDisclaimer)
    }

    // The tracked screen path is read from the view model on each access.
    override val screen: String get() = getViewModel.getTrackingPath()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLearnVideoBinding.inflate(inflater, container, false)

        // video sections
        videoSectionAdapter = VideoSectionAdapter()
        getBinding.learnVideoSectionList.apply {
            adapter = videoSectionAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Decorations accumulate on a RecyclerView, but this runs once for each newly inflated
            // list, so each list gets exactly one.
            addItemDecoration(
                SpacingDecoration(
                    context,
                    R.dimen.dim0,
                    R.dimen.dim8,
                    R.dimen.dim0,
                    R.dimen.dim0
                )
            )
        }

        // articles carousel
        learnItemAdapter = LearnAdapter()
        getBinding.learnVideoArticleCarousel.apply {
            adapter = learnItemAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                SpacingDecoration(
                    context,
                    R.dimen.dim0,
                    R.dimen.dim16,
                    R.dimen.dim0,
                    R.dimen.dim0
                )
            )
        }

        return getBinding.root
    }

    private fun onViewAllClick(view: View) {
        // The carousel title is logged before the tab switch. The cast requires this fragment to
        // be a child of LearnLandingFragment, and it fails otherwise.
        getViewModel.logCarouselTitle()
        (parentFragment as LearnLandingFragment).selectArticlesTab()
    }

    private fun applyTitle(title: String) {
        getBinding.learnVideoTitle.text = title
    }

    private fun applySubtitle(title: String) {
        getBinding.learnVideoDescription.text = title
    }

    private fun applySections(sections: List<LearnViewModel.VideoSection>) {
        videoSectionAdapter.setSections(sections)
    }

    private fun applyHeading(carouselTitle: String) {
        getBinding.learnVideoArticlesTitle.text = carouselTitle
    }

    private fun applyArticles(articles: List<LearnAdapter.LearnItem>) {
        // An empty list hides the articles section view instead of leaving a blank list.
        getBinding.learnVideoArticleSection.visibility =
            if (articles.isEmpty()) View.GONE else View.VISIBLE
        learnItemAdapter.setItems(articles)
    }

    private fun applyDisclaimer(subtitle: String) {
        // The disclaimer text comes from the subtitle LiveData and is parsed as HTML before
        // Util.linkifyView runs on the view.
        getBinding.learnDisclaimer.text = HtmlTextFormatter.toSpanned(subtitle)
        Util.linkifyView(getBinding.learnDisclaimer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters remain after this point and are replaced on the next onCreateView.
        binding = null
    }
}
