/*
 * Drives the signed-in main screen under Robolectric against stub servers, covering the bottom
 * tabs, dashboard cards, menu links, settings, inbox, push messages and the app status check. The
 * companion object starts the stub servers once for the class. Its helpers sign in and build
 * MainActivity, gather shown text from view trees and list rows, tap menu rows and find dialog
 * fragments, and the tests are built from them. Tests that change the stub server's shared data
 * (inbox entries, channel list, app status) restore it in a finally block, so the next test starts
 * from the same data. Most steps poll with TestSession.await rather than read a result at once,
 * because fetches and navigation settle after the triggering call.
 */
package rest.com.rest.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import rest.com.rest.R
import rest.com.rest.api.PreferenceStore
import rest.com.rest.firebase.FCMMessageReceiverService
import rest.com.rest.home.dialog.InAppMessageDialogFragment
import rest.com.rest.login.AppLockActivity
import rest.com.rest.login.SplashActivity
import rest.com.rest.notifications.PushDialogFragment
import rest.com.rest.inbox.messages.MessagesFragment
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.transactions.TransactionsFragment
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import stubs.server.konductor.KonductorHandler

/** The main shell after sign-in: tabs, dashboard, menu, settings, inbox and push. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    companion object {
        /**
         * Starts the stub servers before the first test of the class; the tests below then change
         * and restore the servers' data rather than start servers of their own.
         */
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }

        /** Signs in and opens the main screen as the legal documents screen does. */
        fun signedInMain(login: TestSession.Login = TestSession.MEMBER): MainActivity {
            // Signing in before the activity is built means setup() creates MainActivity with the
            // session already in place.
            TestSession.signIn(login)
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views are attached and can be found and clicked straight away.
            return Robolectric.buildActivity(MainActivity::class.java).setup().get()
        }

        /**
         * Collects the text of a view tree depth-first, joining children with spaces. A view that
         * is not shown, on its own or because an ancestor is hidden, gives an empty string, so
         * hidden labels never satisfy a check. Example: a group holding shown TextViews "Hi" and
         * "Jane" and a hidden third child gives "Hi Jane " with a trailing space.
         */
        fun text(view: View): String = if (!view.isShown) "" else when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).joinToString(" ") { text(view.getChildAt(it)) }
            else -> ""
        }

        /** The text of every row of a list, each scrolled into view in turn. */
        fun rows(list: RecyclerView): String = (0 until list.adapter!!.itemCount).joinToString(" ") { position ->
            list.scrollToPosition(position)
            // A RecyclerView binds holders only near what is on screen, so each position is
            // scrolled to and its holder awaited before its text is read. An empty adapter gives
            // an empty string.
            TestSession.await { list.findViewHolderForAdapterPosition(position) }.itemView.let(::text)
        }

        /**
         * Setting selectedItemId acts like a tap on that bottom navigation item, so the tab's
         * screen loads as it would for the member.
         */
        fun MainActivity.tab(id: Int) { findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = id }

        /**
         * Reads from the activity window's decor view, so every fragment and toolbar on screen
         * counts. Dialogs have windows of their own and are not included.
         */
        fun FragmentActivity.screenText(): String = text(window.decorView)

        /** Opens the screen of the app that [activity] started next, as Android does. */
        fun follow(activity: Activity): Activity = TestSession.await("next screen") { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }
            .let { Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get() }

        /**
         * The block yields the pager only while the transactions screen is showing with its pager
         * on page index 1, the page these tests treat as contributions. Any other screen or page
         * yields null.
         */
        fun contributionsShown(main: MainActivity) = TestSession.await("contributions tab") {
            (main.screen() as? TransactionsFragment)?.view?.findViewById<ViewPager2>(R.id.transactionsViewpager)?.takeIf { it.currentItem == 1 }
        }

        /** Taps the view [id] in the menu tab's list, as the member taps a link there. */
        fun MainActivity.tapMenuLink(id: Int) {
            // Waits for the menu list to be attached to the window, not just to exist, before its
            // rows are scrolled and bound.
            val menu = TestSession.await("menu") { findViewById<RecyclerView>(R.id.menuRecyclerView)?.takeIf { it.isAttachedToWindow } }
            (0 until menu.adapter!!.itemCount).firstNotNullOf { position ->
                menu.scrollToPosition(position)
                // firstNotNullOf walks the rows from the top and stops at the first whose item
                // view contains the id. If no row has it, it throws NoSuchElementException and the
                // test fails.
                TestSession.await { menu.findViewHolderForAdapterPosition(position) }.itemView.findViewById<View>(id)
            }.performClick()
        }

        /**
         * The type parameter is reified so the class can be matched at run time. The await label
         * is the class's simple name.
         */
        inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T = TestSession.await(T::class.java.simpleName) {
            // Checks top-level fragments first, then two levels of child fragments, because a
            // dialog shown from a fragment inside the navigation host sits in that fragment's
            // child manager. Deeper nesting is not searched.
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
                ?: supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .filterIsInstance<T>().firstOrNull()
        }
    }

    @Before fun device() {
        // Puts the instrumentation in touch mode before each test, as a phone is after a finger
        // tap.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Each test is a new app process: no inbox fetch of an earlier test is left in flight.
        au.com.pelrilix.konductor.Konductor.inboxManager.clearMessages()
    }

    @Test
    fun mainShellShowsTabsTheMessagesBadgeAndTheInAppMessage() {
        // The in-app message is read once per member; this account reads it here only.
        val main = signedInMain(TestSession.SECOND_ACCOUNT)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Titles are read in menu order, so a reordered or extra tab fails the test as well as a
        // missing one.
        assertEquals(listOf("Home", "Learn", "Messages", "Menu"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // getBadge returns null while the messages tab has no badge, so the block yields null
        // until a badge exists, and then yields its visibility.
        assertTrue(TestSession.await("badge") { nav.getBadge(R.id.nav_messages)?.isVisible })

        val inApp = main.dialog<InAppMessageDialogFragment>()
        // Reads the dialog's own window, because screenText on the activity would miss it. takeIf
        // keeps the block null until the message text appears.
        assertTrue(TestSession.await { text(inApp.dialog!!.window!!.decorView).takeIf { "Have you checked your beneficiaries?" in it } } != null)
        inApp.dialog!!.findViewById<View>(R.id.closeButton).performClick()
        // Read once, the message is not shown again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the greeting so the new home screen has loaded before the dialog's absence is
        // checked; checking at once could pass only because nothing had loaded yet.
        TestSession.await("main refreshed") { again.screenText().takeIf { "Hi Jane" in it } }
        // Only top-level fragments are checked here, unlike dialog<T>(), which also searches child
        // managers.
        assertTrue(again.supportFragmentManager.fragments.none { it is InAppMessageDialogFragment })
    }

    @Test
    fun pensionerHasNoLearnTab() {
        val nav = signedInMain(TestSession.PENSIONER).findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // For a pensioner the expected list drops Learn but keeps the other tabs in the same
        // order.
        assertEquals(listOf("Home", "Messages", "Menu"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
    }

    @Test
    fun dashboardShowsTheBalanceAndTheCards() {
        val main = signedInMain()
        // The greeting and the formatted balance must be on screen together.
        TestSession.await("balance") { main.screenText().takeIf { "Hi Jane" in it && "28,365.00" in it } }
        val expected = listOf("Latest contributions", "Insurance cover", "Your quarterly statement is ready")
        // Only that each expected title appears somewhere in the joined row text is checked, not
        // the order of the cards. rows() rereads the whole list on each poll.
        TestSession.await("cards") { rows(main.findViewById(R.id.dashboardRecyclerView)).takeIf { cards -> expected.all { it in cards } } }
    }

    @Test
    fun menuShowsTheMemberAndSignOutAsksFirst() {
        val main = signedInMain()
        main.tab(R.id.nav_menu)
        // The block yields null until the menu tab's list exists.
        val menu = TestSession.await("menu") { main.findViewById<RecyclerView>(R.id.menuRecyclerView) }
        val items = rows(menu)
        // The collected text is the failure message, so a failing run prints what the menu
        // actually showed.
        assertTrue(items, "Jane Citizen" in items && "51234567" in items)

        main.findViewById<View>(R.id.logOutBtn).performClick()
        // Sign-out asks first in a bottom sheet, and its yes button must be pressed before the
        // lock screen starts.
        main.dialog<rest.com.rest.menu.LogOutBottomSheet>().dialog!!.findViewById<View>(R.id.yesButton).performClick()
        // nextStartedActivity removes each intent it returns from the queue, so intents for other
        // screens are used up while this waits for the lock screen's intent.
        val lock = TestSession.await("lock screen") { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == AppLockActivity::class.java.name } }
        // The logout state is checked both on the started intent and in the preference store.
        assertTrue(lock.getBooleanExtra("LOGOUT", false))
        assertTrue(PreferenceStore.getInstance().getFlag("LOGOUT"))
    }

    @Test
    fun inboxListsMessagesPageByPageAndOpensOne() {
        val main = signedInMain()
        main.tab(R.id.nav_messages)
        // Waits for rows, not just the list, so the first page has arrived before the read check.
        val list = TestSession.await("inbox") { main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        // Shown, the inbox is marked read and the tab's badge goes.
        TestSession.await("marked read") { StubServers.handler<KonductorHandler>().lastRead.isNotEmpty() }
        // A missing badge (null) passes as well as a hidden one; only a visible badge fails.
        assertFalse(main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.nav_messages)?.isVisible == true)
        // Reaching the last loaded row is expected to bring in the next page, after which the list
        // holds at least 25 items.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestSession.await("second page") { list.adapter!!.itemCount >= 25 }
        // rows() scrolls through every item, which also binds the newly loaded rows before their
        // text is read.
        TestSession.await("second page") { rows(list).takeIf { "Message 25 for members" in it } }

        list.scrollToPosition(0)
        // Scrolls back to the top so the first row's holder is bound before its item view is
        // clicked.
        TestSession.await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.item).performClick()
        // The opened message's text ends with a period that the list row's title lacks.
        TestSession.await("message opened") { main.screenText().takeIf { "Your quarterly statement is ready." in it } }
    }

    /** A message of a type the app does not know is shown on the home screen and listed, with the plain message's image. */
    @Test
    fun inboxListsAMessageOfAnUnknownType() {
        // Changes the first inbox entry of the shared stub data in place, so every fetch in this
        // test returns it with the unknown type.
        val message = StubServers.handler<KonductorHandler>().data["inbox"][0] as com.fasterxml.jackson.databind.node.ObjectNode
        message.put("type", "survey")
        // The finally block puts the type back even when an assertion fails.
        try {
            val main = signedInMain()
            // The message must appear among the dashboard cards as well as in the inbox.
            TestSession.await("what's new") { rows(main.findViewById(R.id.dashboardRecyclerView)).takeIf { "Your quarterly statement is ready" in it } }
            main.tab(R.id.nav_messages)
            // Looks inside MessagesFragment's own view rather than the whole activity.
            val list = TestSession.await("inbox") { main.find<MessagesFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
            val row = TestSession.await { list.findViewHolderForAdapterPosition(0) }.itemView
            assertTrue(text(row), "Your quarterly statement is ready" in text(row))
            // A non-null drawable shows that an image was set; which image it is is not checked.
            assertTrue(row.findViewById<android.widget.ImageView>(R.id.message_logo).drawable != null)
        } finally {
            message.put("type", "inboxsimple")
        }
    }

    /** Emptied, the inbox shows only its empty state on a pull: no rows from before, and no spinner once it is done. */
    @Test
    fun anInboxThatEmptiesShowsOnlyItsEmptyState() {
        val main = signedInMain()
        main.tab(R.id.nav_messages)
        val messages = TestSession.await("inbox") { main.find<MessagesFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        val fragment = main.find<MessagesFragment>()!!
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // As a pull does: the layout shows it refreshing and tells the screen, which asks again once no fetch is running.
        fun pull() {
            swipe.isRefreshing = true
            // Each poll that still sees the spinner calls onRefresh again, so a call made while an
            // earlier fetch ran is repeated. The block turns true once the screen has cleared
            // isRefreshing.
            TestSession.await("refreshed") { if (swipe.isRefreshing) fragment.onRefresh(); !swipe.isRefreshing }
        }
        // The inbox array is shared stub data. Its entries are copied into kept before it is
        // emptied, so finally can restore the same nodes in the same order.
        val inbox = StubServers.handler<KonductorHandler>().data["inbox"] as com.fasterxml.jackson.databind.node.ArrayNode
        val kept = inbox.toList()
        inbox.removeAll()
        try {
            pull()
            // After the first pull the empty state is shown and the adapter holds no rows from
            // before.
            assertTrue(fragment.requireView().findViewById<View>(R.id.noMessages).isShown)
            assertEquals(0, messages.adapter!!.itemCount)
            // The list now empty, the next pull shows the full-screen loading state until the answer.
            pull()
            // Checked after pull() returns, once the answer has come, so the loading layout must
            // be hidden again.
            assertFalse(fragment.requireView().findViewById<View>(R.id.loadingLayout).isShown)
        } finally {
            // Puts the saved nodes back in their old order, so later tests see the full inbox.
            inbox.addAll(kept)
        }
    }

    @Test
    fun pushBecomesANotificationThatOpensTheApp() {
        // The main screen is opened first, so the push arrives while it is in front and is also
        // shown on it as a dialog.
        val main = signedInMain()
        // The service is built directly and handed a RemoteMessage wrapping the bundle, as the
        // messaging library would deliver one.
        val service = Robolectric.buildService(FCMMessageReceiverService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("channel_id", "REWARD")
            putString("vendor", "loveconnect")
            putString("notification-title", "A new reward")
            putString("notification-body", "Claim it today")
            putString("screen", "TRANSACTIONS_CONTRIBUTIONS")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel named by channel_id must exist after the push, because a notification cannot
        // post without one on Android 8 and later.
        assertTrue(manager.getNotificationChannel("REWARD") != null)
        // single() also fails if the push posted more than one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("A new reward", shadowOf(notification).contentTitle.toString())
        // savedIntent is the intent the PendingIntent would fire; a tap leads to the splash
        // screen, not straight to the main screen.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)

        // The open main screen shows it too.
        val dialog = main.dialog<PushDialogFragment>()
        assertTrue(TestSession.await { text(dialog.dialog!!.window!!.decorView).takeIf { "A new reward" in it } } != null)
        // Showing the dialog must not finish the main screen beneath it.
        assertFalse(main.isFinishing)

        // Its action opens the message's screen on a new main screen, and the notifications go.
        dialog.dialog!!.findViewById<View>(R.id.actionButton).performClick()
        val opened = TestSession.await("main screen started") { shadowOf(main).nextStartedActivity }
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        // The started intent builds the new main screen, which must open on the contributions
        // page.
        contributionsShown(Robolectric.buildActivity(MainActivity::class.java, opened).setup().get())

        // Tapped, the notification opens the splash; past the terms and the documents, the message's screen.
        TestSession.await("terms published") { PreferenceStore.getInstance().termsVersionRequired == 2 }
        // Each follow() builds the activity that the previous one started, so the chain runs
        // splash, terms, legal documents, then main.
        val terms = follow(Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get())
        TestSession.await("terms") { terms.findViewById<View>(R.id.button_accept) }.performClick()
        val legal = follow(terms)
        // Waits until the disclosure card has a click listener before the checkbox and the next
        // button are pressed.
        TestSession.await("documents shown") { legal.findViewById<View>(R.id.pdsCardView).hasOnClickListeners() }
        legal.findViewById<View>(R.id.termsConditionsAcceptedCheckbox).performClick()
        legal.findViewById<View>(R.id.productDisclosureNextButton).performClick()
        // The cast fails unless the last screen is MainActivity, and that screen must still land
        // on contributions.
        contributionsShown(follow(legal) as MainActivity)
    }

    /** Each push opens its own screen, and one without a channel id posts nothing and breaks nothing. */
    @Test
    fun eachPushNotificationOpensItsOwnScreen() {
        val service = Robolectric.buildService(FCMMessageReceiverService::class.java).create().get()
        fun push(screen: String, channel: String?) {
            // A second apart, as pushes come.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                // A null channel leaves the channel_id key out of the data entirely.
                channel?.let { putString("channel_id", it) }
                putString("vendor", "loveconnect")
                putString("notification-title", "News")
                putString("screen", screen)
            }))
        }
        // These two pushes share one channel, yet each must post its own notification carrying its
        // own screen extra.
        push("TRANSACTIONS_CONTRIBUTIONS", "REWARD")
        push("BENEFICIARIES", "REWARD")
        // This push has no channel id, so it must post nothing, and only two screens are expected
        // below.
        push("INSURANCE", null)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Compared as sets, so the order of notifications does not matter, but a notification for
        // any other screen would fail the check.
        assertEquals(setOf("TRANSACTIONS_CONTRIBUTIONS", "BENEFICIARIES"),
            shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("screen") }.toSet())
    }

    @Test
    fun menuLinksOpenEveryArea() {
        val main = signedInMain()
        main.tab(R.id.nav_menu)
        // Labels of every row are gathered once, then each expected label is checked with the
        // whole text as the failure message.
        val labels = rows(TestSession.await("menu") { main.findViewById<RecyclerView>(R.id.menuRecyclerView) })
        listOf("Account details", "My investments", "Insurance", "Beneficiaries", "Annual statements", "Rewards", "Tips & calculators",
            "Make a contribution", "Changing jobs", "Combine my super", "Call us", "Product Disclosure Statement", "Terms & Conditions",
            "Security settings").forEach { assertTrue(labels, it in labels) }

        // Pairs each menu row's view id with the navigation destination that tapping it must
        // reach.
        listOf(R.id.layoutAccounts to R.id.accountFragment, R.id.layoutInvestments to R.id.nav_investments,
            R.id.layoutInsurance to R.id.insuranceFragment, R.id.layoutBeneficiaries to R.id.beneficiariesFragment,
            R.id.layoutStatements to R.id.annualStatementFragment, R.id.layoutRewards to R.id.benefitListFragment,
            R.id.tipsCalculatorLayout to R.id.calculatorFragment, R.id.makeContributionLayout to R.id.directDebitHomeFragment,
            R.id.changingJobsLayout to R.id.changingJobsFragment, R.id.combineSuperLayout to R.id.navGraphSuperMatch,
            R.id.productDisclosureLayout to R.id.productDisclosureFragment, R.id.termsConditionLayout to R.id.termsAndConditionsFragment,
            R.id.settingsLayout to R.id.settingsFragment
        ).forEach { (link, area) ->
            main.tapMenuLink(link)
            // The await label names the destination by its resource entry name, so a timeout shows
            // which area failed.
            TestSession.await("area ${main.resources.getResourceEntryName(area)}") {
                // Either the current destination or its parent graph may match, so an area that is
                // a nested graph passes while its start screen is shown.
                main.nav().currentDestination?.let { it.id == area || it.parent?.id == area }
            }
            // Returns to the menu and waits for it before the next link, so each tap starts from
            // the same screen.
            main.nav().popBackStack()
            TestSession.await<Boolean>("menu again") { main.nav().currentDestination?.id == R.id.menuFragment }
        }

        // Call us is checked outside the loop because it opens a dialog, not a navigation
        // destination.
        main.tapMenuLink(R.id.callUsLayout)
        // The latest dialog must still be showing; one already dismissed does not count.
        TestSession.await("call dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun securitySettingsToggleBiometricsOpenNotificationSettingsAndShowTheVersion() {
        // The device has an enrolled biometric (Robolectric's default) and, as on install, the permission to use it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.USE_BIOMETRIC)
        val main = signedInMain()
        main.tab(R.id.nav_menu)
        main.tapMenuLink(R.id.settingsLayout)
        // The version text also confirms that the settings screen is the one on show.
        TestSession.await("settings") { main.screenText().takeIf { "Version 3.13.1 (2653)" in it } }
        val switch = main.findViewById<rest.com.rest.views.MenuItemSwitchView>(R.id.biometricsSwitch)
        // The flag counts as true when it was never set, matching the switch starting out checked.
        fun enabled() = PreferenceStore.getInstance().getFlag("BIOMETRIC_ENABLED", true)
        assertTrue(switch.isShown && switch.isChecked)
        // Turning biometrics off takes effect at once, with no prompt.
        switch.toggle()
        assertFalse(enabled())
        // Turning it on asks for the biometric first: a cancelled prompt turns the toggle back off.
        switch.toggle()
        TestSession.await("prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        // A user-cancelled error must leave biometrics off and flip the switch back.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        TestSession.await("toggle reverted") { !switch.isChecked }
        assertFalse(enabled())
        switch.toggle()
        TestSession.await("prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        // Only after a successful prompt is the flag stored as on.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        TestSession.await("enabled") { enabled() }

        main.findViewById<View>(R.id.notificationSettingsItem).performClick()
        TestSession.await("notification settings") { main.screenText().takeIf { "Rewards" in it && "General" in it } }
    }

    @Test
    fun aChannelTheServerDoesNotListIsSwitchedOn() {
        // The server lists no rewards channel for this member: it shows off until switched on.
        val channels = StubServers.handler<KonductorHandler>().data["channels"] as com.fasterxml.jackson.databind.node.ArrayNode
        // Finds the index of the REWARD entry; first() throws if the stub data has none.
        val reward = (0 until channels.size()).first { channels[it].asText() == "REWARD" }
        // Removed by index, so finally can insert it back at the same position.
        channels.remove(reward)
        try {
            val main = signedInMain()
            main.tab(R.id.nav_menu)
            main.tapMenuLink(R.id.settingsLayout)
            // Collects every switch view in the tree depth-first, including switches nested in
            // groups.
            fun View.switches(): List<rest.com.rest.views.MenuItemSwitchView> = when (this) {
                is rest.com.rest.views.MenuItemSwitchView -> listOf(this)
                is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).switches() }
                else -> emptyList()
            }
            // Each poll taps the notification settings row if it is still shown, then looks for
            // the Rewards switch, so the screen is reached whether or not an earlier tap took
            // effect.
            fun rewards() = TestSession.await("notification settings") {
                main.findViewById<View>(R.id.notificationSettingsItem)?.takeIf { it.isShown }?.performClick()
                main.window.decorView.switches().firstOrNull { "Rewards" in text(it) }
            }
            val rewards = rewards()
            assertFalse(rewards.isChecked)
            // Counts POST requests to the channel subscriptions path in the stub request log.
            fun posts() = StubServers.start().requestLog.count { it.startsWith("POST") && it.endsWith("/channel-subscriptions") }
            val before = posts()
            rewards.toggle()
            // Waits for exactly one more post than before the toggle; a duplicate request would
            // jump past the expected count.
            TestSession.await("subscribed") { posts() == before + 1 }
            // Back and in again, the switch shows the server's state.
            main.nav().popBackStack()
            // The switch must be a new instance and checked, so its state comes from a fresh load,
            // not the view that was toggled.
            TestSession.await("on") { rewards().takeIf { it !== rewards && it.isChecked } }
        } finally {
            // Reinserted at its old index, so the channel list is as it was.
            channels.insert(reward, "REWARD")
        }
    }

    @Test
    fun toolsOpenTheRetirementCalculatorAndTheFhssPage() {
        val main = signedInMain()
        main.tab(R.id.nav_menu)
        main.tapMenuLink(R.id.tipsCalculatorLayout)
        // The future card starts an activity rather than a fragment, so the started intent is
        // built into CalculatorActivity.
        TestSession.await("tools") { main.findViewById<View>(R.id.futureCard) }.performClick()
        val started = shadowOf(main).nextStartedActivity
        val calculator = Robolectric.buildActivity(rest.com.rest.activities.CalculatorActivity::class.java, started).setup().get()
        assertTrue("Tips & calculators" in calculator.screenText())
        // The web view's last loaded URL is compared exactly.
        assertEquals("https://www.superfund.example/calculator-source/supermodeller/index.html",
            shadowOf(calculator.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // The FHSS card opens its page in a web view inside the main screen.
        main.findViewById<View>(R.id.boostCard).performClick()
        val page = TestSession.await("FHSS page") { main.findViewById<WebView>(R.id.fragmentWebview) }
        assertEquals("https://superfund.example/calculator-source/fhss/index.html", shadowOf(page).lastLoadedUrl)
        // A phone link on the page opens the dialer instead of loading in the page.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "tel:1300000000"))
        // The dialer intent must be the next started activity, and the tools screen must still be
        // on show.
        assertEquals(android.content.Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
        assertTrue(main.screenText(), "Tips & calculators" in main.screenText())
    }

    @Test
    fun everyScreenThatChecksTheAppStatusShowsAnOutageAnnouncedSinceTheLastCheck() {
        val app = StubServers.handler<KonductorHandler>().data["app"] as com.fasterxml.jackson.databind.node.ObjectNode
        // The first WelcomeActivity runs a status check with no outage set, and no dialog may
        // appear.
        Robolectric.buildActivity(rest.com.rest.login.WelcomeActivity::class.java).setup()
        // The check's success is read from the log under the BaseActivity tag, because no view
        // changes when there is no outage.
        TestSession.await("status checked") { ShadowLog.getLogsForTag("BaseActivity").any { "checkForUpdate success: ok" in it.msg } }
        assertTrue(ShadowDialog.getLatestDialog() == null)

        // putObject puts a fresh outage object on the shared app data; finally sets it back to
        // null.
        app.putObject("outage").put("title", "Planned maintenance").put("body", "The app is unavailable until 6 am.")
        try {
            // A second WelcomeActivity checks the status again and must now show the outage.
            Robolectric.buildActivity(rest.com.rest.login.WelcomeActivity::class.java).setup()
            val dialog = TestSession.await("outage dialog") { ShadowDialog.getLatestDialog() as AlertDialog? }
            val shown = text(dialog.window!!.decorView)
            assertTrue(shown, "Planned maintenance" in shown && "The app is unavailable until 6 am." in shown)
            // The positive button must dismiss the dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertFalse(dialog.isShowing)
        } finally {
            app.putNull("outage")
        }
    }

    @Test
    fun theBalanceInfoSheetExplainsTheCurrentBalance() {
        val main = signedInMain()
        // Waits for the balance so the info button is pressed on a loaded home screen.
        TestSession.await("balance") { main.screenText().takeIf { "28,365.00" in it } }
        main.findViewById<View>(R.id.insuranceQuestion).performClick()
        val sheet = main.dialog<rest.com.rest.home.SuperBalanceInfoBottomSheet>()
        // The sheet's window text is awaited until it is not blank.
        val shown = TestSession.await { text(sheet.dialog!!.window!!.decorView).takeIf { it.isNotBlank() } }
        assertTrue(shown, "Your current balance" in shown && "value of your account today" in shown)
        sheet.dialog!!.findViewById<View>(R.id.investmentOkBtn).performClick()
        // Searches the same two levels of child fragments as dialog<T>() and waits until no
        // balance sheet is left in any of them.
        TestSession.await("sheet closed") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.none { it is rest.com.rest.home.SuperBalanceInfoBottomSheet } }
    }
}
