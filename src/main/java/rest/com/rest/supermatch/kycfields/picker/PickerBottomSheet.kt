/*
 * Bottom sheet that hosts a radio-button picker built by a subclass. onCreateView inflates a
 * shared frame and adds the picker's option layout into its container. onViewCreated then sets the
 * header title and cancel action, finds the radio group by the picker's id, stores it and calls
 * bindViews. Each checked change is passed to the picker, and a true result dismisses the sheet
 * 300 ms later.
 */
package rest.com.rest.supermatch.kycfields.picker

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rest.com.rest.R
import rest.com.rest.util.extensions.remakeDrawable
import rest.com.rest.views.BottomSheetHeaderView

abstract class PickerBottomSheet<T>: BottomSheetDialogFragment() {
    /**
     * Created once, on first use in onCreateView.
     */
    private val pickerLazy by lazy { createPicker() }
    protected val picker
        get() = pickerLazy

    abstract fun createPicker(): OptionPicker<T>

    protected lateinit var radioGroup: android.widget.RadioGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = R.layout.layout_kyc_bottom_sheet_picker
        val view = inflater.inflate(layout, container, false)

        val layoutRes = picker.layoutRes
        inflater.inflate(layoutRes, view.findViewById<ViewGroup>(R.id.pickerContainer), true)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        remakeDrawable()
        val bottomSheetHeader = view.findViewById<BottomSheetHeaderView>(R.id.bottomSheetHeader)
        bottomSheetHeader.setTitle(picker.titleRes)
        bottomSheetHeader.setOnCancelListener { dismiss() }

        val radioGroup = view.findViewById<RadioGroup>(picker.containerId)
        // Set before bindViews, so an option checked during binding also reaches the picker and
        // may close the sheet.
        radioGroup.setOnCheckedChangeListener(this::onOptionChecked)
        this.radioGroup = radioGroup
        bindViews()
    }

    abstract fun bindViews()

    private fun onOptionChecked(group: RadioGroup, checkedId: Int) {
        if (picker.onOptionSelected(checkedId)) {
            // A no-argument Handler uses the current thread's looper, here the main thread.
            Handler().postDelayed(this::dismissDelayed, 300)
        }
    }

    private fun dismissDelayed() {
        dismiss()
    }
}
