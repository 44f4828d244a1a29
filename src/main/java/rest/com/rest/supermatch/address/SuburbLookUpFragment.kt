/*
 * Suburb lookup screen: SuburbLookUpDelegate does the searching, and a picked suburb is stored in
 * the graph-scoped KycAddressViewModel before going back.
 */
package rest.com.rest.supermatch.address

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import rest.com.rest.R
import rest.com.rest.supermatch.kycaddress.KycAddressViewModel
import rest.com.rest.supermatch.network.model.Suburb

class SuburbLookUpFragment : AbstractLookUpFragment<Suburb>() {

    private val viewModel: KycAddressViewModel by navGraphViewModels(R.id.supermatchKycCheckDetails)

    override fun createDelegate(): LookUpPresenter<Suburb> {
        return SuburbLookUpDelegate(this)
    }

    /**
     * Same exit path as the address lookup, except the view model receives a Suburb.
     */
    override fun onItemSelected(item: Suburb) {
        viewModel.updateSuburb(item)
        findNavController().navigateUp()
    }

}
