/*
 * Shows account details as a list. onViewCreated sets the app bar title and the host drawer state,
 * then gives the RecyclerView a vertical linear layout; onResume, which comes later, then installs
 * an adapter built from the presenter's items. The presenter receives this fragment as its
 * AccountView and can call navigateTo to move to a destination id.
 */
package rest.com.rest.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class AccountDetailsFragment : BaseFragment(), AccountPresenter.AccountView {

  private lateinit var recyclerView: RecyclerView
  /**
   * Created on first use, in onResume, after the view exists.
   */
  private val presenter by lazy { AccountPresenter(this) }


  companion object {

  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_account_details, container, false)
  }

  override fun onResume() {
    super.onResume()
    // A new adapter is built on every resume, so the list reflects the presenter's current items.
    recyclerView.adapter = AccountAdapter(presenter.buildItems())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setAppBarTitleRes(R.string.my_account_title, android.R.color.transparent)
    setHostDrawerState(true)
    recyclerView = view.findViewById(R.id.accountDetailsRecyclerView)
    recyclerView.layoutManager = LinearLayoutManager(view.context)

  }

  /**
   * BaseFragment calls this from onStart; here it does nothing.
   */
  override fun fetchData() {}

  override fun navigateTo(resId: Int) {
    findNavController().navigate(resId)
  }
}
