/*
 * Binds the support card. Each of four badges is shown or hidden by asking the item's listener for
 * the visibility of a fixed key. Each of four rows forwards its click to the matching listener
 * method. Views are looked up once when the holder is built, and bind only sets state. A recycled
 * holder therefore gets fresh badge visibility and click handlers for its new item.
 */
package rest.com.rest.menu

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import rest.com.rest.databinding.ItemMenuSupportBinding

class SupportViewHolder(itemViewBinding: ItemMenuSupportBinding) : MenuViewHolder(itemViewBinding.root) {

    private val callUsLayout: LinearLayout = itemViewBinding.callUsLayout
    private val productDisclosureLayout: LinearLayout = itemViewBinding.productDisclosureLayout
    private val termsConditionLayout: LinearLayout = itemViewBinding.termsConditionLayout
    private val settingsLayout: LinearLayout = itemViewBinding.settingsLayout

    /**
     * Each badge binding is an included layout whose root is the TextView itself.
     */
    private val callBadge: TextView = itemViewBinding.callBadge.root
    private val pdsBadge: TextView = itemViewBinding.pdsBadge.root
    private val termsConditionsBadge: TextView = itemViewBinding.termsConditionsBadge.root
    private val settingsBadge: TextView = itemViewBinding.settingsBadge.root

    /**
     * Setting the click listeners on every bind replaces any lambda that still captures a
     * previously bound item.
     */
    fun bind(item: SupportCardItem) {
        callBadge.visibility = item.listener.getVisibility("/call_us")
        pdsBadge.visibility = item.listener.getVisibility("/pds")
        termsConditionsBadge.visibility = item.listener.getVisibility("/terms_conditions")
        settingsBadge.visibility = item.listener.getVisibility("/security_settings")

        callUsLayout.setOnClickListener { bindHelpClick(item, it) }
        productDisclosureLayout.setOnClickListener { bindProductDisclosureClick(item, it) }
        termsConditionLayout.setOnClickListener { bindTermsClick(item, it) }
        settingsLayout.setOnClickListener { bindSettingsClick(item, it) }
    }

    private fun bindHelpClick(item: SupportCardItem, view: View) {
        item.listener.onHelpClicked()
    }

    private fun bindProductDisclosureClick(item: SupportCardItem, view: View) {
        item.listener.onProductDisclosureClicked()
    }

    private fun bindTermsClick(item: SupportCardItem, view: View) {
        item.listener.onTermsClicked()
    }

    private fun bindSettingsClick(item: SupportCardItem, view: View) {
        item.listener.onSettingsClicked()
    }

}
