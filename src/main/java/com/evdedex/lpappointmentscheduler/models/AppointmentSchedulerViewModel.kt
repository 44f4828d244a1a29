/*
 * Exposes an appointment model's title, the chosen day's header, footer and slots, and the picked
 * slot as LiveData for a scheduler screen. Construction copies the title and registers a listener
 * on the model. Slot picks made through the model then set the selected slot and the done flag
 * here. onCleared removes that listener. selectDay swaps the visible day only when its key
 * changes, and it resets the selection both here and in the model.
 */
package com.evdedex.lpappointmentscheduler.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import sdk.modules.scheduler.AppointmentSelectionListener

import d.e.logging.LogManager

class AppointmentSchedulerViewModel( private val appointmentModel: LPAppointmentInfo): ViewModel() {
    private val logTag = "AppointmentSchedulerViewModel"

    /**
     * Assigned by createSelectionListener before subscribeToSelection reads it, so init must keep
     * that order or the lateinit access throws.
     */
    private lateinit var appointmentSelectionListener: AppointmentSelectionListener

    private val titleData = MutableLiveData<String>()
    val title: LiveData<String> get() = titleData

    private val _headerText = MutableLiveData<String>()
    val headerText: LiveData<String> get() = _headerText

    private val _footerText = MutableLiveData<String> ()
    val footerText: LiveData<String> get() = _footerText

    private val _selectionDone = MutableLiveData<Boolean> ()
    val selectionDone : LiveData<Boolean> get() = _selectionDone

    private val selectedSlotData = MutableLiveData<AppointmentSlot>()
    val selectedSlot: LiveData<AppointmentSlot> get() = selectedSlotData

    private val slotsData = MutableLiveData<List<AppointmentSlot>> ()
    val slots: LiveData<List<AppointmentSlot>> get() = slotsData

    /**
     * Key of the day now shown. selectDay compares against it, so repeating the same key keeps the
     * current slots and selection.
     */
    private var selectedKey: String = ""

    init {
        titleData.value = appointmentModel.title

        // Create selection listener
        createSelectionListener();

        subscribeToSelection()
    }

    private fun subscribeToSelection() {
        LogManager.instance.debug(logTag, "observeAppointmentSelection: Subscribe to appointment selection")
        appointmentModel.subscribe(appointmentSelectionListener)
    }

    private fun createSelectionListener() {
        appointmentSelectionListener = object : AppointmentSelectionListener {
            override fun onAppointmentSelected(slot: AppointmentSlot) {
                setSelectedSlot(slot)
                _selectionDone.value = true
            }
        }
    }

    private fun setSelectedSlot(slot: AppointmentSlot?) {
        selectedSlotData.value = slot
    }

    fun selectDay(header: String, footer: String, key: String) {
        if (selectedKey != key) {
            // Set header
            setHeaderText(header)

            // Set footer
            setFooterText(footer)

            // Set slots for a day
            slotsData.value = appointmentModel.slotsByDate[key]

            // A new day starts unselected. The done flag and the cached slot are cleared, and the
            // model's stored slot is dropped too.
            _selectionDone.value = false

            // Reset selection cache
            setSelectedSlot(null)

            // Clear model selection
            appointmentModel.clearSelection()

            selectedKey = key
        }
    }

    fun setHeaderText(header: String?) {
        // postValue applies the value later on the main thread, unlike the direct value
        // assignments above, so header and footer may update after the slots do.
        _headerText.postValue(header)
    }

    fun setFooterText(footer: String?) {
        _footerText.postValue(footer)
    }

    override fun onCleared() {
        super.onCleared()

        LogManager.instance.debug(logTag, "onCleared: Clear appointment selection subscription")
        appointmentModel.unsubscribe(appointmentSelectionListener)
    }
}
