/*
 * Displays one tab's investment options as a vertical list, with its option type and choose flag
 * taken from arguments built by newInstance. The presenter, created on first use, combines those
 * arguments with the activity-scoped InvestmentsViewModel, supplies the rows and calls back
 * through showInvestmentDetails to open an option.
 */
package rest.com.rest.investment.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.investment.InvestmentsViewModel

class InvestmentOptionsListFragment : Fragment(), InvestmentOptionsListPresenter.View {

    companion object {
        const val CHOOSE = "CHOOSE"
        const val TYPE = "TYPE"

        @JvmStatic
        fun newInstance(type: String, choose: Boolean = false): InvestmentOptionsListFragment {
            val fragment = InvestmentOptionsListFragment()
            val args = Bundle()
            args.putString(TYPE, type)
            args.putBoolean(CHOOSE, choose)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Scoped to the host activity, so fragments in the same activity share one instance.
     */
    private val viewModel: InvestmentsViewModel by activityViewModels()
    private val presenter by lazy {
        // A fragment built without newInstance has no TYPE and fails here; the lazy block first
        // runs in onViewCreated, after arguments are set and the fragment is attached.
        val type = arguments?.getString(TYPE) ?: throw RuntimeException("Type is Null")
        val choose = arguments?.getBoolean(CHOOSE) ?: false
        InvestmentOptionsListPresenter(this, type, choose, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_investment_options_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = InvestmentOptionsListAdapter(presenter.getInvestmentOptions())
    }

    override fun showInvestmentDetails(id: String, name: String, choose: Boolean) {
        // Uses the same action id the directions class wraps, adding the option id, name and
        // choose flag under literal keys.
        findNavController().navigate(
            R.id.action_investmentOptionsFragment_to_investmentOptionFragment,
            bundleOf("INVESTMENT_ID" to id, "NAME" to name, "CHOOSE" to choose)
        )
    }
}
