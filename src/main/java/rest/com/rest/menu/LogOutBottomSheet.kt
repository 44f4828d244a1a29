/*
 * Shows a log-out confirmation sheet. Both buttons first call the LogoutTracking model. Yes stores
 * a LOGOUT flag in PreferenceStore, restarts the task as MainActivity with AppLockActivity on top
 * carrying the same flag, then finishes the host activity and dismisses the sheet. No only
 * dismisses the sheet.
 */
package rest.com.rest.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import rest.com.rest.R
import rest.com.rest.api.PreferenceStore
import rest.com.rest.login.AppLockActivity
import rest.com.rest.main.MainActivity

/**
 * Log-out confirmation bottom sheet
 */
class LogOutBottomSheet : BottomSheetDialogFragment(), LifecycleOwner {

    /**
     * Created on first access, which is the screen-tracking call in onViewCreated.
     */
    val viewModel: LogoutTracking by lazy { LogoutTracking() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_logout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so a recreated sheet tracks the screen again.
        viewModel.screenTracking.trackScreen()

        // On Yes button click, navigate to Login page
        view.findViewById<MaterialButton>(R.id.yesButton).setOnClickListener {
            viewModel.reportScreenShown()
            activity?.let {
                PreferenceStore.getInstance().putBoolean("LOGOUT", true)

                // Navigate to start screen
                val loginIntent = Intent(it, AppLockActivity::class.java)
                loginIntent.putExtra("LOGOUT", true)
                // TaskStackBuilder clears the current task and starts both intents, so Back from
                // AppLockActivity leads to a fresh MainActivity.
                TaskStackBuilder.create(it).addNextIntent(Intent(it, MainActivity::class.java)).addNextIntent(loginIntent)
                    .startActivities()

                // Skipped when the sheet is detached from an activity, but dismiss below still
                // runs.
                it.finish()
            }
            dismiss()
        }

        // On No button click, dismiss the bottom sheet
        view.findViewById<MaterialButton>(R.id.noButton).setOnClickListener {
            viewModel.reportLogout()
            dismiss()
        }
    }

}
