/*
 * Shows the appointment scheduler screen. onCreateView reads the appointment info from the
 * fragment arguments, builds the view model and slot adapter from it, binds LiveData observers and
 * button handlers, and closes at once when no info was passed. onStart locks the activity to its
 * current orientation, and every close puts back the orientation requested before. Closing either
 * calls the info's scheduler operations callback or, when there is none, removes this fragment
 * with a transaction. The binding exists only between onCreateView and onDestroyView.
 */
package app.appointment.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import appointment.ui.SlotAdapter
import app.appointment.ui.databinding.SchedulerBinding
import d.e.logging.LogManager
import com.evdedex.lpappointmentscheduler.models.AppointmentSchedulerViewModel
import com.evdedex.lpappointmentscheduler.models.AppointmentViewModelFactory
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo

/**
 * Appointment Scheduler main Fragment. Responsible for controlling the appearance and user
 * interaction.
 */
class AppointmentSchedulerFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var binding: SchedulerBinding? = null

    private var appointmentInfo: LPAppointmentInfo? = null

    private lateinit var viewModel: AppointmentSchedulerViewModel

    private lateinit var viewModelFactory: AppointmentViewModelFactory

    private lateinit var appointmentListAdapter: SlotAdapter

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): SchedulerBinding {
        return binding!!
    }

    /**
     * -1 marks that the activity's original requested orientation has not been captured yet.
     */
    private var oldOrientation: Int = -1

    companion object {
        var TAG: String = "AppointmentSchedulerFragment"
            private set
    }

    /**
     * Observes the changes in the ViewModel, and react and updates the UI accordingly.
     */
    private fun addViewModelObservers() {
        LogManager.instance.debug(TAG, "addViewModelObservers: Setting LiveData observers")
        // Every observer uses viewLifecycleOwner, so updates stop with the view, before
        // onDestroyView clears the binding.
        viewModel.title.observe(viewLifecycleOwner, {
            requireBinding().headerTitle.text = it
        })

        viewModel.headerText.observe(viewLifecycleOwner, {
            requireBinding().headerDate.text = it
        })

        // A null value leaves the confirm button's enabled state as it was.
        viewModel.selectionDone.observe(viewLifecycleOwner, {
            if (it != null) {
                requireBinding().buttonConfirm.isEnabled = it
            }
        })

        viewModel.footerText.observe(viewLifecycleOwner, {
            requireBinding().weekDateView.text = it
        })

        viewModel.slots.observe(viewLifecycleOwner, {
            if (it != null) {
                // notifyDataSetChanged after submitList forces every row to rebind, even rows the
                // list diff left alone.
                appointmentListAdapter.submitList(it)
                appointmentListAdapter.notifyDataSetChanged()

                LogManager.instance.debug(
                    TAG,
                    "Loaded ${it.size} appointment slots into the view"
                )
            }
        })
    }

    private fun closeScheduler() {
        // When operations are present, the host is left to dismiss the fragment; only without them
        // does the fragment remove itself. Both paths then restore the orientation.
        if (appointmentInfo?.appointmentSchedulerOperations != null) {
            appointmentInfo?.appointmentSchedulerOperations?.onSchedulerClosed()
        } else {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
        restoreOriginalOrientation()
    }

    /**
     * Locks the activity to its current orientation, remembering the orientation that was
     * requested before.
     */
    private fun holdCurrentOrientation() {
        // Any value other than portrait is logged as landscape, but the lock below applies only to
        // the two known values.
        val currentOrientation: Int = resources.configuration.orientation!!
        val configName = if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            "Configuration.ORIENTATION_PORTRAIT"
        } else {
            "Configuration.ORIENTATION_LANDSCAPE"
        }
        LogManager.instance.debug(TAG, "holdCurrentOrientation: config = $configName")
        LogManager.instance.debug(
            TAG,
            "holdCurrentOrientation: old orientation = ${requireActivity().requestedOrientation}"
        )

        // Captured only once, so later onStart calls do not overwrite it with the orientation this
        // method locked.
        if (oldOrientation == -1) {
            oldOrientation = requireActivity().requestedOrientation
        }

        LogManager.instance.debug(
            TAG,
            "holdCurrentOrientation: Getting old orientation: $oldOrientation"
        )

        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun initViews() {
        LogManager.instance.debug(TAG, "initViews: Initializing views")
        val binding = requireBinding()

        // A null context means the fragment is not attached, so nothing can be initialised and the
        // scheduler closes.
        if (context != null) {
            val context = requireContext()
            binding.weekView.initView(
                context,
                viewModel,
                appointmentInfo
            )

            binding.buttonClose.setOnClickListener {
                closeScheduler()
            }

            // The confirmation callback fires only when a slot is selected, but the scheduler
            // closes on every tap.
            binding.buttonConfirm.setOnClickListener {
                val slot = viewModel.selectedSlot.value
                if (slot != null) {
                    LogManager.instance.info(
                        TAG,
                        "Consumer confirmed appointment: $slot"
                    )
                    appointmentInfo?.appointmentSchedulerOperations?.onAppointmentConfirmed(slot)
                }
                closeScheduler()
            }
        } else {
            LogManager.instance.error(
                TAG,
                "initViews: context is null. Closing Appointment Scheduler"
            )
            closeScheduler()
        }
    }

    /**
     * Restores the original orientation of the activity back to what is was before this fragment
     * was created.
     */
    private fun restoreOriginalOrientation() {
        LogManager.instance.debug(TAG, "restoreOriginalOrientation: oldOrientation = $oldOrientation")
        // If holdCurrentOrientation never ran, as when onCreateView closes before onStart, the -1
        // marker itself is applied.
        requireActivity().requestedOrientation = oldOrientation
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SchedulerBinding.inflate(inflater, container, false)
        // The info must be stored under this exact key; a missing or differently keyed argument
        // takes the close path below.
        appointmentInfo = arguments?.getParcelable("LPAppointmentInitInfo")

        if (appointmentInfo == null) {
            // Nothing to show without appointment info, so close the scheduler now
            LogManager.instance.warn(
                TAG,
                "LPAppointmentInfo is null. Closing Appointment Scheduler"
            )

            closeScheduler()
        } else {
            viewModelFactory = AppointmentViewModelFactory(
                appointmentInfo!!
            )
            // With this fragment as owner, the provider returns the existing view model when one
            // was already created for it.
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(
                    AppointmentSchedulerViewModel::class.java
                )

            appointmentListAdapter =
                SlotAdapter(
                    appointmentInfo!!
                )

            requireBinding().appointmentList.adapter = appointmentListAdapter

            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
            requireBinding().appointmentList.addItemDecoration(dividerItemDecoration)

            // Observers are attached before initViews, which passes the same view model to the
            // week view.
            addViewModelObservers()
            initViews()
        }

        // The root view is returned even after closeScheduler ran.
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreateView on each start, locking the activity to whichever orientation is
        // active at that moment.
        holdCurrentOrientation()
    }
}
