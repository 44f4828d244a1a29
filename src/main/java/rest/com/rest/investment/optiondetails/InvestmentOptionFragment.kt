/*
 * Shows one investment option's details and offers a select button. It is the View for
 * InvestmentOptionPresenter: the presenter calls loading, success, failure and fetchData, and the
 * fragment answers by updating the error/retry view, building the adapter or navigating. State
 * shared with other screens lives in the activity-scoped InvestmentsViewModel, which is handed to
 * the presenter. The view fields are assigned only in onViewCreated, so presenter callbacks must
 * not arrive earlier.
 */
package rest.com.rest.investment.optiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.investment.InvestmentsViewModel
import rest.com.rest.investment.options.InvestmentOptionsListFragment
import rest.com.rest.model.ViewState
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.views.ErrorRetryView

class InvestmentOptionFragment : BaseFragment(), InvestmentOptionPresenter.View {

    /**
     * Built on first use from the arguments written by newInstance; a missing bundle, id or name
     * throws, while the choose flag defaults to false.
     */
    private val presenter: InvestmentOptionPresenter by lazy {
        val args = arguments ?: throw RuntimeException("Args Null")
        val id = args.getString(INVESTMENT_ID) ?: throw RuntimeException("Id is Null")
        val name = args.getString(NAME) ?: throw RuntimeException("Name is Null")
        val choose = args.getBoolean(CHOOSE, false)

        InvestmentOptionPresenter(this, id, name, choose, viewModel)
    }

    /**
     * Scoped to the host activity, so one instance is shared with the other fragments of that
     * activity.
     */
    private val viewModel: InvestmentsViewModel by activityViewModels()

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorRetryView: ErrorRetryView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_investment_option_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.investment_details, R.color.white)
        setHostDrawerState(true)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        errorRetryView = view.findViewById<ErrorRetryView>(R.id.investmentErrorRetry).apply {
            setTryAgainClickListener {
                // Retry asks the presenter to load again; its state callbacks then update this
                // view.
                presenter.loadInvestmentDetails()
            }
        }

        // The presenter's value is applied as-is, so it must be a View visibility constant.
        view.findViewById<RelativeLayout>(R.id.layoutSelectOption).visibility =
            presenter.getSelectButtonVisibility()

        view.findViewById<Button>(R.id.selectBtn).setOnClickListener {
            presenter.selectInvestment()
        }
    }

    override fun failure() {
        errorRetryView.setState(ViewState.ERROR)
    }

    override fun fetchData() {
        presenter.populateView()
    }

    override fun goBackToEdit(id: String) {
        // The id goes into the shared view model first; the stack is then popped back to
        // editInvestmentsFragment, which stays because inclusive is false.
        viewModel.addInvestment(id)

        findNavController().popBackStack(R.id.editInvestmentsFragment, false)
    }

    override fun loading() {
        errorRetryView.setState(ViewState.LOADING)
    }

    override fun showHelpBottomSheet(header: String, body: String) {
        // Passes the text under the HELP_HEADER and HELP_BODY keys, which the bottom sheet has to
        // read by the same names.
        findNavController().navigate(
            R.id.action_investmentOptionFragment_to_investmentInfoBottomSheet,
            bundleOf("HELP_HEADER" to header, "HELP_BODY" to body)
        )
    }

    override fun success() {
        errorRetryView.setState(ViewState.SUCCESS)

        // A new adapter is created on each success, replacing any rows from an earlier load.
        recyclerView.adapter = InvestmentOptionAdapter(
            presenter.getInvestmentOptionDetails()
        )
    }

    companion object {
        const val INVESTMENT_ID = "INVESTMENT_ID"
        const val NAME = "NAME"
        const val CHOOSE = "CHOOSE"

        @JvmStatic
        fun newInstance(id: String, name: String, choose: Boolean) = InvestmentOptionFragment().apply {
            arguments = Bundle().apply {
                putString(INVESTMENT_ID, id)
                putString(NAME, name)
                putBoolean(CHOOSE, choose)
            }
        }
    }
}
