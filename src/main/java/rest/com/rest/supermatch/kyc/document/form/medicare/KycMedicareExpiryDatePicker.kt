/*
 * Shows a date dialog for the Medicare card expiry that writes the chosen day into the shared
 * medicare form view model. onCreateDialog starts the dialog on the stored expiry, or on today in
 * Sydney time, and remembers that starting calendar. onDateSet stores a new Calendar, and
 * cancelling writes the remembered calendar back only when an expiry was already set.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import java.util.Calendar
import java.util.TimeZone
import rest.com.rest.R

class KycMedicareExpiryDatePicker : DialogFragment(), DatePickerDialog.OnDateSetListener {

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

    /**
     * Assigned in onCreateDialog, which runs before the dialog can be cancelled, so the cancel
     * handler can read it.
     */
    private lateinit var expiry: Calendar

    private fun onExpiryDialogCancelled(di: DialogInterface) {
        with(viewModel) {
            // With no stored expiry, cancelling leaves the form without one rather than storing
            // today's date.
            if (result.value?.expiry != null) setExpiry(expiry)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val document = viewModel.result.value
        val calendar = document?.expiry
            ?: Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
        expiry = calendar

        val year = expiry.get(Calendar.YEAR)
        val month = expiry.get(Calendar.MONTH)
        val day = expiry.get(Calendar.DAY_OF_MONTH)

        val dp = DatePickerDialog(requireContext(), R.style.DatePicker, this, year, month, day)
        // Today in Sydney time is the earliest selectable day, so a past expiry can't be picked.
        dp.datePicker.minDate = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
            .time.time
        dp.setOnCancelListener { onExpiryDialogCancelled(it) }
        return dp
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only year, month and day are replaced; the time of day stays as it was when getInstance
        // ran.
        with(Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))) {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            viewModel.setExpiry(this)
        }
    }
}
