/*
 * Lets a member edit phone numbers, email, and postal and residential addresses, acting as the
 * view half of AccountAddressPresenter, which holds all the data. Once the views are bound in
 * onViewCreated, text watchers push every edit into the presenter, and click handlers open
 * address, suburb or country search activities. Their results come back through onActivityResult
 * into the presenter, which can call refreshAddressFields to repaint. onResume repaints every
 * field from the presenter, so views must be bound before it runs. Saving goes button, then
 * presenter.save, then onSaveSuccess, showValidationError or showServerError, with setLoading
 * driving the button's spinner.
 */
package rest.com.rest.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.address.AddressSearchActivity
import rest.com.rest.address.country.SelectCountryActivity
import rest.com.rest.address.suburb.SuburbSearchActivity
import rest.com.rest.network.model.address.AddressSearchData
import rest.com.rest.network.model.address.SuburbData
import rest.com.rest.network.model.member.Country
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.KeyboardHelper
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.setPreviousResult

class EditContactDetailsFragment : Fragment(), AccountAddressPresenter.AddressEditView {

    /**
     * Created on first use and given this fragment as its view. The input filters also reach it,
     * so whichever runs first creates it.
     */
    private val presenter: AccountAddressPresenter by lazy { AccountAddressPresenter(this) }

    /**
     * Read only in onViewCreated, and only for the fromBeneficiary flag.
     */
    val args: EditContactArgs? by navArgs<EditContactArgs>()

    /**
     * Stays null until the first onViewCreated and then keeps its value while the view is
     * destroyed and rebuilt. onSaveSuccess uses it to pick between popping the nav stack and a
     * plain back press.
     */
    private var popBackOnSave: Boolean? = null

    /**
     * All of these lateinit views are bound in onViewCreated; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mobileNumberEditText: EditText
    lateinit var homeEditText: EditText
    lateinit var emailEditText: EditText
    lateinit var addressLine1EditText: EditText
    lateinit var addressLine2EditText: EditText
    lateinit var suburbEditText: EditText
    lateinit var stateEditText: EditText
    lateinit var postcodeEditText: EditText
    lateinit var countryEditText: TextView
    lateinit var addressLine1ResidentialEditText: EditText
    lateinit var addressLine2ResidentialEditText: EditText
    lateinit var suburbResidentialEditText: EditText
    lateinit var stateResidentialEditText: EditText
    lateinit var postcodeResidentialEditText: EditText
    lateinit var countryResidentialEditText: TextView
    /**
     * Serves as the save button; setLoading puts its progress at 50 while busy or 0 when idle, and
     * onSaveSuccess puts it at 100.
     */
    lateinit var checkNumberButton : CircularProgressButton
    lateinit var searchIcon : ImageView
    lateinit var searchIconResidential : ImageView
    lateinit var stateFloat : View
    lateinit var stateResidentialFloat : View
    lateinit var checkBoxSame : CheckBox

