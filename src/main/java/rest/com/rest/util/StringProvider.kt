/*
 * Declares lookups for string resources and formatted strings, plus a title and a subtitle, for
 * implementers to supply.
 */
package rest.com.rest.util

import androidx.annotation.StringRes

public interface StringProvider {
    fun getString(@StringRes resourceId: Int): String
    fun getFormattedString(@StringRes resourceId: Int, varargs: Any): String

    fun getTitle(): String
    fun getSubtitle(): String
}
