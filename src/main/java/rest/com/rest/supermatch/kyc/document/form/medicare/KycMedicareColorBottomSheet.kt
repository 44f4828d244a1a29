/*
 * Shows a bottom-sheet picker for the Medicare card colour that uses the same view model as the
 * medicare form, found through the form's back stack entry. The binder from createPicker turns
 * taps into view model updates, and bindViews observes the result so the matching button is
 * re-checked on each change.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import rest.com.rest.R
import rest.com.rest.supermatch.kycfields.picker.OptionPicker
import rest.com.rest.supermatch.kycfields.picker.PickerBottomSheet
import rest.com.rest.supermatch.network.model.MedicareCardColor

class KycMedicareColorBottomSheet :
    PickerBottomSheet<MedicareCardColor>() {
    // The view model is shared through the medicare form's back stack entry.
    private val backStackEntry by lazy {
        findNavController()
            .getBackStackEntry(R.id.medicareFragment)
    }
    private val viewModel: MedicareFormViewModelImpl by createViewModelLazy(
        MedicareFormViewModelImpl::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelProviderFactory }
    )

    private fun updateCheckedButton(document: KycMedicareData) {
        // getOptionId also records this colour in the binder, so a later tap on the same button is
        // ignored; a null or unmapped colour checks nothing.
        picker.getOptionId(document.color)?.let {
            radioGroup.check(it)
        }
    }

    override fun createPicker(): OptionPicker<MedicareCardColor> {
        return MedicareColorBinder(viewModel)
    }

    override fun bindViews() {
        viewModel.result.observe(viewLifecycleOwner, Observer {
            updateCheckedButton(it)
        })
    }
}
