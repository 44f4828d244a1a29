/*
 * Shows a calendar whose setup comes from a CalendarInitInfo extra, and returns the picked start
 * and end dates in seconds to the caller. If the extra is missing or null, it finishes with
 * RESULT_CANCELED. setupCalendar wires month and year spinners, the calendar view and two buttons
 * around one shared currentDate. Spinner picks move the calendar page, and page swipes move the
 * spinners back. The months list holds only the months allowed for currentDate's year. It is
 * rebuilt in place whenever the year changes, so the adapter that wraps it must be notified
 * afterwards.
 */
package com.evdedex.lpdatepicker

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.evdedex.lpdatepicker.calendar.models.CalendarModels
import com.evdedex.lpdatepicker.calendar.views.CalendarPageListener
import com.evdedex.lpdatepicker.calendar.views.RangeSelectionListener
import com.evdedex.lpdatepicker.databinding.DatePickerBinding
import java.util.Calendar

internal class DatePickerActivity : AppCompatActivity() {

    companion object {

    }

    private lateinit var binding: DatePickerBinding
    /**
     * The month being shown. It is assigned in setupCalendar and then replaced or mutated by both
     * spinner listeners and the page listener.
     */
    private lateinit var currentDate: Calendar
    /**
     * Seconds since the epoch. These stay null until onRangeSelected fires and are what the
     * confirm button returns.
     */
    private var startDateInSeconds: Long? = null
    private var endDateInSeconds: Long? = null
    private val years = mutableListOf<Int>()
    /**
     * Backing lists for the spinner adapters. They are cleared and refilled in place, so the
     * adapters keep pointing at the same objects.
     */
    private val months = mutableListOf<String>()
    private var dateFormat: String = ""

