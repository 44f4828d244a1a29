/*
 * Shows the investments screen. On first creation it asks the presenter to load data, and the
 * presenter reports back through the View callbacks below. The error/retry view shows the loading,
 * error and success states. On success the list gets a new adapter over the presenter's items.
 * Retry and fetchData both reload, and the remaining callbacks navigate to the explore, manage and
 * help destinations.
 */
package rest.com.rest.investment.investments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.views.ErrorRetryView

class InvestmentsFragment : BaseFragment(), InvestmentsPresenter.View {
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorRetryView: ErrorRetryView
    /**
     * Lazy, so the presenter is built on first use, once the fragment is attached and resources
     * can be read.
     */
    private val presenter by lazy {
        InvestmentsPresenter(this, resources)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_investment_manage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.my_investments, R.color.transparent)
        setHostDrawerState(true)

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
        }

        errorRetryView = view.findViewById<ErrorRetryView>(R.id.investmentErrorRetry).apply {
            setTryAgainClickListener {
                presenter.loadPercentages()
            }
        }

        // This is skipped when state is being restored, so recreation does not start a second load
        // here.
        if (savedInstanceState == null) {
            presenter.loadPercentages()
        }
    }

    override fun onDataFetchSuccess() {
        errorRetryView.setState(ViewState.SUCCESS)
        // A fresh adapter is built on each success and replaces any earlier list.
        recyclerView.adapter = InvestmentsAdapter(presenter.getInvestmentItems())
    }

    override fun onDataFetchLoading() {
        errorRetryView.setLottieAnimation(R.raw.investments)
        errorRetryView.setState(ViewState.LOADING)
    }

    override fun onDataFetchError() {
        errorRetryView.setState(ViewState.ERROR)
    }

    override fun showExplore() {
        findNavController().navigate(R.id.action_manageInvestmentFragment_to_investmentOptionsFragment)
    }

    override fun showManage() {
        findNavController().navigate(R.id.action_manageInvestmentFragment_to_editInvestmentsFragment)
    }

    /**
     * The header and body travel under the HELP_HEADER and HELP_BODY keys, which the bottom sheet
     * must read using the same names.
     */
    override fun showHelpBottomSheet(header: String, body: String) {
        findNavController().navigate(R.id.action_manageInvestmentFragment_to_investmentInfoBottomSheet, bundleOf(
                "HELP_HEADER" to header,
                "HELP_BODY" to body
        ))
    }

    override fun fetchData() {
        presenter.loadPercentages()
    }
}
