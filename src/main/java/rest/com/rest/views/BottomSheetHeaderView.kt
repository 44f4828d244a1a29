/*
 * Builds a bottom-sheet header from view_bottom_sheet_header, holding a title, a cancel text and a
 * close button. XML attributes set the initial title and whether each control is shown. After
 * that, callers can change the title by string resource and attach click callbacks to the cancel
 * text and close button; each new callback replaces any earlier one on that control.
 */
package rest.com.rest.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.StyleableIds
import rest.com.rest.util.extensions.makeInvisible
import rest.com.rest.util.extensions.show

class BottomSheetHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val cancelText: MaterialTextView
    private val closeButton: AppCompatImageButton
    private val titleText: MaterialTextView

    init {
        inflate(context, R.layout.view_bottom_sheet_header, this)
        cancelText = findViewById(R.id.cancelTextView)
        closeButton = findViewById(R.id.closeBtn)
        titleText = findViewById(R.id.bottomSheetTitle)
        // Attributes are read only when the view is inflated from XML, so a view built in code
        // keeps the title and visibility given by the layout file.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, StyleableIds.BottomSheetHeaderView, defStyle, 0)?.apply {
                // Index 0 is the title; if it is missing, getString returns null and the title
                // becomes empty instead.
                titleText.text = getString(0) ?: ""
                if (getBoolean(1, false)) {
                    cancelText.show()
                } else {
                    cancelText.makeInvisible()
                }
                if (getBoolean(2, false)) {
                    closeButton.show()
                } else {
                    closeButton.makeInvisible()
                }
                recycle()
            }
        }
    }

    fun setTitle(@StringRes titleResId: Int) {
        titleText.setText(titleResId)
    }

    fun setOnCancelListener(onCancel: () -> Unit) {
        cancelText.setOnClickListener {
            onCancel.invoke()
        }
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        closeButton.setOnClickListener {
            onClose.invoke()
        }
    }
}
