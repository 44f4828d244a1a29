/*
 * Serves StringProvider from an Android Context: resource lookups go to the context, the title
 * comes from getOrCreateUdid and the subtitle from getDeviceType.
 */
package rest.com.rest.util

import android.content.Context
import rest.com.rest.util.extensions.getDeviceType
import rest.com.rest.util.extensions.getOrCreateUdid

class ContextStringProvider(private val context: Context) : StringProvider {
    override fun getString(resId: Int): String = context.getString(resId)

    /**
     * args is passed as one vararg element, so it fills only the first placeholder.
     */
    override fun getFormattedString(resId: Int, args: Any): String =
        context.getString(resId, args)

    override fun getTitle(): String = context.getOrCreateUdid()
    override fun getSubtitle(): String = context.getDeviceType()
}
