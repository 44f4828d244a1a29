/*
 * Menu row with a title, an optional subtitle and a switch. Its Checkable methods all delegate to
 * the inner switch, so the checked state lives there and not in this view. XML attributes give the
 * initial title and subtitle, and setEnabled passes the enabled flag to all three children.
 */
package rest.com.rest.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import rest.com.rest.StyleableIds
import rest.com.rest.databinding.ItemTextSwitchBinding

class MenuItemSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Checkable {

    private val binding: ItemTextSwitchBinding

    init {
        binding = ItemTextSwitchBinding.inflateInto(LayoutInflater.from(context), this)
        attrs?.let { attributeSet ->
            with(context.obtainStyledAttributes(attributeSet, StyleableIds.MenuItemSwitchView, defStyle, 0)) {
                // Index 1 is the title and index 0 is the subtitle.
                binding.switchTitle.text = getString(1)
                setSubtitle(getString(0))
                recycle()
            }
        }
    }

    override fun isChecked(): Boolean {
        return binding.itemSwitch.isChecked
    }

    private fun setSubtitle(subtitle: String?) {
        // A null or empty value, for example when the XML attribute is absent, removes the
        // subtitle with GONE.
        if (subtitle.isNullOrEmpty()) {
            binding.switchSubtitle.visibility = View.GONE
        } else {
            binding.switchSubtitle.visibility = View.VISIBLE
            binding.switchSubtitle.text = subtitle
        }
    }

    override fun setChecked(checked: Boolean) {
        binding.itemSwitch.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchTitle.isEnabled = enabled
        binding.switchSubtitle.isEnabled = enabled
        binding.itemSwitch.isEnabled = enabled
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // The listener fires for toggle and setChecked as well as for taps, because each of them
        // changes the inner switch.
        binding.itemSwitch.setOnCheckedChangeListener(listener)
    }

    fun setTitle(@StringRes stringResId: Int) {
        binding.switchTitle.setText(stringResId)
    }

    override fun toggle() {
        binding.itemSwitch.toggle()
    }

    fun setSubtitle(@StringRes stringResId: Int) {
        // Resolves the resource and goes through the nullable overload, so an empty string
        // resource also hides the subtitle.
        setSubtitle(context.getString(stringResId))
    }
}
