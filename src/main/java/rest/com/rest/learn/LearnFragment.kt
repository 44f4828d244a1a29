/*
 * Shows the Learn articles as a two-column grid under a row of category filter chips, driven by a
 * LearnArticlesViewModel shared at activity scope. onCreateView inflates the binding and sets up
 * the grid and the scroll listener on the filter carousel. onViewCreated then subscribes to the
 * article, filter and disclaimer LiveData for the view's lifecycle. Each filter update rebuilds
 * every chip. A chip tap calls selectCategory, which posts the filters again and so rebuilds the
 * chips once more.
 */
package rest.com.rest.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import rest.com.rest.R
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.databinding.FragmentLearnArticleBinding
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.Util

class LearnFragment : Fragment(), ScreenTracking.ScreenProvider {

    private var _binding: FragmentLearnArticleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so filter state and the once-only screen tracking flag outlive this
     * fragment's view.
     */
    private val viewModel: LearnArticlesViewModel by activityViewModels()

    // UI
    private lateinit var learnItemAdapter: LearnAdapter

    // Tracking
    private val screenTracking by lazy { ScreenTracking(this) }

    override val screen: String get() = viewModel.getScreenName()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLearnArticleBinding.inflate(inflater, container, false)
        learnItemAdapter = LearnAdapter()

        val recyclerView: RecyclerView = binding.articleRecyclerview

        recyclerView.adapter = learnItemAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.addItemDecoration(
            SpacingDecoration(
                recyclerView.context,
                R.dimen.dim8,
                R.dimen.dim8,
                R.dimen.dim8,
                R.dimen.dim18,
            )
        )

        // The first scroll of the filter carousel reports the carousel view; later scrolls are
        // stopped by the guard in trackScreenOnce.
        binding.learnArticleFiltersCarousel.setOnScrollChangeListener {
                v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
            -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, the same owner used by the LiveData observers below.
        viewLifecycleOwner.lifecycle.addObserver(screenTracking)

        viewModel.articlesLiveData.observe(viewLifecycleOwner) {
            onArticlesChanged(it)
        }

        viewModel.categoryFiltersLiveData.observe(viewLifecycleOwner) {
            onCategoriesChanged(it)
        }

        viewModel.disclaimerLiveData.observe(viewLifecycleOwner) {
            onDisclaimerChanged(it)
        }
    }

    private fun setTextFromResource(@StringRes stringRes: Int) {
        val disclaimerText = resources.getText(stringRes)
        binding.articleDisclaimer.setText(disclaimerText)
    }

    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        viewModel.trackScreenOnce()
    }

    private fun onArticlesChanged(articles: List<LearnAdapter.LearnItem>) {
        learnItemAdapter.setItems(articles)
    }

    private fun onCategoriesChanged(categoryFilters: LinkedHashMap<String, Boolean>) {
        // Chips are recreated from the map on each update, so every chip's checked state comes
        // from the map rather than from earlier taps.
        binding.learnArticleFilters.removeAllViews()

        categoryFilters.forEach { filter ->
            val chip: Chip = layoutInflater.inflate(
                R.layout.chip_learn_article_category, binding.learnArticleFilters, false
            ) as Chip
            chip.text = filter.key
            chip.isChecked = filter.value

            // The chip has already toggled when the listener runs, so isChecked is the new state
            // passed to selectCategory.
            chip.setOnClickListener {
                onCategoryChipClicked(filter, chip, it)
            }

            binding.learnArticleFilters.addView(chip)
        }

        // Only checked keys are passed; a result of 0 hides the disclaimer layout, and any other
        // id shows that text.
        val selectedCategory = categoryFilters.filter { it.value }
        val selectionMessageRes = viewModel.getSelectionMessageRes(selectedCategory.keys)
        if (selectionMessageRes != 0) {
            binding.disclaimerLayout.visibility = View.VISIBLE
            setTextFromResource(selectionMessageRes)
        } else {
            binding.disclaimerLayout.visibility = View.GONE
        }
    }

    private fun onCategoryChipClicked(filter: Map.Entry<String, Boolean>, chip: Chip, it: View) {
        viewModel.selectCategory(filter.key, chip.isChecked)
    }

    private fun onDisclaimerChanged(disclaimer: String) {
        binding.learnDisclaimer.text = HtmlTextFormatter.toSpanned(disclaimer)
        Util.linkifyView(binding.learnDisclaimer)
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is cleared, and _binding is nulled last, so
        // the getter throws instead of reaching a destroyed view.
        binding.articleRecyclerview.adapter = null
        _binding = null
        super.onDestroyView()
    }

}
