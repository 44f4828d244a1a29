/*
 * Timestamp row shown only while on screen, with the relative-timestamp toggle off, and for
 * timestamps from today or yesterday. refresh re-formats the text and content description. The
 * refresh delay is the time left until one day after the timestamp.
 */
package com.evdedex.infra.messaging_ui.viewholders

import android.view.View
import com.evdedex.infra.configuration.FeatureToggles
import com.evdedex.infra.messaging_ui.FeatureFlags
import com.evdedex.infra.messaging_ui.uicomponents.list.format.TimestampFormatter
import com.evdedex.infra.ui.chat.list.viewholders.BaseTimedViewHolder
import com.evdedex.infra.utils.DateUtils
import java.util.concurrent.TimeUnit

class TimestampViewHolder(view: View) : BaseTimedViewHolder(view) {

    companion object {
        private val oneDayMillis = TimeUnit.DAYS.toMillis(1)
    }

    override fun isTimestampVisible(): Boolean {
        val isRelativeTimestampDisabled = FeatureToggles.isEnabled(FeatureFlags.disable_relative_timestamp)

        // Shown only for messages from today or yesterday
        val isDayChanged = DateUtils.isToday(timestamp) || DateUtils.isYesterday(timestamp)
        return isVisibleOnScreen() && !isRelativeTimestampDisabled && isDayChanged
    }

    override fun updateTimestamp() {
        val formatted = TimestampFormatter.format(itemView.context, timestamp)
        setTimestampText(formatted)
        setDescription(formatted)
    }

    override fun getRefreshDelay(): Long =
        getRemainingMillis()

    override fun refresh() {
        updateTimestamp()
    }

    override fun setDescription(description: String?) {
        itemView.contentDescription = description
    }

    /**
     * E.g. timestamp yesterday 10:00 with now 09:00 today gives one hour; it turns negative once
     * more than a day has passed.
     */
    fun getRemainingMillis() = timestamp + oneDayMillis - System.currentTimeMillis()
}
