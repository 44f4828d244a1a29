/*
 * Models the date range that transactions are filtered by: three fixed singleton periods plus a
 * custom range held as two nullable calendars. Each variant supplies start and end dates, a
 * display label and a view id resource, so a filter maps to one button id. Singletons parcel a
 * single marker int and unparcel to the same instance, while Custom writes and reads its two
 * calendars in the same order. LastTwelveMonths is the default and is the only variant isSelected
 * reports as not selected.
 */
package rest.com.rest.transactions.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.IdRes

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import rest.com.rest.R
import rest.com.rest.util.extensions.FinancialYear
import rest.com.rest.util.extensions.formatCalendar
import rest.com.rest.util.extensions.formatDate

sealed class PeriodFilter : TransactionFilter() {

    companion object {

        /**
         * Labels for the three singletons; Custom builds its label from its own dates instead.
         */
        const val LAST_TWELVE_MONTHS = "Last 12 months"
        const val THIS_FINANCIAL_YEAR = "This financial year"
        const val LAST_FINANCIAL_YEAR = "Last financial year"

        @IdRes
        const val customIdRes: Int = R.id.customPeriodBtn

        @IdRes
        const val currentFinancialYearRes: Int = R.id.currentFinancialYearBtn

        @IdRes
        const val lastFinancialYearRes: Int = R.id.lastFinancialYearBtn

        @IdRes
        const val lastTwelveMonthsRes: Int = R.id.lastTwelveMonthsBtn

        /**
         * Must stay in step with isSelected, which treats exactly this variant as the unselected
         * state.
         */
        fun default(): PeriodFilter {
            return LastTwelveMonths
        }
    }

    /**
     * Singletons compute their dates in getters on each access, so a period ending at the current
     * instant moves forward with the clock.
     */
    abstract val startDate: Date
    abstract val endDate: Date
    abstract val label: String

    @get:IdRes
    abstract val selectedId: Int

    /**
     * Goes through startDate, which throws for an unset Custom, so Custom overrides both
     * formatters to return an empty string.
     */
    open fun getStart(format: String): String = startDate.formatDate(format)
    open fun getEnd(format: String): String = endDate.formatDate(format)

    // True when a period other than the default one is chosen
    fun isSelected(): Boolean = this !is LastTwelveMonths

    /**
     * Starts at the calendar from FinancialYear.getPreviousYearCalendar and ends at the current
     * instant.
     */
    object LastTwelveMonths : PeriodFilter(), Parcelable {

        override val startDate: Date
            get() = FinancialYear.getPreviousYearCalendar().time

        override val endDate: Date
            get() = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney")).time

        override val label: String
            get() = LAST_TWELVE_MONTHS

        override val selectedId: Int
            get() = lastTwelveMonthsRes

        override fun describeContents() = 0

        // A singleton carries no state; a marker value is written instead
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int carries no meaning; createFromParcel reads it back so the read and write
            // sides consume the same amount of data.
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastTwelveMonths> {
            override fun createFromParcel(parcel: Parcel): LastTwelveMonths {
                // The value is discarded and the singleton itself is returned, keeping identity
                // checks such as isSelected working after unparceling.
                parcel.readInt()
                return LastTwelveMonths
            }

            override fun newArray(size: Int) = arrayOfNulls<LastTwelveMonths?>(size)
        }
    }

    /**
     * Starts at the FinancialYear start date and ends at the current instant.
     */
    object CurrentFinancialYear : PeriodFilter(), Parcelable {

        override val startDate: Date
            get() = FinancialYear.getFinancialYearStartDate().time

        override val endDate: Date
            get() = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney")).time

        override val label: String
            get() = THIS_FINANCIAL_YEAR

        override val selectedId: Int
            get() = currentFinancialYearRes

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentFinancialYear> {
            override fun createFromParcel(parcel: Parcel): CurrentFinancialYear {
                parcel.readInt()
                return CurrentFinancialYear
            }

            override fun newArray(size: Int) = arrayOfNulls<CurrentFinancialYear?>(size)
        }
    }

    /**
     * Both ends come from FinancialYear helpers, so neither depends on the clock read here.
     */
    object LastFinancialYear : PeriodFilter(), Parcelable {

        override val startDate: Date
            get() = FinancialYear.getPreviousFinancialYearStartDate().time

        override val endDate: Date
            get() = FinancialYear.getFinancialYearEndDate().time

        override val label: String
            get() = LAST_FINANCIAL_YEAR

        override val selectedId: Int
            get() = lastFinancialYearRes

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastFinancialYear> {
            override fun createFromParcel(parcel: Parcel): LastFinancialYear {
                parcel.readInt()
                return LastFinancialYear
            }

            override fun newArray(size: Int) = arrayOfNulls<LastFinancialYear?>(size)
        }
    }

    /**
     * Either calendar may be null while a range is only partly chosen; isValid reports whether
     * both are set.
     */
    data class Custom(val start: Calendar?, val end: Calendar?) : PeriodFilter(),
                                                                 Parcelable {

        /**
         * Throws when start is null, so callers need isValid to be true before reading startDate
         * or endDate.
         */
        override val startDate: Date
            get() = start?.time ?: throw RuntimeException("Custom start date not set")

        override val endDate: Date
            get() = end?.time ?: throw RuntimeException("Custom end date not set")

        /**
         * Uses the non-throwing getStart and getEnd, so with only start set the label is the
         * formatted start followed by " - " and nothing after it.
         */
        override val label: String
            get() = "${getStart("dd/MM/yyyy")} - ${getEnd("dd/MM/yyyy")}"

        override val selectedId: Int
            get() = customIdRes

        fun isValid(): Boolean {
            return start != null && end != null
        }

        override fun getEnd(format: String): String = end?.formatCalendar(format) ?: ""

        override fun getStart(format: String): String = start?.formatCalendar(format) ?: ""

        override fun describeContents(): Int = 0

        /**
         * start is written before end; CREATOR reads them back in that same order, and null
         * calendars round-trip as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(start)
            parcel.writeSerializable(end)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel) = Custom(
                        parcel.readSerializable() as Calendar?,
                        parcel.readSerializable() as Calendar?
                )

                override fun newArray(size: Int) = arrayOfNulls<Custom?>(size)
            }
        }

    }
}
