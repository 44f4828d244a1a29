/*
 * Dialog click listener that leaves the current screen by triggering the activity's back press,
 * whatever item was clicked.
 */
package rest.com.rest.account.tfn

import androidx.fragment.app.FragmentActivity
import rest.com.rest.util.DialogHelper

class BackPressOnClick(private val activity: FragmentActivity) : DialogHelper.ItemClickListener {
    override fun onItemClick(o: Any?, position: Int) {
        activity.onBackPressed()
    }
}