    private fun cancelAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Requires binding to be inflated first. Every listener it installs reads and writes
     * currentDate, months and years.
     */
    private fun setupCalendar(initInfo: CalendarInitInfo) {
        dateFormat = initInfo.dateFormat
        binding.tvHeader.text = initInfo.title
        val minDate = CalendarHelper.calendarFromMillis(initInfo.minDate)
        val maxDate = CalendarHelper.calendarFromMillis(initInfo.maxDate)

        // Clamps today into [minDate, maxDate]. For example, if today is before minDate, the
        // calendar opens on minDate's month.
        val currentTimeInMillis = Calendar.getInstance().timeInMillis
        if (currentTimeInMillis in initInfo.minDate..initInfo.maxDate) {
            currentDate = CalendarHelper.calendarFromMillis(currentTimeInMillis)
        } else if (currentTimeInMillis < initInfo.minDate) {
            currentDate = CalendarHelper.calendarFromMillis(initInfo.minDate)
        } else if (currentTimeInMillis > initInfo.maxDate) {
            currentDate = CalendarHelper.calendarFromMillis(initInfo.maxDate)
        }

        val allMonthNames = CalendarHelper.getMonthNames(this@DatePickerActivity)

        // Because months may begin after January, a spinner position is not a Calendar.MONTH
        // value. Positions are mapped through month names here and in the listener below.
        months.addAll(
            CalendarHelper.getMonthNamesInRange(
                minDate,
                maxDate,
                currentDate,
                this@DatePickerActivity
            )
        )

        val monthAdapter = ArrayAdapter(this, LayoutIds.spinnerItem, months)
        binding.spMonth.adapter = monthAdapter
        binding.spMonth.isSelected = false
        val monthIndex = months.indexOf(allMonthNames[currentDate.get(Calendar.MONTH)])
        binding.spMonth.setSelection(monthIndex, true)
        binding.spMonth.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                val monthPosition = allMonthNames.indexOf(months[position])
                val dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH)
                // The day is set to 1 before changing the month so a lenient Calendar cannot roll
                // over. For example, Jan 31 moved to February would otherwise become early March.
                // Here the day is restored as min(31, 28) = 28.
                currentDate.set(Calendar.DAY_OF_MONTH, 1)
                currentDate.set(Calendar.MONTH, monthPosition)
                currentDate.set(
                    Calendar.DAY_OF_MONTH,
                    minOf(dayOfMonth, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH))
                )
                binding.calendarView.setCurrentMonth(currentDate)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        years.addAll(CalendarHelper.getYearsInRange(minDate, maxDate))
        val yearAdapter = ArrayAdapter(this, LayoutIds.spinnerItem, years)
        binding.spYear.adapter = yearAdapter
        binding.spYear.isSelected = false
        val yearIndex = years.indexOf(currentDate.get(Calendar.YEAR))
        binding.spYear.setSelection(yearIndex, true)
        binding.spYear.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // Changing the year can push currentDate outside the bounds, for example past
                // maxDate's month in the last year. That case is clamped just below.
                currentDate.set(Calendar.YEAR, years[position])

                /** 1: the date was before the min date, 2: after the max date, 0: within the range */
                val dateRange =
                    if (currentDate.before(minDate)) {
                        1
                    } else if (currentDate.after(maxDate)) {
                        2
                    } else {
                        0
                    }
                if (dateRange == 1) {
                    // Cloned so that later set() calls on currentDate cannot mutate minDate or
                    // maxDate, which are still used for range checks.
                    currentDate = minDate.clone() as Calendar
                } else if (dateRange == 2) {
                    currentDate = maxDate.clone() as Calendar
                }
                // The first and last years can hold only some months, so the month list is rebuilt
                // for the new year.
                months.clear()
                months.addAll(
                    CalendarHelper.getMonthNamesInRange(
                        minDate,
                        maxDate,
                        currentDate,
                        this@DatePickerActivity
                    )
                )
                binding.calendarView.setCurrentMonth(currentDate)

                /** update the selected view positions */
                if (dateRange == 1) {
                    binding.spMonth.setSelection(0)
                } else if (dateRange == 2) {
                    binding.spMonth.setSelection(months.lastIndex)
                } else {
                    val index = months.indexOf(
                        CalendarHelper.getMonthName(
                            currentDate,
                            this@DatePickerActivity
                        )
                    )
                    binding.spMonth.setSelection(index)
                }
                monthAdapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        binding.calendarView.setVisibleDateRange(minDate, maxDate)
        binding.calendarView.setSelectableDateRange(minDate, maxDate)
        binding.calendarView.setCurrentMonth(currentDate)
        // The when below decides the final mode, replacing this FREE_RANGE setting.
        binding.calendarView.setSelectMode(CalendarModels.SelectMode.FREE_RANGE)
        when (initInfo.selectionType) {
            DatePickerMode.RANGE -> {
                binding.calendarView.setSelectMode(CalendarModels.SelectMode.FREE_RANGE)
            }
            DatePickerMode.SINGLE -> {
                binding.calendarView.setSelectMode(CalendarModels.SelectMode.SINGLE)
            }
        }

        binding.calendarView.setCalendarListener(
            object : RangeSelectionListener {
                override fun onRangeSelected(
                    calendar: Calendar,
                    calendar1: Calendar
                ) {
                    binding.bottomWrapper.visibility = View.VISIBLE
                    // Integer division drops the millisecond part, so values are whole seconds.
                    startDateInSeconds = calendar.timeInMillis / 1000
                    endDateInSeconds = calendar1.timeInMillis / 1000

                    // RANGE fills both the start and end views. SINGLE shows only the start date,
                    // centred, although both seconds values are still stored.
                    when (initInfo.selectionType) {
                        DatePickerMode.RANGE -> {
                            binding.tvEndDate.visibility = View.VISIBLE
                            binding.tvEndDayOfWeek.visibility = View.VISIBLE
                            binding.imgArrow.visibility = View.VISIBLE
                            binding.tvStartDate.text = CalendarHelper.formatDate(
                                calendar,
                                getString(R.string.lp_datepicker_date_text_format),
                                this@DatePickerActivity
                            )
                            binding.tvStartDayOfWeek.text =
                                CalendarHelper.getWeekdayName(calendar, this@DatePickerActivity)
                            binding.tvEndDate.text = CalendarHelper.formatDate(
                                calendar1,
                                getString(R.string.lp_datepicker_date_text_format),
                                this@DatePickerActivity
                            )
                            binding.tvEndDayOfWeek.text =
                                CalendarHelper.getWeekdayName(calendar1, this@DatePickerActivity)
                        }
                        DatePickerMode.SINGLE -> {
                            binding.tvStartDate.gravity = Gravity.CENTER_HORIZONTAL
                            binding.tvStartDayOfWeek.gravity = Gravity.CENTER_HORIZONTAL
                            binding.tvStartDate.text = CalendarHelper.formatDate(
                                calendar,
                                getString(R.string.lp_datepicker_date_text_format),
                                this@DatePickerActivity
                            )
                            binding.tvStartDayOfWeek.text =
                                CalendarHelper.getWeekdayName(calendar, this@DatePickerActivity)
                        }
                    }
                }

                // Only onRangeSelected records a selection; single-date callbacks are ignored.
                override fun onDateSelected(calendar: Calendar) {}
            }
        )


        binding.calendarView.setOnPageChangeListener(
            object : CalendarPageListener {
                override fun onPageChanged(calendar: Calendar) {
                    // The year comparison must happen before currentDate is overwritten. The clone
                    // keeps later spinner edits from mutating the calendar view's own instance.
                    val isYearChanged = calendar.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)
                    currentDate = calendar.clone() as Calendar
                    // Months are rebuilt only on a year change, since within one year the allowed
                    // months stay the same.
                    if (isYearChanged) {
                        months.clear()
                        months.addAll(
                            CalendarHelper.getMonthNamesInRange(
                                minDate,
                                maxDate,
                                currentDate,
                                this@DatePickerActivity
                            )
                        )
                    }
                    binding.spMonth.setSelection(
                        months.indexOf(
                            CalendarHelper.getMonthName(
                                currentDate,
                                this@DatePickerActivity
                            )
                        )
                    )
                    monthAdapter.notifyDataSetChanged()
                    binding.spYear.setSelection(years.indexOf(currentDate.get(Calendar.YEAR)))
                    yearAdapter.notifyDataSetChanged()
                }
            }
        )

        binding.cancelButton.setOnClickListener {
            this.cancelAndFinish()
        }

        binding.confirmButton.setOnClickListener {
            // The result is based on the calendar view's own start and end. The seconds values are
            // put on this activity's incoming intent, which is then returned as the result data.
            if (binding.calendarView.startDate != null && binding.calendarView.endDate != null) {
                intent.putExtra("RESULT_START_DATE_IN_SECONDS", startDateInSeconds)
                intent.putExtra("RESULT_END_DATE_IN_SECONDS", endDateInSeconds)
                setResult(RESULT_OK, intent)
            } else {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DatePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extra, or an extra that cannot be read back as CalendarInitInfo, the activity
        // cancels instead of showing an unconfigured calendar.
        if (intent.hasExtra("CALENDAR_INIT_INFO")) {
            val initInfo =
                intent.getParcelableExtra<CalendarInitInfo>("CALENDAR_INIT_INFO")
            if (initInfo != null) {
                setupCalendar(initInfo)
            } else {
                cancelAndFinish()
            }
        } else {
            this@DatePickerActivity.cancelAndFinish()
        }
    }
}