    /**
     * Vets each inserted chunk as a whole. If the presenter flags it, returning an empty string
     * drops the entire chunk, so a pasted string loses all its text, not just the flagged
     * characters.
     */
    private val textFilter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && presenter.containsSpecialChars(source)) {
            ""
        } else {
            // Null tells the framework to keep the input unchanged.
            null
        }
    }

    /**
     * Same shape as textFilter, but with the presenter's invalid-character check; only the mobile
     * field uses it.
     */
    private val numberFilter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && presenter.containsInvalidChars(source)) {
            ""
        } else {
            null
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the views are looked up afterwards in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_edit_contact_layout, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so presenter changes made while a search activity
        // was on top show up here.
        updateFields()
    }

    /**
     * Copies every value from the presenter into its field and sets per-country focus, enabled
     * state and visibility. Because the text watchers are already attached, each setText fires
     * onTextChanged, and the same value is written back into the presenter.
     */
    private fun updateFields() {
        mobileNumberEditText.setText(presenter.getMobileNumber())
        homeEditText.setText(presenter.getPhoneNumber())
        emailEditText.setText(presenter.getEmail())

        addressLine1EditText.setText(presenter.getPostalAddressLine1())
        // A field that cannot take focus in touch mode gets no cursor on tap, so the tap goes
        // straight to its click listener, which may open a search screen instead.
        addressLine1EditText.isFocusable = presenter.showPostalCountry()
        addressLine1EditText.isFocusableInTouchMode = presenter.showPostalCountry()

        addressLine2EditText.setText(presenter.getPostalAddressLine2())
        addressLine2EditText.isFocusable = presenter.showPostalCountry()
        addressLine2EditText.isFocusableInTouchMode = presenter.showPostalCountry()

        suburbEditText.setText(presenter.getPostalSuburb())
        suburbEditText.isFocusable = presenter.showPostalCountry()
        // Touch focus for the postal suburb follows the not-Australia check, so for an Australian
        // address a tap reaches setupSuburbFieldClick and opens suburb search.
        suburbEditText.isFocusableInTouchMode = presenter.isPostalNotAu()

        stateEditText.setText(presenter.getPostalState())
        stateEditText.isEnabled = presenter.isForeignCountry(true)
        stateEditText.isFocusable = presenter.showPostalCountry()
        // The presenter decides, by country, whether the view wrapping the state field shows.
        stateFloat.visibility = presenter.getAuCountryVisibility(true)

        postcodeEditText.setText(presenter.getPostalPostCode())
        postcodeEditText.isEnabled = presenter.isNotAu(true)
        postcodeEditText.isFocusable = presenter.showPostalCountry()
        postcodeEditText.isFocusableInTouchMode = presenter.showPostalCountry()

        countryEditText.setText(presenter.getPostalCountryName())
        // Changing the checked state here fires the checkbox listener from onViewCreated, which
        // calls presenter.setSameAddress; if the state is unchanged, nothing fires.
        checkBoxSame.isChecked = presenter.isSameAddress()
        // Each search icon's visibility comes from the presenter's country-override check for its
        // own address type.
        searchIcon.visibility = presenter.getCountryOverrideVisibility(true)
        searchIconResidential.visibility = presenter.getCountryOverrideVisibility(false)

        addressLine1ResidentialEditText.setText(presenter.getResidentialAddressLine1())
        // All residential fields share one colour from the presenter.
        addressLine1ResidentialEditText.setTextColor(presenter.getTextColor())
        addressLine1ResidentialEditText.isFocusable = presenter.showResidentialCountry()
        addressLine1ResidentialEditText.isFocusableInTouchMode = presenter.showResidentialCountry()

        addressLine2ResidentialEditText.setText(presenter.getResidentialAddressLine2())
        addressLine2ResidentialEditText.setTextColor(presenter.getTextColor())
        addressLine2ResidentialEditText.isFocusable = presenter.showResidentialCountry()
        addressLine2ResidentialEditText.isFocusableInTouchMode = presenter.showResidentialCountry()

        suburbResidentialEditText.setText(presenter.getResidentialSuburb())
        suburbResidentialEditText.setTextColor(presenter.getTextColor())
        // Residential suburb focus uses the not-Australia check for both focus flags, matching the
        // suburb click handling.
        suburbResidentialEditText.isFocusable = presenter.isResidentialNotAu()
        suburbResidentialEditText.isFocusableInTouchMode = presenter.isResidentialNotAu()

        stateResidentialEditText.setText(presenter.getResidentialState())
        stateResidentialEditText.setTextColor(presenter.getTextColor())
        stateResidentialEditText.isEnabled = presenter.isForeignCountry(false)
        stateResidentialEditText.isFocusableInTouchMode = presenter.showResidentialCountry()
        stateResidentialFloat.visibility = presenter.getAuCountryVisibility(false)

        postcodeResidentialEditText.setText(presenter.getResidentialPostCode())
        postcodeResidentialEditText.setTextColor(presenter.getTextColor())
        postcodeResidentialEditText.isEnabled = presenter.isNotAu(false)
        postcodeResidentialEditText.isFocusable = presenter.showResidentialCountry()
        postcodeResidentialEditText.isFocusableInTouchMode = presenter.showResidentialCountry()

        countryResidentialEditText.setText(presenter.getResidentialCountryName())
        countryResidentialEditText.setTextColor(presenter.getTextColor())
    }

    /**
     * Silences the lint warning about clickable views and accessibility.
     */
    @Suppress("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.my_contact_details, R.color.white)

        // Set only on the first view creation; a missing argument or flag counts as false.
        if (popBackOnSave == null) popBackOnSave = args?.fromBeneficiary ?: false

        mobileNumberEditText = view.findViewById(R.id.mobileNumberEditText)
        homeEditText = view.findViewById(R.id.homeEditText)
        emailEditText = view.findViewById(R.id.emailEditText)
        addressLine1EditText = view.findViewById(R.id.addressLine1EditText)
        addressLine2EditText = view.findViewById(R.id.addressLine2EditText)
        suburbEditText = view.findViewById(R.id.suburbEditText)
        stateEditText = view.findViewById(R.id.stateEditText)
        postcodeEditText = view.findViewById(R.id.postcodeEditText)
        countryEditText = view.findViewById(R.id.countryEditText)
        addressLine1ResidentialEditText = view.findViewById(R.id.addressLine1ResidentialEditText)
        addressLine2ResidentialEditText = view.findViewById(R.id.addressLine2ResidentialEditText)
        suburbResidentialEditText = view.findViewById(R.id.suburbResidentialEditText)
        stateResidentialEditText = view.findViewById(R.id.stateResidentialEditText)
        postcodeResidentialEditText = view.findViewById(R.id.postcodeResidentialEditText)
        countryResidentialEditText = view.findViewById(R.id.countryResidentialEditText)
        checkNumberButton = view.findViewById(R.id.checkNumberButton)
        searchIcon = view.findViewById(R.id.searchIcon)
        searchIconResidential = view.findViewById(R.id.searchIconResidential)
        stateFloat = view.findViewById(R.id.stateFloat)
        stateResidentialFloat = view.findViewById(R.id.stateResidentialFloat)
        checkBoxSame = view.findViewById(R.id.checkBoxSame)

        // Watchers go on before onResume's first updateFields, so the initial fill also passes
        // through them into the presenter.
        addTextWatchers()
        applyInputFilters()

        // Each field gets a click route: suburb fields use suburb rules, address lines use address
        // search, and state and postcode use the mixed rules in setupFieldClick.
        setupSuburbFieldClick(suburbEditText, true)
        setupSuburbFieldClick(suburbResidentialEditText, false)
        setupAddressFieldClick(addressLine1EditText, true)
        setupAddressFieldClick(addressLine1ResidentialEditText, false)
        setupAddressFieldClick(addressLine2EditText, true)
        setupAddressFieldClick(addressLine2ResidentialEditText, false)
        setupFieldClick(stateEditText, true)
        setupFieldClick(stateResidentialEditText, false)
        setupFieldClick(postcodeEditText, true)
        setupFieldClick(postcodeResidentialEditText, false)

        searchIcon.setOnClickListener {
            // Tapping the icon hides it and enables the state field before opening postal address
            // search.
            it.visibility = View.GONE
        stateEditText.isEnabled = true
            openAddressSearch(AddressType.POSTAL)
        }

        searchIconResidential.setOnClickListener {
            it.visibility = View.GONE
            stateResidentialEditText.isEnabled = true
            openAddressSearch(AddressType.RESIDENTIAL)
        }

        // The address type is set before the picker opens, because the country result comes back
        // in onActivityResult without saying which address it belongs to.
        countryEditText.setOnClickListener {
            presenter.setAddressType(AddressType.POSTAL)
            openCountrySearch()
        }

        countryResidentialEditText.setOnClickListener {
            // While residential mirrors postal, tapping the residential country does nothing.
            if (!presenter.isSameAddress()) {
            presenter.setAddressType(AddressType.RESIDENTIAL)
                openCountrySearch()
            }
        }
        // Indeterminate mode makes progress 50 show as a spinner rather than a fixed bar.
        checkNumberButton.setIndeterminateProgressMode(true)
        checkNumberButton.setOnClickListener {
            presenter.save()
        }

        // Fires on user taps and also on the programmatic isChecked set in updateFields.
        checkBoxSame.setOnCheckedChangeListener { _, isChecked ->
            presenter.setSameAddress(isChecked)
        }
    }

    /**
     * Taps on residential fields are ignored while the same-address box is checked, and postal
     * taps always pass. The cursor moves to the end, then address search opens only for an
     * Australian address whose country is not overridden; otherwise the tap just edits text.
     */
    private fun setupAddressFieldClick(editText: EditText, isPostal: Boolean) {
        editText.setOnClickListener {
            if (!presenter.isSameAddress() || isPostal) {
                editText.setSelection(editText.text.length)
                if (presenter.isCountryAu(isPostal) && !presenter.isCountryOverridden(isPostal)) {
                    openAddressSearch(if (isPostal) AddressType.POSTAL else AddressType.RESIDENTIAL)
                }
            }
        }
    }

    /**
     * Skips the same-address check. For Australia it hides the keyboard and opens suburb search;
     * for anything else it focuses the field and shows the keyboard so the suburb can be typed.
     */
    private fun setupSuburbFieldClick(editText: EditText, isPostal: Boolean) {

        editText.setOnClickListener {
            if (presenter.isCountryAu(isPostal)) {
                KeyboardHelper.hideKeyboard(editText)
                openSuburbSearch(if (isPostal) AddressType.POSTAL else AddressType.RESIDENTIAL)
            } else {
                editText.setSelection(editText.text.length)
                editText.requestFocus()
                KeyboardHelper.showKeyboard(editText)
            }
        }
    }

    /**
     * Used for state and postcode. Australia with no override opens full address search, Australia
     * with an override opens suburb search, and any other country gets keyboard entry. For
     * example, a postal AU field with the override on opens SuburbSearchActivity with POSTAL.
     */
    private fun setupFieldClick(editText: EditText, isPostal: Boolean) {
        editText.setOnClickListener {
            if (!presenter.isSameAddress() || isPostal) {
                editText.setSelection(editText.text.length)
                if (presenter.isCountryAu(isPostal)) {
                    if (!presenter.isCountryOverridden(isPostal)) {
                        openAddressSearch(if (isPostal) AddressType.POSTAL else AddressType.RESIDENTIAL)
                    } else {
                        openSuburbSearch(if (isPostal) AddressType.POSTAL else AddressType.RESIDENTIAL)
                    }
                } else {
                    editText.requestFocus()
                    KeyboardHelper.showKeyboard(editText)
                }
            }
        }
    }

    /**
     * Setting filters replaces whatever filters the field had before. Home phone and email get
     * none.
     */
    private fun applyInputFilters() {
        addressLine1EditText.filters = arrayOf(textFilter)
        addressLine2EditText.filters = arrayOf(textFilter)
        stateEditText.filters = arrayOf(textFilter)
        postcodeEditText.filters = arrayOf(textFilter)
        suburbEditText.filters = arrayOf(textFilter)
        addressLine2ResidentialEditText.filters = arrayOf(textFilter)
        addressLine1ResidentialEditText.filters = arrayOf(textFilter)
        stateResidentialEditText.filters = arrayOf(textFilter)
        postcodeResidentialEditText.filters = arrayOf(textFilter)
        suburbResidentialEditText.filters = arrayOf(textFilter)
        mobileNumberEditText.filters = arrayOf(numberFilter)
    }

    /**
     * Each watcher forwards the full current text on every change, with true for postal and false
     * for residential fields. The postal state uses setState's one-argument form.
     */
    private fun addTextWatchers() {
        addressLine1EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setAddressLine1(s.toString(), true)
            }

        })
        addressLine2EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setAddressLine2(s.toString(), true)
            }
        })
        suburbEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setSuburb(s.toString(), true)
            }
        })
        postcodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setPostCode(s.toString(), true)
            }
        })
        stateEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setState(s.toString())
            }
        })
        addressLine1ResidentialEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setAddressLine1(s.toString(), false)
            }

        })
        addressLine2ResidentialEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setAddressLine2(s.toString(), false)
            }
        })
        suburbResidentialEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setSuburb(s.toString(), false)
            }
        })
        postcodeResidentialEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setPostCode(s.toString(), false)
            }
        })
        stateResidentialEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setState(s.toString(), false)
            }
        })
        mobileNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setMobileNumber(s.toString())
            }
        })
        homeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setPhoneNumber(s.toString())
            }
        })
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setEmail(s.toString())
            }
        })
    }

    /**
     * The address type is stored first because the search result is applied in onActivityResult
     * without a type. With no context, such as when detached, nothing launches.
     */
    private fun openAddressSearch(addressType: AddressType) {
        presenter.setAddressType(addressType)
        context?.let { Intent(it, AddressSearchActivity::class.java) }?.also {
            startActivityForResult(it, REQUEST_ADDRESS_SEARCH)
        }
    }

    /**
     * Stores the type for the same reason as openAddressSearch, then launches suburb search under
     * its own request code.
     */
    private fun openSuburbSearch(addressType: AddressType) {
        presenter.setAddressType(addressType)
        context?.let { Intent(it, SuburbSearchActivity::class.java) }?.also {
            startActivityForResult(it, REQUEST_SUBURB_SEARCH)
        }
    }

    /**
     * Sets no address type itself; both callers set it just before calling.
     */
    private fun openCountrySearch() {
        context?.let { Intent(it, SelectCountryActivity::class.java) }?.also {
            startActivityForResult(it, REQUEST_COUNTRY_PICKER)
        }
    }

    /**
     * Clears every compound drawable on the postal suburb field; zero means no drawable on that
     * side.
     */
    override fun hideStateField() {
        suburbEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun showStateField() {
        // Puts the grey right arrow at the end of the postal suburb field only.
        suburbEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_grey, 0)
    }

    override fun showValidationError(message: String) {
        // Shown with no click listener, so the button state is left as it is.
        activity?.let { DialogHelper.showMessageOkAlert(it, message, null) }
    }

    override fun onSaveSuccess() {
        // Marks the button complete, then stores the result for the previous screen before
        // leaving.
        checkNumberButton.progress = 100

        setPreviousResult("Success")

        // From the beneficiary path, the nav stack is popped; otherwise the activity's back
        // handling runs.
        if (popBackOnSave == true) {
            findNavController().popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }

    override fun navigateTo(destinationId: Int) {
        // Lets the presenter drive navigation by destination id.
        findNavController().navigate(destinationId)
    }

    override fun showServerError(message: String) {
        // The button stays in loading state until the user taps OK, and then it resets to idle.
        activity?.let {
            DialogHelper.showMessageOkAlert(it, message, object : DialogHelper.ItemClickListener {
                override fun onItemClick(item: Any?, position: Int) {
                    setLoading(false)
                }
            })
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // 50 shows the spinner under indeterminate mode and 0 restores the idle button.
        checkNumberButton.progress = if (isLoading) 50 else 0
    }

    override fun refreshAddressFields() {
        // Called by the presenter after it changes address data, so every field and its focus
        // rules are recomputed.
        updateFields()
    }

    override fun showAddressFields() {
        // Reopens address search for whichever address type the presenter last stored.
        openAddressSearch(presenter.getAddressType())
    }

    /**
     * Dispatches on request code and reads each result from its extra key. A missing extra or null
     * data is ignored silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                when (requestCode) {
                    REQUEST_ADDRESS_SEARCH -> {
                        // Cleared on a successful search; only a cancelled address search sets it,
                        // and cancelling a suburb or country pick leaves it as it was.
                        presenter.searchCancelled = false
                        it.getParcelableExtra<AddressSearchData>("EXTRA_ADDRESS")?.also { addressSearchData ->
                            presenter.applySearchAddress(addressSearchData)
                        }
                    }
                    REQUEST_SUBURB_SEARCH -> {
                        it.getParcelableExtra<SuburbData>("EXTRA_ADDRESS")?.also { suburbData ->
                            presenter.selectSuburb(suburbData)
                        }
                    }
                    REQUEST_COUNTRY_PICKER -> {
                        it.getParcelableExtra<Country>("SELECTED_COUNTRY")?.also { country ->
                            presenter.selectCountry(country)
                        }
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_ADDRESS_SEARCH) {
            // Records that the user backed out of address search, so the presenter can react.
            presenter.searchCancelled = true
        }
    }

    /**
     * The when in onActivityResult matches on these codes, so they must stay distinct from each
     * other.
     */
    companion object {
        private const val REQUEST_ADDRESS_SEARCH = 234
        private const val REQUEST_SUBURB_SEARCH = 567
        private const val REQUEST_COUNTRY_PICKER = 123
    }
}
