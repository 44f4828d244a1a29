/*
 * Hosts the direct-debit contributions screen and shows one of three states picked by
 * DirectDebitHomeFragmentPresenter: a disabled message with a chat button, a work-test dialog, or
 * a two-page pager with direct debit and BPay tabs. On view creation the fragment binds itself to
 * the presenter and calls setup, which calls back into showDisabled, showWorkTest or
 * showViewpager. The work-test dialog's result either goes back to the presenter to open the pager
 * or falls through to the disabled state. Tab choices reach the presenter through
 * TabSelectionTracking, which this fragment hosts through the listener methods below.
 */
package rest.com.rest.directdebit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.TabSelectionTracking
import rest.com.rest.databinding.FragmentDirectDebitHomeBinding
import rest.com.rest.directdebit.worktest.WorkTestDialogFragment
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.util.extensions.startEvdeDex
import rest.com.rest.util.extensions.hideKeyboard

class DirectDebitHomeFragment : Fragment(R.layout.fragment_direct_debit_home),
    DirectDebitHomeFragmentPresenter.PresenterView,
    TabSelectionTracking.TabSelectionHost {

    private val binding by FragmentViewBindingDelegate(FragmentDirectDebitHomeBinding::class.java, this)
    val presenter = DirectDebitHomeFragmentPresenter()

    /**
     * Lazy so it is built on first use in onViewCreated; it is added as a lifecycle observer there
     * and removed again in onDestroyView.
     */
    private val tabTracking by lazy {
        TabSelectionTracking(this)
    }

    companion object {
        fun newIntent(context: Context?) =
            Intent(context, DirectDebitHomeFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(tabTracking)
        // bindView must come before setup, because setup reports its decision only through the
        // bound view and its calls do nothing while no view is bound.
        presenter.bindView(this)
        presenter.setup()

        setAppBarTitleRes(R.string.contributions_make_a, R.color.white)
        setHostDrawerState(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(tabTracking)
    }

    override fun addTabListener(listener: TabLayout.OnTabSelectedListener) {
        binding.tabs.addOnTabSelectedListener(listener)
    }

    override fun removeTabListener(listener: TabLayout.OnTabSelectedListener) {
        binding.tabs.removeOnTabSelectedListener(listener)
    }

    override fun onTabSelected(position: Int) {
        presenter.onTabSelected(position)
    }

    override fun showDisabled() {
        binding.idleView.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.tabs.visibility = View.GONE

        binding.viewDisabled.visibility = View.VISIBLE
        // The text is parsed as HTML, and a null disabled text becomes an empty string instead of
        // failing.
        binding.textViewDisabled.text = HtmlTextFormatter.toSpanned(presenter.getDisabledText().orEmpty())
        binding.buttonMessageUs.setOnClickListener {
            startChat()
        }
    }

    override fun showWorkTest() {
        val directDebitWorkTestDialog = WorkTestDialogFragment.newInstance()
        // close leaves the screen by popping the navigation back stack, while dismissed decides
        // between the pager and the disabled state.
        directDebitWorkTestDialog.listener = (object : WorkTestDialogFragment.Listener {
            override fun close() {
                findNavController().popBackStack()
            }

            override fun dismissed(satisfied: Boolean) {
                if (satisfied) {
                    presenter.workTestSatisfied()
                } else {
                    // A failed work test logs the path built from contributions, direct_debit and
                    // do_not_meet_work_test_requirements before the disabled view replaces the
                    // screen.
                    ServiceLocator.getAnalyticsTracker().logViewItemName(
                        AnalyticsUtils.toPath(
                            "contributions",
                            "direct_debit",
                            "do_not_meet_work_test_requirements"
                        )
                    )
                    showDisabled()
                }
            }
        })
        directDebitWorkTestDialog.show(childFragmentManager, directDebitWorkTestDialog.tag)
    }

    override fun showViewpager() {
        binding.idleView.visibility = View.GONE
        binding.viewDisabled.visibility = View.GONE

        // The adapter uses childFragmentManager so its pages belong to this fragment, and
        // setupWithViewPager fills the tabs from the adapter's getPageTitle.
        val mDirectDebitPagerAdapter = DirectDebitPagerAdapter(
            requireActivity(), childFragmentManager
        )

        binding.viewPager.adapter = mDirectDebitPagerAdapter
        //setup tablayout for viewpager
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 1 is the BPay page in DirectDebitPagerAdapter, so selecting it logs
                // contributions/bpay and hides the keyboard attached to the pager.
                if (position == 1) {
                    ServiceLocator.getAnalyticsTracker().logViewItemName(
                        AnalyticsUtils.toPath(
                            "contributions", "bpay"
                        )
                    )
                    requireActivity().hideKeyboard(binding.viewPager)
                } else {
                    (binding.viewPager.adapter as DirectDebitPagerAdapter).trackDirectDebitScreen()
                }
            }
        })
    }

    private fun startChat() {
        requireActivity().startEvdeDex()
    }
}
