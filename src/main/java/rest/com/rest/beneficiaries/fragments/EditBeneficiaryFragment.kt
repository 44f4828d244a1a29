/*
 * Drives a form for adding or editing a beneficiary, with BeneficiaryFormPresenter holding all
 * form state while the fragment only relays input and redraws. Keystrokes, checkbox changes, wheel
 * selections and dates go to the presenter; refreshFields reads every field back from it, on
 * resume and whenever the presenter calls refreshView. Address, suburb and country come from
 * activities started for result, and their results return through onActivityResult to the
 * presenter. One shared wheel overlay serves both the title and relationship pickers. Save either
 * persists an edit through the presenter and waits for onSaveSucceeded or onSaveFailed, or stores
 * a draft in BeneficiaryState and moves to the percentage screen.
 */
package rest.com.rest.beneficiaries.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.aigestudio.wheelpicker.WheelPicker
import com.dd.CircularProgressButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.address.AddressSearchActivity
import rest.com.rest.address.country.SelectCountryActivity
import rest.com.rest.address.suburb.SuburbSearchActivity
import rest.com.rest.api.ConfigManager
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.allocation.BeneficiaryFormPresenter
import rest.com.rest.beneficiaryholder.BeneficiaryState
import rest.com.rest.network.model.address.AddressSearchData
import rest.com.rest.network.model.address.SuburbData
import rest.com.rest.network.model.member.Country
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.KeyboardHelper
import rest.com.rest.util.datepicker.DatePickerFragment
import rest.com.rest.util.extensions.addBackPressedCallback
import rest.com.rest.util.extensions.hide

class EditBeneficiaryFragment: Fragment(), BeneficiaryFormPresenter.BeneficiaryFormView {

    /**
     * Created on first access, which is the screenTracking call in onViewCreated, and kept for the
     * fragment's lifetime, so form state survives a view being destroyed and recreated. A missing
     * SEQUENCE_ID argument is passed on as -1.
     */
    private val presenter by lazy {
        BeneficiaryFormPresenter().apply {
            initBeneficiary(arguments?.getInt("SEQUENCE_ID") ?: -1)
        }
    }

    /**
     * All views below are assigned in onViewCreated; touching one earlier throws
     * UninitializedPropertyAccessException. refreshFields in onResume depends on this, which holds
     * because onViewCreated always runs before onResume.
     */
    private lateinit var saveButton: CircularProgressButton
    private lateinit var titleEditText: EditText
    private lateinit var givenNameEditText: EditText
    private lateinit var surnameEditText: EditText
    private lateinit var dobEditText: EditText
    private lateinit var relationshipEditText: EditText
    private lateinit var maleCheckBox: CheckBox
    private lateinit var femaleCheckBox: CheckBox
    private lateinit var searchImageView: ImageView
    private lateinit var addressLine1EditText: EditText
    private lateinit var addressLine2EditText: EditText
    private lateinit var postcodeEditText: EditText
    private lateinit var suburbEditText: EditText
    private lateinit var stateEditText: EditText
    private lateinit var countryEditText: EditText
    private lateinit var postcodeLayout: TextInputLayout
    private lateinit var stateLayout: TextInputLayout
    private lateinit var itemPickerHeaderLayout: RelativeLayout
    private lateinit var itemPickerWheelContainerLayout: LinearLayout
    private lateinit var itemPickerWheel: WheelPicker
    private lateinit var itemPickerTitleTextView: TextView

