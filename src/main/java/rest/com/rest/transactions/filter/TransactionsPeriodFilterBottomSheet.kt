/*
 * Shows a bottom sheet for choosing a transaction period, either a preset from a radio group or a
 * custom start and end date picked in date dialogs. It is the passive view for
 * PeriodFilterPresenter: clicks and radio changes are forwarded to the presenter, which calls back
 * through the PeriodFilterView setters to update labels, visibility and button state. The
 * presenter is built lazily from the "Filter" argument, and its first updateView call must come
 * after every lateinit view is bound. Applying hands the filter to the TransactionsViewModel held
 * by the transactions fragment's back stack entry and then dismisses the sheet.
 */
package rest.com.rest.transactions.filter

import android.app.DatePickerDialog
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.util.Calendar
import rest.com.rest.R
import rest.com.rest.transactions.TransactionsViewModel
import rest.com.rest.transactions.models.PeriodFilter

class TransactionsPeriodFilterBottomSheet : BottomSheetDialogFragment(), PeriodFilterPresenter.PeriodFilterView {
    // The view model is shared with the transactions fragment through its back stack entry
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.transactionsFragment) }
    /**
     * Taking the store and factory from the transactionsFragment back stack entry makes this the
     * same view model instance that fragment uses; both lookups are lazy, so findNavController
     * runs only after the sheet is attached.
     */
    private val viewModel: TransactionsViewModel by createViewModelLazy(TransactionsViewModel::class, {backStackEntry.viewModelStore}, {backStackEntry.defaultViewModelProviderFactory})
    /**
     * Built on first access, which is getSelectedButtonId in onViewCreated, so a missing "Filter"
     * argument throws there rather than when the fragment is created.
     */
    private val presenter: PeriodFilterPresenter by lazy { PeriodFilterPresenter(this,
            arguments?.getParcelable("Filter") ?: throw RuntimeException("Period Filter Null")) }

    /**
     * These are assigned in onViewCreated; any presenter callback that reaches a setter before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var startCustomView: MaterialTextView
    private lateinit var endCustomView: MaterialTextView
    private lateinit var customDatesLayout: ViewGroup
    private lateinit var applyButton: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .inflate(R.layout.fragment_filter_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TransactionsFilterHeaderView>(R.id.periodHeader).setOnCloseListener { dismiss() }
        view.findViewById<RadioGroup>(R.id.periodRadioGroup).apply {
            // The saved selection is checked before the listener is attached, so restoring it does
            // not call onPeriodSelected.
            check(presenter.getSelectedButtonId())
            setOnCheckedChangeListener(::onPeriodSelected)
        }
        customDatesLayout = view.findViewById(R.id.customDatesLayout)
        startCustomView = view.findViewById<MaterialTextView>(R.id.startDate).apply { setOnClickListener(::onStartDateClick) }
        endCustomView = view.findViewById<MaterialTextView>(R.id.endDate).apply {setOnClickListener(::onEndDateClick) }
        applyButton =view.findViewById<MaterialButton>(R.id.filterApplyButton).apply {setOnClickListener(::onApplyClick) }

        (this@TransactionsPeriodFilterBottomSheet.dialog as BottomSheetDialog).behavior.apply {
            // Opening fully expanded with the collapsed state skipped means a downward drag hides
            // the sheet instead of stopping at peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        // This runs last because the PeriodFilterView setters below use lateinit views that must already be
        // assigned.
        presenter.updateView()
    }
    override fun showStartDatePicker(calendar: Calendar, listener: (Int, Int, Int) -> Unit) {
        createDatePicker(calendar, listener).apply {
            // The start date can range from the presenter's default start up to one day before the
            // current end, which keeps the start strictly before the end.
            datePicker.minDate = presenter.getDefaultStart().timeInMillis
            datePicker.maxDate = presenter.getEndDateMinusOne().timeInMillis
            show()
        }
    }
    override fun showEndDatePicker(calendar: Calendar, listener: (Int, Int, Int) -> Unit) {
        createDatePicker(calendar, listener).apply {
            // The end date can range from the day after the start up to now.
            datePicker.minDate = presenter.getStartDatePlusOne().timeInMillis
            datePicker.maxDate = presenter.now().timeInMillis
            show()
        }
    }

    private fun createDatePicker(calendar: Calendar, listener: (Int, Int, Int) -> Unit) : DatePickerDialog {
        return DatePickerDialog(requireContext(), R.style.DatePicker, { _, year, month, day -> listener.invoke(year, month, day) }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).apply {
            // Runs whether a date was picked or the dialog was cancelled, and clears the highlight
            // on both fields regardless of which picker opened it.
            setOnDismissListener {
                setStartPickerEnabled(false)
                setEndPickerEnabled(false)
            }
        }
    }

    override fun applyPeriodFilter(filter: PeriodFilter) {
        viewModel.setPeriodFilter(filter)
        dismiss()
    }
    override fun setApplyEnabled(enabled: Boolean) { applyButton.isEnabled = enabled }
    
    override fun setCustomVisibility(visibility: Int) {
        // Skipping unchanged visibility avoids starting a transition on every updateView call.
        if (customDatesLayout.visibility != visibility) {
            TransitionManager.beginDelayedTransition(customDatesLayout)
            customDatesLayout.visibility = visibility
        }
    }
    
    override fun setStartDateText(formattedDate: String) {
        // An empty string means no date has been chosen yet, so the placeholder label is shown.
        startCustomView.text = if (formattedDate.isNotEmpty()) formattedDate else getString(R.string.from)
    }
    override fun setEndDateText(formattedDate: String) {
        endCustomView.text = if (formattedDate.isNotEmpty()) formattedDate else getString(R.string.to)
    }
    
    /**
     * The flag sets the selected (highlighted) state, not isEnabled, so the field stays clickable.
     */
    override fun setStartPickerEnabled(isSelected: Boolean) { startCustomView.isSelected = isSelected }
    override fun setEndPickerEnabled(isSelected: Boolean) { endCustomView.isSelected = isSelected }
    
    private fun onPeriodSelected(ignored: RadioGroup, id: Int) { presenter.onPeriodSelected(id) }
    private fun onStartDateClick(ignored: View) { presenter.showStartPicker() }
    private fun onEndDateClick(ignored: View) { presenter.showEndPicker() }
    private fun onApplyClick(ignored: View) { presenter.apply() }

    companion object

}
