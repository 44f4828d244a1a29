/*
 * Shows the list of insurance covers and acts as the view for InsurancePresenter. Each resume, and
 * each tap of the retry control, asks the presenter to load covers. The presenter answers through
 * the loading, success and error callbacks, which switch the ErrorRetryView state. On success, a
 * new InsuranceAdapter is built from the presenter's items. The presenter can also open messaging,
 * or open the info bottom sheet with InsuranceInfoData under the "Info_Data" key.
 */
package rest.com.rest.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.util.extensions.enableDrawerForFragment
import rest.com.rest.util.extensions.startEvdeDex
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.views.ErrorRetryView

class InsuranceCoverFragment : Fragment(), InsurancePresenter.InsuranceView {
    /**
     * Created on first access, with this fragment passed as its view.
     */
    private val viewModel by lazy { InsurancePresenter(this) }
    /**
     * Assigned in onViewCreated, so presenter callbacks that arrive earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorRetryView: ErrorRetryView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_insurance_cover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarTitleRes(R.string.insurance_cover_title, R.color.white)
        enableDrawerForFragment()
        recyclerView = view.findViewById<RecyclerView>(R.id.insuranceRecyclerView)
            .apply { layoutManager = LinearLayoutManager(view.context) }
        errorRetryView = view.findViewById<ErrorRetryView>(R.id.insuranceErrorRetry)
            .apply { setTryAgainClickListener { viewModel.loadInsuranceCovers() } }

    }

    /**
     * Loading here reloads data each time the fragment resumes, not only when it is first created.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadInsuranceCovers()
    }

    override fun onDataFetchLoading() {
        errorRetryView.setState(ViewState.LOADING)
    }

    override fun onDataFetchSuccess() {
        errorRetryView.setState(ViewState.SUCCESS)
        // Each success builds a fresh adapter from the presenter's current items and so rebinds
        // the whole list.
        recyclerView.adapter = InsuranceAdapter(viewModel.items)
    }

    override fun onDataFetchError() {
        errorRetryView.setState(ViewState.ERROR)
    }

    override fun showLoginRequired() {
    }

    override fun openMessageUs() {
        requireActivity().startEvdeDex()
    }

    override fun showInfo(infoData: InsuranceInfoData) {
        // The bundle key must match the one InsuranceInfoBottomSheet reads in onViewCreated.
        findNavController().navigate(R.id.action_insuranceFragment_to_infoBottomSheet,
            bundleOf("Info_Data" to infoData))
    }

}
