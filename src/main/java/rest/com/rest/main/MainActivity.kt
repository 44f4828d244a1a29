/*
 * Hosts the bottom-navigation tabs, each backed by its own navigation graph, and reacts to
 * destination changes by setting or hiding the toolbar and the messages badge. Badge visibility
 * comes from HomeViewModel LiveData. MainPresenter runs on every resume and drives push
 * registration and in-app message dialogs back through this activity's view callbacks.
 * Push-notification events arrive over EventBus only between onStart and onStop and open a dialog
 * with the last stored message. A Chat deep link in the launching intent is handled once in
 * onCreate.
 */
package rest.com.rest.main

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.greenrobot.event.EventBus
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.databinding.ActivityMainBinding
import rest.com.rest.home.HomeViewModel
import rest.com.rest.home.dialog.InAppMessageDialogFragment
import rest.com.rest.lock.PinActivity
import rest.com.rest.messages.TabBadgeUpdater
import rest.com.rest.navigation.DeepLink
import rest.com.rest.navigation.DeepLinkListener
import rest.com.rest.notifications.PushDialogFragment
import rest.com.rest.util.LoadEvent
import rest.com.rest.util.MessageBoard
import rest.com.rest.util.NotificationPermissionHelper
import rest.com.rest.util.PermissionHelper
import rest.com.rest.util.PushHelper
import rest.com.rest.util.extensions.ActivityViewBindingDelegate
import rest.com.rest.util.extensions.getOrCreateUdid
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.setupWithNavGraphs
import rest.com.rest.util.extensions.show
import rest.com.rest.util.extensions.startEvdeDex
import rest.com.rest.util.extensions.startMainWithDeepLink

class MainActivity : PinActivity(), MainView, MainPresenter.MainPresenterView, TabBadgeUpdater, DeepLinkListener {
    /**
     * Because it is lateinit, it can only be used after some tab has reported a destination
     * change.
     */
    private lateinit var navController: NavController
    private lateinit var bottomNavView: BottomNavigationView
    private val viewModel by viewModels<HomeViewModel>()
    private val presenter: MainPresenter by lazy { MainPresenter(this) }
    private val binding by ActivityViewBindingDelegate(ActivityMainBinding::class.java)

    /**
     * Every tab's controller shares this one listener; destination ids not listed leave the
     * toolbar as it was.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, _ ->
        when (destination.id) {
            R.id.messagesFragment -> {
                setToolbarTitle(getString(R.string.messages), R.color.white)
                updateTab(1, visible = false)
                viewModel.showBadge()
            }
            R.id.homeFragment -> {
                hideToolbar()
            }
            R.id.menuFragment -> {
                hideToolbar()
            }
        }

        // Remember the controller of the currently active tab for up navigation
        navController = controller
    }

    /**
     * Only selecting the learn tab is logged; other tabs pass through without analytics.
     */
    private val onNavItemSelected: (MenuItem) -> Unit = {
        if (it.itemId == R.id.nav_learn) {
            ServiceLocator.getAnalyticsTracker()
                .logCustomEvent("dashboard", mapOf("tab" to "learn"))
        }
    }

    private fun setupBottomNav() {
        // Returns an observable that emits the NavController of each tab as it becomes current,
        // observed below.
        val controllerData = setupWithNavGraphs(binding.bottomNavView, listOf(R.navigation.nav_home, R.navigation.nav_learn, R.navigation.nav_messages, R.navigation.nav_menu), supportFragmentManager, R.id.nav_host_container, intent, onNavItemSelected)

        // Pensioner members do not get the learn item in the bar.
        if (MemberSessionManager.getInstance().isMemberPensioner) {
            binding.bottomNavView.menu.removeItem(R.id.nav_learn)
        }

        controllerData.observe(this) {
            // Removing before adding keeps a single registration when the same controller is
            // emitted again; otherwise the listener would run twice per change.
            it.removeOnDestinationChangedListener(destinationListener)
            it.addOnDestinationChangedListener(destinationListener)
        }
    }

