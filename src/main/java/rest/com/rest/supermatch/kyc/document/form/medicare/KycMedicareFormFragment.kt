/*
 * Hosts the Medicare form screen and shares one MedicareFormViewModelImpl with the colour sheet
 * and the expiry picker through the medicareFragment back stack entry. The presenter from
 * createPresenter gets both this form view model and the base fragment's viewModel. Each new form
 * result goes to presenter.onInput, and each state change goes to setResultListener. When the
 * presenter asks for a date, showDatePicker opens a DatePickerFragment, and the picked month is
 * stored as the expiry.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import java.util.Calendar
import java.util.TimeZone
import rest.com.rest.R
import rest.com.rest.supermatch.identity.fields.KycFormFragment
import rest.com.rest.supermatch.identity.fields.KycFormPresenter
import rest.com.rest.util.datepicker.DatePickerFragment

class KycMedicareFormFragment : KycFormFragment<KycMedicareData>(), MedicareForm.MedicareView {
    // The view model is shared through the medicare form's back stack entry.
    private val backStackEntry by lazy {
        findNavController()
            .getBackStackEntry(R.id.medicareFragment)
    }
    private val formViewModel: MedicareFormViewModelImpl by createViewModelLazy(
        MedicareFormViewModelImpl::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelProviderFactory }
    )

    // Only the year and month of the picked date are used.
    private fun onDatePicked(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Day 1 is set before year and month. The stored expiry is therefore the first of the
        // chosen month, and a day of 31 carried over from today can't roll into the next month
        // when a shorter month is set.
        with(Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))) {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            formViewModel.setExpiry(this)
        }
    }

    /**
     * A null calendar opens the picker on today in Sydney time.
     */
    override fun showDatePicker(calendar: Calendar?) {
        DatePickerFragment.newInstance(
            calendar ?: Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney")),
            true
        ).apply {
            setOnDateSetListener { view, year, month, dayOfMonth ->
                onDatePicked(view, year, month, dayOfMonth)
            }
        }.showDialog(childFragmentManager)
    }

    override fun createPresenter(): KycFormPresenter<KycMedicareData> {
        return MedicareForm(this, formViewModel, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        formViewModel.result.observe(viewLifecycleOwner, Observer {
            presenter.onInput(it)
        })
        formViewModel.getState().observe(viewLifecycleOwner, Observer {
            presenter.setResultListener(it)
        })
    }
}
