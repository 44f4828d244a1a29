/*
 * Card colours, each holding a string resource id that label turns into text.
 */
package rest.com.rest.supermatch.network.model

import rest.com.rest.R
import rest.com.rest.RestApplication

enum class MedicareCardColor(val stringRes: Int) {
    GREEN(R.string.green),
    YELLOW(R.string.yellow),
    BLUE(R.string.blue);

    /**
     * Looked up on every read, never cached.
     */
    val label: String get() = with(RestApplication.instance.applicationContext) {
        getString(stringRes)
    }
}
