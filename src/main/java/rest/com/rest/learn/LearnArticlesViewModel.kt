/*
 * Holds the Learn screen's article list, category filters and disclaimer text, and turns filter
 * choices into a filtered article list. The init block reads the repository's second article
 * carousel into articleList. From it, it builds one unchecked filter per category next to a
 * checked "All" entry, then posts the articles, the filters and the disclaimer. Each
 * selectCategory call changes the shared categoryFilterMap, posts it again and publishes
 * articleList filtered by it. Article taps are reported to the tracker and then sent out as
 * one-shot events on eventFlow.
 */
package rest.com.rest.learn

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.learn.models.LearnArticle
import rest.com.rest.learn.tracking.ArticleTracker
import rest.com.rest.learn.tracking.ArticleTrackerImpl
import rest.com.rest.util.ApiEndpoints

class LearnArticlesViewModel : ViewModel {

    /**
     * Uses the default tracker; the second constructor lets a caller supply its own
     * ArticleTracker.
     */
    constructor() {
        tracking = ArticleTrackerImpl()
    }

    constructor(tracking: ArticleTracker) {
        this.tracking = tracking
    }

    /**
     * Set in each constructor body, which Kotlin runs after the property initializers and the init
     * block, so the init block must not use it.
     */
    private val tracking: ArticleTracker

    /**
     * Makes trackScreenOnce report the carousel view at most once per ViewModel instance.
     */
    private var screenTracked = false

    // UI
    private val articles: MutableLiveData<List<LearnAdapter.LearnItem>> = MutableLiveData()
    val articlesLiveData: LiveData<List<LearnAdapter.LearnItem>> = articles
    /**
     * Unfiltered list built once in buildCarouselArticles; publishFilteredArticles always filters
     * from this list, never from the last posted value.
     */
    private var articleList: List<LearnAdapter.LearnItem> = emptyList()

    private val categoryFilters: MutableLiveData<LinkedHashMap<String, Boolean>> = MutableLiveData()
    val categoryFiltersLiveData: LiveData<LinkedHashMap<String, Boolean>> = categoryFilters
    /**
     * Starts with only "All" checked; buildCategoryFilters appends each article category as false.
     * This same instance is posted every time, so the posted value and this field are one object.
     */
    private var categoryFilterMap: LinkedHashMap<String, Boolean> = linkedMapOf(DEFAULT_CATEGORY to true)

    private val disclaimer: MutableLiveData<String> = MutableLiveData()
    val disclaimerLiveData: LiveData<String> = disclaimer

    // Events
    private val events: MutableSharedFlow<LearnItemClickEvent> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * No replay and one buffer slot that drops the oldest entry, so emit does not suspend; an
     * event emitted while nothing collects is not replayed to a later collector.
     */
    val eventFlow: SharedFlow<LearnItemClickEvent> = events

    fun trackScreenOnce() {
        if (!screenTracked) {
            screenTracked = true
            tracking.trackCarouselView()
        }
    }

    fun getScreenName(): String {
        return AnalyticsUtils.toPath("learn", "articles")
    }

    /**
     * Picking "All" resets every other filter to false whatever selected says; any other category
     * goes through updateCategory. In both cases the map is posted again and the list is filtered
     * again.
     */
    fun selectCategory(category: String, selected: Boolean) {
        if (category == DEFAULT_CATEGORY) {
            resetCategories()
        } else {
            updateCategory(category, selected)
        }

        categoryFilters.postValue(categoryFilterMap)
        publishFilteredArticles()
    }

    @StringRes
    fun getSelectionMessageRes(selectedCategory: Set<String>): Int {
        val hasSelection = selectedCategory.any()
        return when {
            // An empty set, one holding "All", or one holding both Retirement and Investments
            // takes this branch; {"Retirement"} alone returns the retirement message, and a set
            // with neither named category and no "All" returns 0.
            hasSelection == selectedCategory.contains(DEFAULT_CATEGORY)|| hasSelection == selectedCategory.containsAll(
                listOf("Retirement", "Investments")
            ) -> R.string.no_article_selected
            hasSelection == selectedCategory.contains("Retirement") -> R.string.retirement_article_selected
            hasSelection == selectedCategory.contains("Investments") -> R.string.investment_article_selected
            else -> 0
        }
    }

