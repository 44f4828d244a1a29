/*
 * Shows a full-screen debug dialog that toggles an analytics logging flag and switches the API
 * environment. Each environment row saves a name through ApiEnvironment and then restarts the app:
 * it sets an alarm to launch SplashActivity shortly afterwards and exits the current process, so
 * the choice is read back in a fresh process. The view binding exists only from onCreateView to
 * onDestroyView, and requireBinding throws outside that window, so all view work happens in
 * onViewCreated and updateEnvironmentChecks. The analytics flag is read in onCreate and written on
 * every toggle.
 */
package rest.com.rest.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import rest.com.rest.R
import rest.com.rest.api.PreferenceStore
import rest.com.rest.databinding.FragmentDialogSecretBinding
import rest.com.rest.login.SplashActivity
import kotlin.system.exitProcess

class DebugSettingsDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(): DebugSettingsDialogFragment {
            return DebugSettingsDialogFragment()
        }
    }
    
    private var binding: FragmentDialogSecretBinding? = null
    private fun requireBinding(): FragmentDialogSecretBinding {
        return binding!!
    }
    
    private var analyticsLoggingEnabled = false
    
    private fun onAnalyticsToggled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        this.analyticsLoggingEnabled = isChecked
        // Writes on every toggle rather than on dismiss.
        PreferenceStore.getInstance()
            .putBoolean("ANALYTICS_LOGGING_ENABLED", analyticsLoggingEnabled)
    }
    
    private fun onCloseClicked(view: View) {
        this.dismiss()
    }
    
    private fun onBackClicked(view: View) {
        this.dismiss()
    }
    
    private fun onDevEnvironmentSelected(view: View) {
        ApiEnvironment.saveEnvironment("dev")
        restartApp()
    }
    
    private fun onProdEnvironmentSelected(view: View) {
        ApiEnvironment.saveEnvironment("prod")
        restartApp()
    }
    
    /**
     * Saves the same name as onProdEnvironmentSelected, so itemDefault and itemProd both select
     * "prod".
     */
    private fun onDefaultEnvironmentSelected(view: View) {
        ApiEnvironment.saveEnvironment("prod")
        restartApp()
    }
    
    private fun onQaEnvironmentSelected(view: View) {
        ApiEnvironment.saveEnvironment("qa")
        restartApp()
    }
    
    /**
     * Requires the fragment to be attached, because with a null context the AlarmManager cast
     * fails.
     */
    private fun restartApp() {
        val intent = Intent(context, SplashActivity::class.java)
        val mPendingIntentId = 123456
        val mPendingIntent = PendingIntent.getActivity(
            context,
            mPendingIntentId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val mgr = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm fires 100 ms from now on the wall clock. RTC does not wake a sleeping device.
        mgr.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 100,
            mPendingIntent
        )
        // Ends the process at once, so nothing after this line runs. The pending alarm then brings
        // the app back.
        exitProcess(0)
    }
    
    /**
     * Marks each row by comparing it with environmentName. For a stored "prod", environmentName
     * returns "default", so itemDefault gets the checked drawable.
     */
    private fun updateEnvironmentChecks() {
        val envName = ApiEnvironment.environmentName
        requireBinding().itemDev
            .setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (envName == "dev") R.drawable.checked else R.drawable.unchecked,
                0
            )
        requireBinding().itemDefault
            .setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (envName == "default") R.drawable.checked else R.drawable.unchecked,
                0
            )
        requireBinding().itemDefault
            .text = "Default prod"
        
        requireBinding().itemProd
            .setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (envName == "prod") R.drawable.checked else R.drawable.unchecked,
                0
            )
        
        requireBinding().itemStaging
            .setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (envName == "qa") R.drawable.checked else R.drawable.unchecked,
                0
            )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MainTheme)
        // Read here, before the views exist, so that onViewCreated can set the switch from it.
        this.analyticsLoggingEnabled = PreferenceStore.getInstance()
            .getFlag("ANALYTICS_LOGGING_ENABLED", false)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding =
            FragmentDialogSecretBinding.inflate(LayoutInflater.from(context))
        
        return requireBinding().root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        this.binding = null
    }
    
    override fun onStart() {
        super.onStart()
        
        // Together with the STYLE_NO_FRAME set in onCreate, this makes the dialog fill the screen.
        // It runs in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        
        // Set before the listener is attached, so this initial value is not written back to
        // PreferenceStore.
        requireBinding().switchAnalyticsLogging
            .isChecked = analyticsLoggingEnabled
        requireBinding().switchAnalyticsLogging
            .setOnCheckedChangeListener(::onAnalyticsToggled)
        
        requireBinding().toolbar.backImage
            .setOnClickListener(::onCloseClicked)
        requireBinding().toolbar.crossImage
            .setOnClickListener(::onBackClicked)
        requireBinding().toolbar.headerText.text =
            getString(R.string.debug_settings)
        
        requireBinding().itemDev
            .setOnClickListener(::onDevEnvironmentSelected)
        
        requireBinding().itemDefault
            .setOnClickListener(::onProdEnvironmentSelected)
        
        requireBinding().itemProd
            .setOnClickListener(::onDefaultEnvironmentSelected)
        
        requireBinding().itemStaging
            .setOnClickListener(::onQaEnvironmentSelected)
        
        // Runs once per view creation and is not called again, because every selection restarts
        // the app.
        updateEnvironmentChecks()
    }
}
