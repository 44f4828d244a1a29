/*
 * Shows the rewards and benefits list in a RecyclerView that RewardsPresenter drives through the
 * RewardsView callbacks. On view creation it sets the app bar title and drawer state, fills the
 * adapter with the presenter's initial items, wires pull-to-refresh to the presenter and starts
 * loading rewards. The presenter then replaces the list through showItems and toggles the spinner
 * through setLoading. It also routes taps to the offer detail screen with a benefit or reward
 * bundle.
 */
package rest.com.rest.benefits.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import rest.com.rest.R
import rest.com.rest.benefits.models.Benefit
import rest.com.rest.benefits.models.Reward
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class BenefitListFragment : Fragment(), RewardsPresenter.RewardsView {

    /**
     * Lazy because resources needs an attached context, and the presenter is first used in
     * onViewCreated.
     */
    private val presenterLazy = lazy { RewardsPresenter(this, resources) }

    private val presenter: RewardsPresenter by presenterLazy
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var benefitAdapter: BenefitAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_benefits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.reward_benefits_header, R.color.white)
        setHostDrawerState(true)

        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter starts with the synchronously built items, and loadRewards later
            // replaces them through showItems.
            val items = presenter.buildItems()
            benefitAdapter = BenefitAdapter(items)
            adapter = benefitAdapter
            isNestedScrollingEnabled = false
            // Tells the RecyclerView that adapter changes never alter its own size. With nested
            // scrolling off, an enclosing scroll container handles scrolling.
            setHasFixedSize(true)

            recyclerView = this
        }

        with(view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)) {
            setOnRefreshListener {
                presenter.refresh()
            }
            swipeRefreshLayout = this
        }

        presenter.loadRewards()
    }

    /**
     * Needs onViewCreated to have run, since benefitAdapter and swipeRefreshLayout are lateinit
     * fields assigned there.
     */
    override fun showItems(items: List<BenefitItem>) {
        benefitAdapter.setItems(items)
    }

    override fun setLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    /**
     * Both open paths use the same navigation action, and only the argument bundle built by
     * OfferDetailFragment differs.
     */
    override fun openBenefit(benefit: Benefit) {
        val args = OfferDetailFragment.forBenefit(benefit)
        findNavController().navigate(R.id.action_open_offerDetailFragment, args)
    }

    override fun openReward(reward: Reward) {
        val args = OfferDetailFragment.forReward(reward)
        findNavController().navigate(R.id.action_open_offerDetailFragment, args)
    }
}