    /**
     * Order matters: buildCarouselArticles fills articleList, which buildCategoryFilters reads to
     * collect the categories.
     */
    init {
        articles.postValue(buildCarouselArticles())
        buildCategoryFilters().also {
            categoryFilters.postValue(it)
        }
        disclaimer.postValue(loadDisclaimer())
    }

    private fun buildCarouselArticles(): List<LearnAdapter.LearnItem> {
        val repository = LearnRepository.getOrCreateInstance()
        // Only the carousel at index 1 is used, sorted by sortOrder; with fewer than two carousels
        // or no repository the list is empty.
        val articles = repository?.articlePage?.articleCarousels.let { carousels ->
            carousels?.takeIf { it.size > 1 }?.get(1)?.articles
                ?.sortedWith(ArticleSortOrderComparator())
                .orEmpty()
        }

        // Each item's click callback captures its own article, so openArticle receives the one
        // that was tapped.
        val items = articles.map { article ->
            LearnItemFactory.fromArticle(article, LearnAdapter.LearnType.ARTICLE) {
                openArticle(article)
            }
        }

        articleList = items
        return items
    }

    private fun updateCategory(category: String, selected: Boolean) {
        when (selected) {
            true -> trackCategory(category)
            false -> untrackCategory(category)
        }

        categoryFilterMap[category] = selected
        // Example: with {All:false, Retirement:true}, deselecting Retirement leaves no true entry,
        // so All becomes true; selecting Retirement while All is true leaves a true entry, so All
        // becomes false.
        val selectedCategory = categoryFilterMap
            .filter { it.value }

        categoryFilterMap[DEFAULT_CATEGORY] = selectedCategory.isEmpty()
    }

    private fun openArticle(article: LearnArticle) {
        val title = article.title.orEmpty()
        tracking.trackArticleClick(title)
        // The click is tracked at once, but emit is a suspend function, so the event is sent from
        // viewModelScope.
        viewModelScope.launch {
            val urlPath = article.articleUrl.orEmpty()
            val screenPath = AnalyticsUtils.toPath(
                "learn",
                "articles",
                AnalyticsUtils.sanitizeName(title)
            )
            events.emit(LearnItemClickEvent(LearnAdapter.LearnType.ARTICLE, urlPath, screenPath))
        }
    }

    private fun untrackCategory(category: String) {
        tracking.trackFilterDeselected(category)
    }

    private fun trackCategory(category: String) {
        tracking.trackFilterSelected(category)
    }

    private fun resetCategories() {
        // Assigning to keys that already exist does not change the map's structure, so writing
        // while iterating is allowed; afterwards only All is true.
        categoryFilterMap.forEach { (key, _) ->
            categoryFilterMap[key] = (key == DEFAULT_CATEGORY)
        }
    }

    private fun publishFilteredArticles() {
        // Unless All is checked, items whose category is null or unchecked are left out.
        val filtered = if (categoryFilterMap[DEFAULT_CATEGORY] == true) {
            articleList
        } else {
            articleList.filter { categoryFilterMap[it.category] == true }
        }
        articles.postValue(filtered)
    }

    /**
     * Mutates and returns categoryFilterMap itself; the LinkedHashSet keeps first-seen order and
     * drops duplicates.
     */
    private fun buildCategoryFilters(): LinkedHashMap<String, Boolean> {
        val categories = LinkedHashSet<String>()
        articleList.forEach { item ->
            item.category?.let { categories.add(it) }
        }

        categories.forEach { category ->
            categoryFilterMap[category] = false
        }

        return categoryFilterMap
    }

    private fun loadDisclaimer(): String {
        val repository = LearnRepository.getOrCreateInstance()
        // A missing repository or string gives an empty disclaimer.
        return repository?.getString(ApiEndpoints.learnDisclaimerPath).orEmpty()
    }

    private class ArticleSortOrderComparator : Comparator<LearnArticle> {
        override fun compare(first: LearnArticle, second: LearnArticle): Int {
            // compareValues orders a null sortOrder before any non-null one.
            return compareValues(first.sortOrder, second.sortOrder)
        }
    }

    companion object {
        private const val DEFAULT_CATEGORY = "All"
    }
}
