/*
 * Shows BPay payment details for the member and the spouse once the presenter has fetched them,
 * with a loading and retry state shown until then. onViewCreated binds the presenter and calls
 * setup, which starts tracking and the first load. onResume asks for another load, and the
 * presenter ignores it while a fetch is still pending. The presenter answers through loading,
 * onSuccess or onFailure, and each of these swaps loadingView and content.
 */
package rest.com.rest.directdebit.bpay

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import rest.com.rest.R
import rest.com.rest.databinding.FragmentBpayBinding
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.views.LoadingView

class BPayFragment : Fragment(R.layout.fragment_bpay), BpayPresenter.PresenterView {

    private val binding: FragmentBpayBinding by FragmentViewBindingDelegate(FragmentBpayBinding::class.java, this)

    /**
     * Lazy, so the presenter is created when onViewCreated first binds it.
     */
    val presenter: BpayPresenter by lazy { BpayPresenter() }

    companion object {

        @JvmStatic
        fun newInstance() = BPayFragment()
    }

    /**
     * Each contribution view hides itself when it is given BpayModel.EMPTY, so an absent spouse
     * entry takes up no space.
     */
    private fun setBpayContributions() {
        binding.contributionViewMember.setBpayModel(presenter.getBpayContributionMember())
        binding.contributionViewSpouse.setBpayModel(presenter.getBpayContributionSpouse())
    }

    override fun loading() {
        binding.loadingView.setLottieVisible(true)
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.setHeaderVisible(false)
        binding.content.visibility = View.GONE
    }

    override fun onFailure() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.setHeaderVisible(false)
        binding.loadingView.setMessageVisible(true)
        // Retry goes back through the presenter, which shows the loading state again before it
        // fetches.
        binding.loadingView.setListener(object : LoadingView.LoadingListenerAdapter() {
            override fun onTryAgainClicked() {
                presenter.loadBpayInformation()
            }
        })
        binding.content.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        presenter.loadBpayInformation()
    }

    override fun onSuccess() {
        binding.loadingView.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
        setBpayContributions()
        // The disclaimer is read when the results arrive, not when the view is created.
        binding.textViewDisclaimer.text = presenter.getDisclaimerText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        presenter.setup()

        // The string is parsed as HTML, so any tags in it are rendered as styling.
        binding.textViewHeader.text = Html.fromHtml(getString(R.string.pay_with_bpay))
    }
}
