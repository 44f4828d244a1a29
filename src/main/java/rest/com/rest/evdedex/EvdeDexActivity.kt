/*
 * Hosts the chat screen. onHelperReady adds the SDK's conversation fragment to the container once,
 * and a lazily created MessagesPresenter in menuController drives the toolbar menu.
 * onPrepareOptionsMenu reads that presenter to show and enable items, and onOptionsItemSelected
 * sends choices back to it, so a new menu item needs handling in both. The remaining overrides
 * answer MessagesPresenter.MessagesView and ConversationFragmentCallbacks. Most are empty; quick
 * replies swap the toolbar's click listener, and resume and pause refresh the menu or show an
 * alert.
 */
package rest.com.rest.evdedex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evdedex.infra.messaging_ui.dialog.ClearHistoryConfirmationDialog
import com.evdedex.infra.messaging_ui.fragment.ConversationFragmentCallbacks
import com.evdedex.infra.messaging_ui.fragment.ConversationFragmentHandle
import com.evdedex.infra.messaging_ui.MessagingUi
import app.sdk.api.EvdeDexSdk
import rest.com.rest.R
import rest.com.rest.lock.PinActivity
import rest.com.rest.util.DialogHelper

class EvdeDexActivity : PinActivity(), MessagesPresenter.MessagesView, ConversationFragmentCallbacks {

    companion object {
        /**
         * The user name travels in the "first_name" extra and may be null.
         */
        fun createIntent(context: Context, userName: String?): Intent =
            Intent(context, EvdeDexActivity::class.java).apply {
                putExtra("first_name", userName)
            }
    }

    private lateinit var toolbar: Toolbar
    private lateinit var loading: ProgressBar

    private var chatFragment: Fragment? = null
    /**
     * Built on first access, for example from onPrepareOptionsMenu or a menu choice, and startChat
     * runs at that moment with this activity's intent and udid. After that the same instance
     * serves the activity for its whole lifetime.
     */
    private val menuController by lazy {
        MessagesPresenter(this).apply { startChat(this@EvdeDexActivity, intent, udid) }
    }

    override fun onHelperReady() {
        // The guard stops a second call from adding another fragment and skips the work once the
        // activity is finishing or destroyed.
        if (chatFragment == null && !isFinishing && !isDestroyed) {
            val newChatFragment = EvdeDexSdk.getConversationFragment(
                EvdeDexManager.buildAuthParams(),
                EvdeDexManager.buildWelcomeParams())

            // If the SDK returns null, nothing is added, the spinner stays visible and
            // chatFragment stays null, so a later onHelperReady tries again.
            if (newChatFragment != null) {
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, newChatFragment, "live_person_fragment")
                    // commitAllowingStateLoss lets the add go through even after state was saved,
                    // at the cost of losing the transaction if the activity is later restored.
                    commitAllowingStateLoss()
                }

                loading.visibility = View.GONE
            }

            chatFragment = newChatFragment
        }
    }

    override fun onConversationViewCreated(handler: ConversationFragmentHandle?) {}

    override fun onAgentDetailsChanged(text: String?) {}

    override fun onAgentTyping(value: Boolean, text: String?) {}

    override fun onConversationMarkedAsUrgent(value: Boolean, text: String?) {}

    override fun onConnectionChanged(value: Boolean) {}

    override fun onOfflineHoursChanged(value: Boolean) {}

    override fun onConversationOpenChanged(value: Boolean) {}

    override fun onSendEnabledChanged(value: Boolean) {}

    override fun onError(text: String?, secondText: String?) {}

    /**
     * toolbar is lateinit, so this must not run before onCreate. Each call replaces the previous
     * listener, and a null skipHandler makes the skip item a consumed no-op. The other items go on
     * to onOptionsItemSelected, as they did under the listener that setSupportActionBar installed.
     */
    override fun onQuickRepliesPendingChanged(value: Boolean, skipHandler: ConversationFragmentHandle?) {
        val listener = MenuItemClickListener(skipHandler)
        toolbar.setOnMenuItemClickListener { listener.onMenuItemClick(it) || onOptionsItemSelected(it) }
    }

    override fun openChatWindow() {
        startActivity(EvdeDexHelpActivity.createIntent(this))
    }

    override fun onChatResumed() {
        // Makes onPrepareOptionsMenu run again, so item visibility and enabled states follow the
        // presenter.
        invalidateOptionsMenu()
    }

    override fun onChatPaused() {
        // The alert's listener ignores the click, so tapping the button only closes the dialog.
        DialogHelper.showMessageOkAlert(this@EvdeDexActivity, getString(R.string.agent_offline), OfflineDialogListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evdedex)
        toolbar = findViewById(R.id.toolbar)
        loading = findViewById(R.id.loading)

        // The toolbar becomes the action bar here, and the menu is inflated into it;
        // onQuickRepliesPendingChanged later swaps its click listener.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    class OfflineDialogListener : DialogHelper.ItemClickListener {

        override fun onItemClick(item: Any?, position: Int) {}

    }

    class MenuItemClickListener internal constructor(private val skipHandler: ConversationFragmentHandle?) :
            Toolbar.OnMenuItemClickListener {

        /**
         * Handles only the skip item and returns true after skipping; any other item returns false
         * so that the caller can pass it on.
         */
        override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
            when (menuItem?.itemId) {
                R.id.menu_item_skip -> {
                    skipHandler?.skipQuickReplies()

                    return true
                }
            }

            return false
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_evdedex, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Shown and enabled states are recomputed from the presenter on every call, so they are
        // only as fresh as the last invalidateOptionsMenu.
        super.onPrepareOptionsMenu(menu)

        menu?.findItem(R.id.menu_item_skip)?.isVisible = menuController.isAgentTyping()

        // These two are complementary: when hasUnreadMessages is true only mark_urgent shows, and
        // when it is false only dismiss_urgent shows.
        menu?.findItem(R.id.menu_item_mark_urgent)?.isVisible = menuController.hasUnreadMessages()
        menu?.findItem(R.id.menu_item_dismiss_urgent)?.isVisible = !menuController.hasUnreadMessages()

        // Enabled state comes from different presenter checks than visibility, so an item can be
        // shown but disabled.
        menu?.findItem(R.id.menu_item_mark_urgent)?.isEnabled = menuController.isQueueing()
        menu?.findItem(R.id.menu_item_dismiss_urgent)?.isEnabled = menuController.canSendMessage()
        menu?.findItem(R.id.menu_item_mark_resolved)?.isEnabled = menuController.isChatActive()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each listed item returns true after its action; unlisted ids fall through to the
        // superclass and return its answer.
        when (item.itemId) {
            R.id.menu_item_help -> {
                menuController.openView()
            }

            R.id.menu_item_mark_resolved -> {
                menuController.minimizeChat()
            }

            R.id.menu_item_mark_urgent -> {
                menuController.closeChat()
            }

            R.id.menu_item_dismiss_urgent -> {
                menuController.pauseSession()
            }

            R.id.menu_item_clear_history -> {
                // Clearing is confirmed first; the dialog clears the history of the chat account.
                ClearHistoryConfirmationDialog.newInstance(MessagingUi.getInstance().getInitParams()?.getAccountId())
                    .show(fragmentManager, "clear_history")
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

        return true
    }

}
