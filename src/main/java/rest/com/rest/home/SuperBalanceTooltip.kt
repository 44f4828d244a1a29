/*
 * Supplies the super balance tooltip's title resource and body text, with the body looked up by
 * key from the shared GeneralKentikoHelper instance.
 */
package rest.com.rest.home

import android.os.Bundle
import rest.com.rest.R
import rest.com.rest.api.GeneralKentikoHelper

class SuperBalanceTooltip {

    private var arguments: Bundle? = null

    private val kentikoHelper = GeneralKentikoHelper.getInstance()

    constructor(arguments: Bundle?) {
        this.arguments = arguments
    }

    val tooltipBody: String
        get() {
            // Looked up again on each access; a null lookup yields an empty body.
            return kentikoHelper.getValue("/current_balance_tooltip_body_copy") ?: ""
        }

    val title: Int
        get() { return R.string.your_current_balance
        }
}
