/*
 * Shows a bottom-sheet dialog on an inflated view binding, with title, subtitle, description,
 * status and negative-button texts set through its setters. Clicking the negative button dismisses
 * the dialog and then reports onNegativeButton to the callback given at construction.
 */
package biometric

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import rest.com.rest.R
import biometric.dialog.databinding.BiometricDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class BiometricDialog(context: Context, biometricCallback: BiometricCallback) :
    BottomSheetDialog(context, R.style.BottomSheetDialogTheme), View.OnClickListener {

    private var callback: BiometricCallback? = biometricCallback
    /**
     * Inflated from the dialog's own context when the property is initialized, which happens
     * before init runs, so initViews can already use it.
     */
    private val binding: BiometricDialogBinding = BiometricDialogBinding.inflate(LayoutInflater.from(getContext()))

    init {
        initViews()
    }

    private fun initViews() {
        setContentView(binding.root)
        binding.negativeButton.setOnClickListener(this)
    }

    fun setNegativeButtonText(text: String?) {
        binding.negativeButton.text = text
    }

    /**
     * Set title text.
     * @param title title string
     */
    fun setTitleText(title: String?) {
        binding.titleText.text = title
    }

    /**
     * Set description text.
     * @param description description string
     */
    fun setDescriptionText(description: String?) {
        binding.descriptionText.text = description
    }

    /**
     * Set subtitle text.
     * @param subtitle subtitle String
     */
    fun setSubtitleText(subtitle: String?) {
        binding.subtitleText.text = subtitle
    }

    /**
     * Set status text.
     * @param status status String
     */
    fun setStatusText(status: String?) {
        binding.statusText.text = status
    }

    override fun onClick(view: View) {
        // Dismisses before notifying, so the sheet is already closing when the callback runs. Only
        // the negative button has this listener registered, so only its clicks reach here.
        dismiss()
        callback?.onNegativeButton()
    }
}