    fun setBottomNavVisible(isVisible: Boolean) {
        if (isVisible) {
            bottomNavView.show()
        } else {
            bottomNavView.hide()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super<PinActivity>.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        bottomNavView = findViewById(R.id.bottom_nav_view)
        bottomNavView.itemIconTintList = null

        // After recreation, onRestoreInstanceState runs the setup instead, once saved state is
        // available.
        if (savedInstanceState == null) {
            setupBottomNav()
        }

        // The badge follows the view model's notification flag while this activity is at least
        // started.
        viewModel.getBadgeData().observe(this) { updateTab(1, it.hasNotification) }
        val extras = intent.getParcelableExtra<DeepLink>("EXTRA_DEEPLINK")
        if (extras != null) {
            if (extras is DeepLink.Chat) {
                startEvdeDex()
                // A recreated activity receives the same intent, so removing the extra stops it
                // from starting EvdeDex again.
                intent.removeExtra("EXTRA_DEEPLINK")
            }
        }
    }

    // Delivered by the event bus on the main thread
    fun onEventMainThread(event: LoadEvent) {
        if (event == LoadEvent.PUSH_NOTIFICATION_RECEIVED) {
            // The dialog shows whatever MessageBoard stored last.
            PushDialogFragment.newInstance(MessageBoard.getLastMessage()).also {
                it.show(supportFragmentManager, it.tag)
            }
            viewModel.clearBadge()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // navigateUp returns false at the start of the tab's graph, and back handling takes
            // over then; the home item is consumed either way.
            if (!navController.navigateUp()) {
                onBackPressed()
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super<PinActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the activity's own handling, every result is also forwarded to the
        // PermissionHelper singleton, whatever the request code.
        PermissionHelper.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super<PinActivity>.onRestoreInstanceState(savedInstanceState)
        setupBottomNav()
    }

    override fun onResume() {
        super<PinActivity>.onResume()
        // These run on every resume, so push sync, the refresh and the permission request repeat
        // each time the activity returns to the foreground.
        presenter.syncMember()
        viewModel.refreshWhenReady()
        NotificationPermissionHelper.requestNotificationPermission(this)
    }

    override fun onStart() {
        super<PinActivity>.onStart()
        // Paired with the unregister call in onStop, so registration lasts only while started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super<PinActivity>.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setToolbarTitle(title: String, color: Int) {
        binding.appBarLayout.show()
        binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(this, color))
        supportActionBar?.title = title
    }

    override fun hideToolbar() {
        binding.appBarLayout.hide()
        binding.toolbar.title = ""
    }

    override fun updateTab(tabIndex: Int, visible: Boolean) {
        val badgeColor = ContextCompat.getColor(this, R.color.cpb_red)

        // The badge is always placed on the messages item; it is created on first use and
        // recoloured on each call.
        bottomNavView.getOrCreateBadge(R.id.nav_messages).apply {
            backgroundColor = badgeColor
            isVisible = visible
        }
    }

    override fun setHomeUpEnabled(enabled: Boolean) {
        if (enabled) {
            binding.appBarLayout.show()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    override fun registerMember(memberId: String) {
        // Device registration uses the member id and the UDID from getOrCreateUdid; EvdeDex is
        // initialised only on success, and a failure does nothing.
        PushHelper.registerDevice(memberId, getOrCreateUdid(), object : PushHelper.PushRegistrationCallback {
            override fun success() {
                viewModel.initEvdeDex(this@MainActivity)
            }

            override fun failure() {}
        })
    }

    override fun onDeepLink(deepLink: DeepLink) {
        startMainWithDeepLink(deepLink)
    }

    override fun showMessageDialog(messageId: String) {
        InAppMessageDialogFragment.newInstance(messageId).apply {
            show(supportFragmentManager, this.tag)
        }
    }
}