    // Rejects input that is one of the listed special characters
    private val specialCharFilter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && "[\$&+,:;=\\\\?@#|'<>.^*()%!-]_\"".contains("$source")) "" else null
    }

    /**
     * Only inflates the layout; every listener and view reference is set up in onViewCreated once
     * the hierarchy exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_beneficiary_edit_info, container, false)

    /**
     * Unbinding comes before super so the presenter stops calling back into views that are being
     * torn down; the lazy presenter itself is kept and rebound in the next onViewCreated.
     */
    override fun onDestroyView() {
        presenter.unBindView()
        super.onDestroyView()
    }

    /**
     * If the fragment is detached, activity is null and the error is dropped without being shown.
     */
    override fun showError(errorMessage: String) {
        activity?.let { DialogHelper.showTitledOkAlert(it, null, errorMessage, null) }
    }

    override fun onResume() {
        super.onResume()
        // Update fields with latest data from presenter
        refreshFields()
        // Handle the back pressed action
        addBackPressedCallback {
            // Back first closes an open wheel picker; only when no picker is showing does it leave
            // the screen. The callback is registered again on every resume.
            if (itemPickerHeaderLayout.visibility == View.VISIBLE) {
                itemPickerHeaderLayout.hide()
                itemPickerWheelContainerLayout.hide()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Record screen view for analytics
        presenter.screenTracking.trackScreen()
        // Set the screen title
        view.findViewById<MaterialTextView>(R.id.pageTitleTextView).setText(presenter.getTitleResId())

        // Every edit is pushed to the presenter. setText in refreshFields also fires this watcher,
        // so a refresh writes the same value straight back.
        givenNameEditText = view.findViewById<EditText>(R.id.givenNameEditText).apply {
            // Fires on both gaining and losing focus, so moving into or out of the field always
            // closes the wheel picker.
            onFocusChangeListener = View.OnFocusChangeListener { _, _ -> setPickerVisible(false) }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { presenter.updateGivenName(it.toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        surnameEditText = view.findViewById<EditText>(R.id.surnameEditText).apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, _ -> setPickerVisible(false) }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { presenter.updateSurname(it.toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        dobEditText = view.findViewById<EditText>(R.id.dobEditText).apply {
            // Returning true consumes the IME action so it does not move focus. The date itself is
            // chosen only through the dialog opened on click.
            setOnEditorActionListener { textView, _, _ ->
                setPickerVisible(false)
                KeyboardHelper.hideKeyboard(textView)
                true
            }

            setOnClickListener { view ->
                setPickerVisible(false)
                showDatePicker()
                KeyboardHelper.hideKeyboard(view)
            }
        }

        // No explicit picker hide here, because showTitlePicker refills the shared wheel and shows
        // it.
        titleEditText = view.findViewById<EditText>(R.id.titleEditText).apply {
            setOnClickListener { showTitlePicker() }
        }

        maleCheckBox = view.findViewById<CheckBox>(R.id.maleCheckBox).apply {
            setOnClickListener { setPickerVisible(false) }
            // Also fires when refreshFields sets isChecked from code, so the presenter receives
            // its own value back on every refresh.
            setOnCheckedChangeListener { _, isChecked -> presenter.onMaleChecked(isChecked) }
        }

        femaleCheckBox = view.findViewById<CheckBox>(R.id.femaleCheckBox).apply {
            setOnClickListener { setPickerVisible(false) }
            setOnCheckedChangeListener { _, isChecked -> presenter.onFemaleChecked(isChecked) }
        }

        relationshipEditText = view.findViewById<EditText>(R.id.relationshipEditText).apply {
            setOnClickListener { showRelationshipPicker() }
        }

        searchImageView = view.findViewById<ImageView>(R.id.searchImageView).apply {
            setOnClickListener { openAddressSearch() }
        }

        // The chosen country comes back through onActivityResult under REQUEST_OVERSEAS_SEARCH.
        countryEditText = view.findViewById<EditText>(R.id.countryEditText).apply {
            setOnClickListener {
                setPickerVisible(false)
                openCountrySearch()
            }
        }

        addressLine1EditText = view.findViewById<EditText>(R.id.addressLine1EditText).apply {
            // Assigning filters replaces the view's whole filter array. The filter drops an
            // insertion only when the entire inserted text occurs inside its character string, so
            // one typed listed character is removed; returning null keeps the insertion as typed.
            filters = arrayOf(specialCharFilter)
            attachAddressClickListener()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { presenter.updateAddressLine1(it.toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        addressLine2EditText = view.findViewById<EditText>(R.id.addressLine2EditText).apply {
            filters = arrayOf(specialCharFilter)
            attachAddressClickListener()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { presenter.updateAddressLine2(it.toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        postcodeLayout = view.findViewById(R.id.postcodeLayout)
        // Uses the default click handler: for a non-Australian address it requests focus so the
        // user can type, instead of opening a search.
        postcodeEditText = view.findViewById<EditText>(R.id.postcodeEditText).apply {
            filters = arrayOf(specialCharFilter)
            attachDefaultClickListener()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { presenter.updatePostcode(it.toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        suburbEditText = view.findViewById<EditText>(R.id.suburbEditText).apply {
            filters = arrayOf(specialCharFilter)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { presenter.updateSuburb(it.toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Returning true consumes every touch, so the view never places the cursor or takes
            // focus on its own, hence the manual setSelection and, on the non-DOWN events such as
            // ACTION_UP, the explicit requestFocus and showKeyboard. On ACTION_DOWN for an
            // Australian address: cleared opens the suburb search, otherwise the full address
            // search. For a non-Australian address, DOWN does nothing and the following UP focuses
            // the field.
            setOnTouchListener { _, event ->
                setPickerVisible(false)
                suburbEditText.setSelection(suburbEditText.text?.length ?: 0)
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (presenter.isAustralian()) {
                        if (presenter.isAddressCleared()) {
                            KeyboardHelper.hideKeyboardFromActivity(requireActivity())
                            openSuburbSearch()
                        } else {
                            openAddressSearch()
                        }
                    }
                } else {
                    suburbEditText.requestFocus()
                    KeyboardHelper.showKeyboard(suburbEditText)
                }
                true
            }
        }
        stateLayout = view.findViewById(R.id.stateLayout)
        stateEditText = view.findViewById<EditText>(R.id.stateEditText).apply {
            attachDefaultClickListener()
        }

        itemPickerHeaderLayout = view.findViewById(R.id.itemPickerHeaderLayout)
        itemPickerWheelContainerLayout = view.findViewById(R.id.itemPickerWheelContainerLayout)
        itemPickerWheel = view.findViewById(R.id.itemPickerWheel)
        itemPickerTitleTextView = view.findViewById(R.id.itemPickerTitleTextView)
        // Done only hides the overlay; the wheel listener has already applied each selection as it
        // changed.
        view.findViewById<Button>(R.id.itemPickerDoneButton).setOnClickListener { setPickerVisible(false) }

        // The disclaimer is HTML fetched by path from GeneralKentikoHelper; a null value leaves
        // the text empty.
        view.findViewById<MaterialTextView>(R.id.beneficiariesDisclaimerTextView).text =
            GeneralKentikoHelper.getInstance().getValue(ApiEndpoints.beneficiariesDisclaimerPath)
                ?.let { html -> HtmlTextFormatter.toSpanned(html) } ?: ""

        saveButton = view.findViewById<CircularProgressButton>(R.id.saveButton).apply {
            // In CircularProgressButton, a progress value of 1 to 99 shows the spinning state, -1
            // the error state and 0 the idle state, which is how save progress and failure are
            // shown below.
            isIndeterminateProgressMode = true
            setOnClickListener {
                // A failed validation leaves the screen as it is; no save or navigation happens.
                if (presenter.validateForm()) {
                    if (presenter.isEditing()) {
                        presenter.getFormModel().trackEditNonBindingSave()
                        progress = 50
                        presenter.saveBeneficiary()
                    } else {
                        // Store all data collected on this screen for later use
                        presenter.getFormModel().trackAddNonBindingSave()
                        // The draft is stored before navigating so the percentage screen finds it
                        // already set.
                        BeneficiaryState.draftContainer = presenter.buildBeneficiariesContainer()
                        // If all checks are passed, navigate to BeneficiaryPercentageFragment
                        navigateToPercentage()
                    }
                }
            }
        }

        // Bound last, after every lateinit view is assigned, so a refreshView callback can safely
        // redraw all fields.
        presenter.bindView(this)
    }

    override fun refreshView() {
        refreshFields()
    }

    override fun showAddressSearch() {
        openAddressSearch()
    }

    /**
     * Pops back to the beneficiaries list, keeping it, before opening the view screen, so Back
     * from the view screen returns to the list rather than to this editor. FROM_EDIT_COMPLETE
     * tells the view screen it was reached from a finished edit.
     */
    override fun onSaveSucceeded() {
        findNavController().popBackStack(R.id.beneficiariesFragment, false)
        findNavController().navigate(R.id.viewBeneficiaryFragment, Bundle().apply {
            putInt("SEQUENCE_ID", presenter.updatedBeneficiary.sequence)
            putBoolean("FROM_EDIT_COMPLETE", true)
        })
    }

    /**
     * Nothing is shown when detached. After the user dismisses the alert, the button shows its
     * error state for 1000 ms and then returns to idle so Save can be tapped again.
     */
    override fun onSaveFailed() {
        activity?.let { activity ->
            DialogHelper.showMessageOkAlert(activity, ConfigManager.getInstance().getErrorMessage("Server1"), object : DialogHelper.ItemClickListener {
                override fun onItemClick(o: Any?, position: Int) {
                    saveButton.run {
                        progress = -1
                        postDelayed({ progress = 0 }, 1000)
                    }
                }
            })
        }
    }

    /**
     * Android delivers this before onResume, so the refreshFields call in onResume redraws
     * whatever the presenter changed here. A result that is null or lacks the expected extra is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                // The address and suburb results share the EXTRA_ADDRESS key but are read as
                // different Parcelable types, told apart by request code.
                REQUEST_ADDRESS_SEARCH -> data?.getParcelableExtra<AddressSearchData>("EXTRA_ADDRESS")?.let {
                    presenter.applyAddressSearchResult(it)
                }

                REQUEST_SUBURB_SEARCH -> data?.getParcelableExtra<SuburbData>("EXTRA_ADDRESS")?.let {
                    presenter.onSuburbSelected(it)
                }

                REQUEST_OVERSEAS_SEARCH -> data?.getParcelableExtra<Country>("SELECTED_COUNTRY")?.let {
                    presenter.onCountrySelected(it)
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_ADDRESS_SEARCH) {
            // Cancelling the address search marks the address cleared, which makes the address
            // fields typeable and sends suburb taps to the suburb search instead of the address
            // search.
            presenter.setAddressCleared(true)
        }
    }

    /**
     * Redraws the whole form from presenter state. Each setText fires the field's watcher and
     * pushes the same value back to the presenter.
     */
    private fun refreshFields() {
        searchImageView.visibility = presenter.getAddressClearedVisibility()
        titleEditText.setText(presenter.getTitleDescription())
        givenNameEditText.setText(presenter.getGivenNames())
        surnameEditText.setText(presenter.getSurname())
        dobEditText.setText(presenter.getFormattedBirthDate())
        relationshipEditText.setText(presenter.getRelationshipDescription())
        countryEditText.setText(presenter.getCountryName())
        stateLayout.visibility = presenter.getSuburbVisibility()
        // Replaces the postcode layout params on every refresh with whatever the presenter builds
        // for the current address type.
        postcodeLayout.layoutParams = presenter.createLayoutParams()
        // True for any non-Australian address, or an Australian one whose search was cleared. For
        // an Australian address not yet cleared it is false, so the address fields cannot take
        // focus and taps only open the search.
        val enteredAddress = !presenter.isAustralian() || presenter.isAddressCleared()
        maleCheckBox.run {
            isChecked = presenter.isMale()
            // Both gender boxes accept taps only while the presenter reports gender unset.
            isClickable = presenter.isGenderUnset()
        }
        femaleCheckBox.run {
            isChecked = presenter.isFemale()
            isClickable = presenter.isGenderUnset()
        }
        addressLine1EditText.run {
            setText(presenter.getAddressLine1())
            isFocusable = enteredAddress
            isFocusableInTouchMode = enteredAddress
        }
        addressLine2EditText.run {
            setText(presenter.getAddressLine2())
            isFocusable = enteredAddress
            isFocusableInTouchMode = enteredAddress
        }
        suburbEditText.run {
            setText(presenter.getSuburb())
            isFocusable = enteredAddress
            isFocusableInTouchMode = enteredAddress
        }
        postcodeEditText.run {
            setText(presenter.getPostCode())
            isFocusable = enteredAddress
            isFocusableInTouchMode = enteredAddress
            // Postcode and state use two different presenter checks: isOverseasAddress for
            // postcode, isOverseasCountry for state.
            isEnabled = presenter.isOverseasAddress()
        }
        stateEditText.run {
            setText(presenter.getState())
            isFocusable = enteredAddress
            isFocusableInTouchMode = enteredAddress
            isEnabled = presenter.isOverseasCountry()
        }
    }

    /**
     * Used for both address lines: closes the picker, moves the cursor to the end, and for an
     * Australian address that is not cleared opens the address search. Otherwise the tap does
     * nothing further and normal focus handling applies.
     */
    private fun EditText.attachAddressClickListener() {
        setOnClickListener {
            setPickerVisible(false)
            // Set cursor to the end
            this@attachAddressClickListener.setSelection(this@attachAddressClickListener.text.length)
            if (presenter.isAustralian()) {
                if (!presenter.isAddressCleared()) {
                    openAddressSearch()
                }
            }
        }
    }

    /**
     * Unlike the address-line handler, this one leaves the picker as it is and explicitly requests
     * focus for a non-Australian address.
     */
    private fun EditText.attachDefaultClickListener() {
        setOnClickListener {
            // Set cursor to the end
            this@attachDefaultClickListener.setSelection(this@attachDefaultClickListener.text.length)
            if (presenter.isAustralian()) {
                if (!presenter.isAddressCleared()) {
                    openAddressSearch()
                }
            } else {
                this@attachDefaultClickListener.requestFocus()
            }
        }
    }

    /**
     * The keyboard is hidden only when showing the picker, so it does not cover the wheel; hiding
     * the picker leaves the keyboard as it is.
     */
    private fun setPickerVisible(visible: Boolean) {
        if (visible) {
            KeyboardHelper.hideKeyboard(itemPickerWheelContainerLayout)
        }
        itemPickerHeaderLayout.isVisible = visible
        itemPickerWheelContainerLayout.isVisible = visible
    }

    /**
     * FROM_ADD marks the percentage screen as part of adding a beneficiary, matching the draft
     * stored in BeneficiaryState.
     */
    private fun navigateToPercentage() {
        findNavController().navigate(R.id.action_editBeneficiary_to_editBeneficiaryPercentage, Bundle().apply {
            putBoolean("FROM_ADD", true)
        })
    }

    /**
     * EXTRA_FROM_BENEFICIARY is passed to the search activity; the selected address returns under
     * REQUEST_ADDRESS_SEARCH.
     */
    private fun openAddressSearch() {
        startActivityForResult(Intent(requireContext(), AddressSearchActivity::class.java).apply { putExtra("EXTRA_FROM_BENEFICIARY", true) }, REQUEST_ADDRESS_SEARCH)
    }

    private fun openSuburbSearch() {
        startActivityForResult(Intent(requireContext(), SuburbSearchActivity::class.java), REQUEST_SUBURB_SEARCH)
    }

    private fun openCountrySearch() {
        startActivityForResult(Intent(requireContext(), SelectCountryActivity::class.java), REQUEST_OVERSEAS_SEARCH)
    }

    /**
     * The dialog starts from the presenter's current birth date. The callback's year, month and
     * day arguments are reordered to day, month and year for onBirthDateSelected.
     */
    private fun showDatePicker() {
        DatePickerFragment.newInstance(presenter.getBirthDateCalendar(), false).apply {
            this.setOnDateSetListener { _, year, month, dayOfMonth -> presenter.onBirthDateSelected(dayOfMonth, month, year) }
        }.showDialog(childFragmentManager)
    }

    /**
     * The wheel is shared with the relationship picker, so its data, selection and listener are
     * replaced every time it opens, and only the latest picker's handler receives selections.
     */
    private fun showTitlePicker() {
        itemPickerTitleTextView.text = getString(R.string.beneficiaries_title)
        itemPickerWheel.run {
            data = presenter.getTitleOptions()
            selectedItemPosition = presenter.getTitleIndex()
            this.setOnItemSelectedListener { _, _, position -> presenter.onTitleSelected(position) }
        }
        setPickerVisible(true)
    }

    /**
     * Same shared-wheel steps as the title picker, using relationship data; the selected position
     * goes to onRelationshipSelected.
     */
    private fun showRelationshipPicker() {
        itemPickerTitleTextView.text = getString(R.string.beneficiaries_relationship)
        itemPickerWheel.run {
            data = presenter.getRelationshipDescriptions()
            selectedItemPosition = presenter.getRelationshipIndex()
            this.setOnItemSelectedListener { _, _, position -> presenter.onRelationshipSelected(position) }
        }
        setPickerVisible(true)
    }

    /**
     * These request codes only need to be distinct from one another, because onActivityResult
     * tells results apart by matching them.
     */
    companion object {

        private const val REQUEST_ADDRESS_SEARCH = 234

        private const val REQUEST_OVERSEAS_SEARCH = 123

        private const val REQUEST_SUBURB_SEARCH = 567
    }
}
