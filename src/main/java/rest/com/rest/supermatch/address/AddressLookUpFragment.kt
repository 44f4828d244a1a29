/*
 * Address screen of the lookup flow. It hands AddressLookUpPresenter to the shared lookup base,
 * and it writes the outcome into a KycAddressViewModel before going back to the previous
 * destination. That outcome is either a chosen address or a request for manual entry.
 */
package rest.com.rest.supermatch.address

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.button.MaterialButton
import rest.com.rest.R
import rest.com.rest.supermatch.kycaddress.KycAddressViewModel
import rest.com.rest.supermatch.network.model.Address
import rest.com.rest.util.extensions.applyStyle

class AddressLookUpFragment : AbstractLookUpFragment<Address>() {

    /**
     * Scoped to the supermatchKycCheckDetails graph, so the screen that opened this lookup reads
     * the same instance and sees the update.
     */
    private val viewModel: KycAddressViewModel by navGraphViewModels(R.id.supermatchKycCheckDetails)

    override fun createDelegate(): LookUpPresenter<Address> {
        return AddressLookUpPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.enterAddressManually).apply {
            applyStyle()
            setOnClickListener(::onEnterManuallyClicked)
        }
    }

    /**
     * Leaves without an address and asks the view model to open manual input instead.
     */
    private fun onEnterManuallyClicked(view: View) {
        viewModel.expandManualInput()
        findNavController().navigateUp()
    }
    
    /**
     * Reached from the click lambda that AddressLookUpPresenter attaches to each result row.
     */
    override fun onItemSelected(item: Address) {
        viewModel.updateAddress(item)
        findNavController().navigateUp()
    }

}
