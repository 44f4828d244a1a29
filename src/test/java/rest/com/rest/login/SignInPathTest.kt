/*
 * Walks the onboarding and sign-in path activity by activity under Robolectric against the stub
 * servers. It covers splash routing and links, welcome, terms, member search, password sign-in,
 * the one-time code, PIN creation and unlock, idle locking, legal documents with PDF sharing, and
 * biometric unlock. open builds and resumes each activity, next takes the intent it starts from
 * its shadow, and that intent is passed to open for the following screen, so the path runs without
 * a real activity stack. Views are found by resource id name, dialogs through ShadowDialog, and
 * server effects through the stub handlers. Some tests reset the stub data with StubServers.fresh
 * before or after changing it.
 */
package rest.com.rest.login

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import biometric.BiometricAuthenticator
import biometric.BiometricCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Before
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import android.provider.OpenableColumns
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rest.com.rest.GenericFileProvider
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.KentikoHelper
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.api.PreferenceStore
import rest.com.rest.lock.manager.AppLockManager
import rest.com.rest.main.MainActivity
import rest.com.rest.navigation.DeepLink
import rest.com.rest.network.model.member.MemberSearchRequest
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.util.datepicker.DatePickerFragment
import androidx.recyclerview.widget.RecyclerView
import stubs.server.api.AuthHandler
import stubs.server.api.MemberHandler
import java.io.File
import java.lang.reflect.Proxy

/** The sign-in path from the splash to the main screen, against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class SignInPathTest {

    companion object {
        /**
         * The stub servers start once per class, before any test.
         */
        @BeforeClass @JvmStatic fun servers() {
            StubServers.start()
        }

        /**
         * setup drives the activity through create, start and resume. The default intent only
         * names the class.
         */
        fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
            Robolectric.buildActivity(type, intent).setup().get()

        /** The next screen the activity opens (intents to other apps' screens are passed over). */
        fun next(activity: Activity): Intent = TestSession.await("next screen") {
            // Reading nextStartedActivity removes the intent from the shadow's queue. Implicit
            // intents with no component are therefore consumed and passed over, and the await
            // retries until an explicit one arrives.
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
        }

        /**
         * Looks the id up by its resource name at run time.
         */
        fun <T : View> Activity.view(id: String): T = findViewById(resources.getIdentifier(id, "id", packageName))

        /** All text of the dialog last shown, once one is showing. */
        fun dialogText(): String = TestSession.await("dialog") {
            // Waits for a dialog that is still showing, so an earlier dialog that was dismissed
            // does not count.
            ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let { text(it.window!!.decorView) }
        }

        /**
         * Depth-first concatenation of all TextView text, with a group's parts joined by spaces.
         * Other views add empty strings, which is why the tests look for substrings in the result.
         */
        fun text(view: View): String = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).joinToString(" ") { text(view.getChildAt(it)) }
            else -> ""
        }

        /**
         * Each character clicks the keypad button whose id ends with that digit.
         */
        fun AppLockActivity.enter(pin: String) = pin.forEach { view<View>("pin_code_button_$it").performClick() }
    }

    @Before
    fun device() {
        // A touch screen, and the device's id (Robolectric's devices have none).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Gives the device an ANDROID_ID, which Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c0ffee01234")
    }

    @Test
    fun splashSendsFirstTimeUserToWelcomeAndReturningUserToUpdatedTerms() {
        // A launch as from a notification, carrying a screen name and a title.
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("screen", "benefits").putExtra("notification-title", "New offer")
        // The controller is kept so later intents reach the same splash instance through
        // newIntent.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, push).setup()
        // Nobody is signed in yet, so the splash routes to welcome and forwards the screen as
        // EXTRA_MESSAGE_SCREEN.
        val welcome = next(controller.get())
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        assertEquals("benefits", welcome.getStringExtra("EXTRA_MESSAGE_SCREEN"))

        // A new launch intent is routed again, with its own screen.
        controller.newIntent(Intent(push).putExtra("screen", "inbox"))
        assertEquals("inbox", next(controller.get()).getStringExtra("EXTRA_MESSAGE_SCREEN"))

        // A link to a screen of the app opens the splash, which carries the link on.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("restsuper://open?dlink=benefits"))
        // The manifest must resolve the app's link scheme to the splash activity.
        assertEquals(SplashActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        controller.newIntent(link)
        // The dlink query parameter comes through as a parsed DeepLink extra for the next screen.
        assertEquals(DeepLink.Benefits, next(controller.get()).getParcelableExtra<DeepLink>("EXTRA_DEEPLINK"))

        TestSession.signIn()
        // Once a member is signed in, a new splash sends them to the terms, marked as coming from
        // the splash.
        val terms = next(open(SplashActivity::class.java))
        assertEquals(TermsAndConditionsActivity::class.java.name, terms.component!!.className)
        assertEquals(OnboardingStep.SPLASH, terms.getSerializableExtra("TermsConditionsSource"))
    }

    @Test
    fun welcomeSignInOpensNewUserTermsAndJoinOpensItsWebPage() {
        val welcome = open(WelcomeActivity::class.java)
        welcome.view<View>("signInButton").performClick()
        val terms = next(welcome)
        assertEquals(OnboardingStep.WELCOME, terms.getSerializableExtra("TermsConditionsSource"))

        welcome.view<View>("joinRestButton").performClick()
        // Read straight from the shadow, because next would pass over this implicit ACTION_VIEW
        // intent.
        val join = shadowOf(welcome).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, join.action)
        // The join page opens at the URL the presenter builds.
        assertEquals(welcome.presenter.getJoinUrl(), join.dataString)
    }

    @Test
    fun newUserAcceptsTermsThenFindsThemselvesAndGetsACode() {
        val terms = open(TermsAndConditionsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity::class.java)
                .putExtra("TermsConditionsSource", OnboardingStep.WELCOME))
        // Accepting from the welcome source leads to the member search.
        terms.view<View>("button_accept").performClick()
        val searchIntent = next(terms)
        assertEquals(MemberSearchActivity::class.java.name, searchIntent.component!!.className)
        // Accepting stores the version of the CMS terms item as the accepted version.
        assertEquals(KentikoHelper.getInstance().menuItem.version, PreferenceStore.getInstance().termsVersionAccepted)

        // Jane Citizen holds two accounts: first name, birth date and postcode find both,
        val search = open(MemberSearchActivity::class.java, searchIntent)
        search.view<EditText>("firstNameEditText").setText("Jane")
        search.view<EditText>("postcodeEditText").setText("2000")
        search.view<View>("dateOfBirthEditText").requestFocus()
        // Focusing the birth date field opens the date picker tagged DateDialogFragment, and
        // onDateSet fills the date as the picker would. The month is zero based, so 3 is the
        // fourth month, matching the request built later in this file.
        TestSession.await { search.supportFragmentManager.findFragmentByTag("DateDialogFragment") as DatePickerFragment? }
            .onDateSet(null, 1980, 3, 12)
        search.view<View>("submitButton").performClick()
        // These details match more than one account, so the next screen asks for more information.
        val more = open(MemberSearchMoreInformationActivity::class.java, next(search))

        // surname and suburb still find both,
        more.view<EditText>("surnameEditText").setText("Citizen")
        more.view<EditText>("suburbEditText").setText("Sydney")
        more.view<View>("signInButton").performClick()
        val select = open(MemberSearchSelectActivity::class.java, next(more))

        // and the member chooses one of them.
        val accounts = select.view<RecyclerView>("recycler_view_accounts")
        // Both accounts are listed. The row holding the chosen member number is tapped once it has
        // been laid out.
        assertEquals(2, accounts.adapter!!.itemCount)
        TestSession.await { (0 until accounts.childCount).map(accounts::getChildAt).firstOrNull { "51239999" in text(it) } }.performClick()
        select.view<View>("btn_register").performClick()
        assertEquals(AuthenticationActivity::class.java.name, next(select).component!!.className)
        // Registering makes the chosen account the session's current member and leads to the code
        // screen.
        assertEquals("100400", MemberSessionManager.getInstance().currentMember.id)

        // The code screen asks the stand-in to send a code to the member found.
        open(AuthenticationActivity::class.java)
        // Opening the code screen alone sends a code. The wait lasts until the handler holds a
        // code for that member.
        TestSession.await("code sent") { StubServers.handler<AuthHandler>().lastCode("100400") }
    }

    @Test
    fun memberWithoutEmailAddsItAfterThePin() {
        // The second account has no email. A lock screen of type 0 opened from the code step takes
        // the PIN twice, once to create it and once to confirm it.
        TestSession.signIn(TestSession.SECOND_ACCOUNT)
        val lock = open(AppLockActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AppLockActivity::class.java)
            .putExtra("type", 0).putExtra("FROM_OTP", true))
        lock.enter("2468")
        lock.enter("2468")
        // With no email on record, the PIN leads to the contact details screen rather than
        // straight to the legal documents.
        val update = open(UpdateContactDetailsActivity::class.java, next(lock))
        update.view<EditText>("emailAddressEditText").setText("jane.second@example.com")
        update.view<View>("submitButton").performClick()
        assertEquals(LegalDocumentsActivity::class.java.name, next(update).component!!.className)
        // The new email reaches the member record held by the stub server.
        assertEquals("jane.second@example.com", StubServers.start().member("100400")!!["email"].asText())
    }

    @Test
    fun unknownDetailsAreRefused() {
        val search = open(MemberSearchActivity::class.java)
        search.view<EditText>("firstNameEditText").setText("Nobody")
        search.view<EditText>("postcodeEditText").setText("2000")
        search.view<View>("dateOfBirthEditText").requestFocus()
        TestSession.await { search.supportFragmentManager.findFragmentByTag("DateDialogFragment") as DatePickerFragment? }
            .onDateSet(null, 1980, 3, 12)
        search.view<View>("submitButton").performClick()
        // No member matches, so the dialog shows both unknown-user strings and no member is
        // stored.
        val shown = dialogText()
        assertTrue(shown, search.getString(R.string.login_unknown_user) in shown && search.getString(R.string.login_unknown_user_detail) in shown)
        assertFalse(MemberSessionManager.getInstance().hasMember())
    }

    @Test
    fun signInWithMemberNumberAndPasswordRefusesAWrongPassword() {
        val signIn = open(MemberSignInActivity::class.java)
        signIn.view<EditText>("memberUserNameEditText").setText("51234567")
        // The wrong password keeps the member on the screen with an error dialog. The right
        // password in the same activity then moves on to the code screen.
        signIn.view<EditText>("memberPasswordEditText").setText("wrong")
        signIn.view<View>("submitButton").performClick()
        assertTrue(dialogText().contains(signIn.getString(R.string.sign_in_authentication_error_dialog)))

        signIn.view<EditText>("memberPasswordEditText").setText("Sunny-Day-42")
        signIn.view<View>("submitButton").performClick()
        assertEquals(AuthenticationActivity::class.java.name, next(signIn).component!!.className)
        assertEquals("Citizen", MemberSessionManager.getInstance().currentMember.familyName)
    }

    @Test
    fun aMemberWithNoAddressSignsInWithThePassword() {
        (StubServers.fresh().member("100200")!!["membersAddressModel"] as com.fasterxml.jackson.databind.node.ArrayNode).removeAll()
        // The member's address list was emptied in freshly reset data. The finally resets again so
        // later tests get the address back.
        try {
            val signIn = open(MemberSignInActivity::class.java)
            signIn.view<EditText>("memberUserNameEditText").setText("51234567")
            signIn.view<EditText>("memberPasswordEditText").setText("Sunny-Day-42")
            signIn.view<View>("submitButton").performClick()
            // Without an address, the password still leads to the code screen.
            assertEquals(AuthenticationActivity::class.java.name, next(signIn).component!!.className)
        } finally {
            StubServers.fresh()
        }
    }

    /** Jane signs in with her member number and password; the one-time code screen comes next. */
    private fun signInWithPassword() {
        val signIn = open(MemberSignInActivity::class.java)
        signIn.view<EditText>("memberUserNameEditText").setText("51234567")
        signIn.view<EditText>("memberPasswordEditText").setText("Sunny-Day-42")
        signIn.view<View>("submitButton").performClick()
        // The started intent is consumed here so it cannot be mistaken for the caller's next
        // screen.
        next(signIn)
    }

    @Test
    fun oneTimeCodeRefusesAWrongCodeThenOpensPinSetUp() {
        signInWithPassword()

        val otp = open(AuthenticationActivity::class.java)
        // Waits for the code the server sent to this member.
        val code = TestSession.await("code sent") { StubServers.handler<AuthHandler>().lastCode("100200") }
        // The wrong code is chosen so that it always differs from the real one.
        otp.view<EditText>("OTPEdittext").setText(if (code == "000000") "111111" else "000000")
        otp.view<View>("submitButton").performClick()
        assertTrue(dialogText().contains("incorrect"))
        // Dismissed so that the next dialogText waits for a newly shown dialog.
        ShadowDialog.getLatestDialog().dismiss()

        otp.view<EditText>("OTPEdittext").setText(code)
        otp.view<View>("submitButton").performClick()
        val pin = next(otp)
        assertEquals(AppLockActivity::class.java.name, pin.component!!.className)
        // The PIN screen opens in type 0 and carries the accepted code.
        assertEquals(0, pin.getIntExtra("type", -1))
        assertEquals(code, pin.getStringExtra("OTP_CODE"))
    }

    @Test
    fun pinIsCreatedAndConfirmedThenLegalDocumentsLeadToMain() {
        signInWithPassword()
        val otp = open(AuthenticationActivity::class.java)
        otp.view<EditText>("OTPEdittext").setText(TestSession.await { StubServers.handler<AuthHandler>().lastCode("100200") })
        otp.view<View>("submitButton").performClick()

        val lock = open(AppLockActivity::class.java, next(otp))
        lock.enter("2468")
        // A confirmation that differs from the first PIN is refused with a dialog about matching.
        // Entering the same PIN twice then succeeds.
        lock.enter("1111")
        assertTrue(dialogText().contains("match"))
        ShadowDialog.getLatestDialog().dismiss()
        lock.enter("2468")
        lock.enter("2468")
        val legal = next(lock)
        assertEquals(LegalDocumentsActivity::class.java.name, legal.component!!.className)
        // Setting the PIN stores the member id, the PIN itself and an access token.
        assertEquals("100200", PreferenceStore.getInstance().getString("MEMBER_ID"))
        assertTrue(AppLockManager.getInstance().session.checkPin("2468"))
        assertTrue(MemberSessionManager.getInstance().accessToken.isNotEmpty())

        val documents = open(LegalDocumentsActivity::class.java, legal)
        // Next waits for the box to be ticked.
        assertFalse(documents.view<View>("productDisclosureNextButton").isEnabled)
        // Ticking the box is what enables Next.
        documents.view<View>("termsConditionsAcceptedCheckbox").performClick()
        assertTrue(documents.view<View>("productDisclosureNextButton").isEnabled)
        documents.view<View>("productDisclosureNextButton").performClick()
        assertEquals(MainActivity::class.java.name, next(documents).component!!.className)
        // Accepted once: the documents are not asked for again.
        assertEquals(MainActivity::class.java.name, next(open(LegalDocumentsActivity::class.java)).component!!.className)
    }

    @Test
    fun returningMemberUnlocksWithThePinAndAWrongPinIsRefused() {
        TestSession.signIn()
        // Type 4 opens the lock for a member who is already signed in. A wrong PIN shows the
        // incorrect-PIN dialog and the screen stays open.
        val lock = open(AppLockActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AppLockActivity::class.java).putExtra("type", 4))
        lock.enter("9999")
        assertTrue(dialogText().contains("incorrect"))
        ShadowDialog.getLatestDialog().dismiss()
        assertFalse(lock.isFinishing)

        lock.enter(TestSession.MEMBER.pin)
        // The right PIN finishes the lock activity.
        TestSession.await("unlocked") { lock.isFinishing }
    }

    @Test
    fun appLocksAfterTwentyIdleMinutes() {
        TestSession.signIn()
        val session = AppLockManager.getInstance().session
        // Just after sign-in the session needs no lock.
        assertFalse(session.isLockRequired(open(MainActivity::class.java)))
        // Moves the last active time back 21 × 60 × 1000 = 1,260,000 ms, one minute past the
        // twenty-minute limit, so the next main activity hands over to the lock.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppLockSession", 0).edit()
            .putLong("LAST_ACTIVE", System.currentTimeMillis() - 21 * 60 * 1000L).commit()
        val main = open(MainActivity::class.java)
        assertEquals(AppLockActivity::class.java.name, next(main).component!!.className)
    }

    @Test
    fun forgotPinSignsOutToWelcome() {
        TestSession.signIn()
        val lock = open(AppLockActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AppLockActivity::class.java).putExtra("type", 4))
        lock.view<View>("pin_code_forgot_textview").performClick()
        // The forgot link asks for confirmation first, and the positive button signs out.
        TestSession.await { ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog? }
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(WelcomeActivity::class.java.name, next(lock).component!!.className)
        assertFalse(MemberSessionManager.getInstance().hasMember())
        // Signing out clears the member and ends the lock session.
        assertFalse(AppLockManager.getInstance().session.isActive)
    }

    @Test
    fun updatedTermsAreAskedOfAReturningMemberAndTheMenuShowsThemToRead() {
        TestSession.signIn()
        val store = PreferenceStore.getInstance()
        // The member accepted version 1; the CMS now has version 2.
        TestSession.await("terms published") { store.termsVersionRequired == 2 }
        store.termsVersionAccepted = 1
        val events = StubServers.handler<MemberHandler>().events
        // accept_tnc events are counted first, so the later check is relative to events left by
        // earlier tests.
        val sentBefore = events.count { it["event"]?.asText() == "accept_tnc" }

        val splash = Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity::class.java)
            .putExtra("TermsConditionsSource", OnboardingStep.SPLASH)
        val terms = open(TermsAndConditionsActivity::class.java, splash)
        assertFalse(terms.view<View>("terms_conditions_update_title").isShown)
        terms.view<View>("button_accept").performClick()
        assertEquals(LegalDocumentsActivity::class.java.name, next(terms).component!!.className)
        // Accepting raises the stored version to the required one and sends exactly one more
        // accept_tnc event.
        assertEquals(2, store.termsVersionAccepted)
        TestSession.await("acceptance sent") { events.count { it["event"]?.asText() == "accept_tnc" } == sentBefore + 1 }
        // Once accepted, they are not asked again.
        assertEquals(LegalDocumentsActivity::class.java.name, next(open(TermsAndConditionsActivity::class.java, splash)).component!!.className)

        // From the menu they are there to read, with nothing to accept.
        val main = AppScreens.openMain()
        // The menu route opens the terms as a read-only fragment inside main.
        main.openTab(R.id.nav_menu)
        main.nav().navigate(R.id.actionNavToTermsAndConditions)
        val readOnly = TestSession.await("terms from the menu") { main.screen() as? TermsAndConditionsFragment }
        assertEquals(View.GONE, readOnly.requireView().findViewById<View>(R.id.button_accept).visibility)
    }

    @Test
    fun moreInformationFindsTheAccountByMemberNumberAfterAMiss() {
        // Jane's name, birth date and postcode found two accounts.
        MemberAuthenticator.setMemberSearchRequest(MemberSearchRequest().apply {
            // Presets the search as if the first search had already run, so the more-information
            // screen can be opened directly.
            givenName = "Jane"
            dateOfBirth = "1980-04-12"
            addressPostCode = "2000"
        })
        val more = open(MemberSearchMoreInformationActivity::class.java)
        // A member number matching neither account keeps the screen open and switches its header
        // to the hiding text. The right number then picks the account.
        more.view<EditText>("memberNumberEditText").setText("51230000")
        more.view<View>("signInButton").performClick()
        TestSession.await("asked again") { more.view<TextView>("greatHeader").text.toString() == more.getString(R.string.more_information_header_hiding) }

        more.view<EditText>("memberNumberEditText").setText("51239999")
        more.view<View>("signInButton").performClick()
        assertEquals(AuthenticationActivity::class.java.name, next(more).component!!.className)
        assertEquals("100400", MemberSessionManager.getInstance().currentMember.id)
    }

    @Test
    fun signInMoreInformationExplainsTheMemberNumber() {
        val signIn = open(MemberSignInActivity::class.java)
        // The info icon is the text field's end icon, found by the id the Material library gives
        // it.
        val info = signIn.view<ViewGroup>("memberUsernameLayout")
            .findViewById<View>(signIn.resources.getIdentifier("text_input_end_icon", "id", signIn.packageName))
        assertTrue(info.isShown)
        info.performClick()
        val page = open(MoreInformationActivity::class.java, next(signIn))
        // The page header comes from the CMS value under this key.
        assertEquals(GeneralKentikoHelper.getInstance().getValue("/general/member_login/signin_more_info_header"),
            page.view<TextView>("moreInformationHeader").text.toString())
        page.view<View>("closeMoreInformationButton").performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun oneTimeCodeIsSentAgainAndThenByEmail() {
        signInWithPassword()
        val auth = StubServers.handler<AuthHandler>()
        // Counts OTP posts in the server's request log. The count taken before opening the screen
        // is the baseline for the checks that follow.
        val requests = { StubServers.start().requestLog.count { it == "POST ${AuthHandler.OTP_PATH}" } }
        val before = requests()
        val otp = open(AuthenticationActivity::class.java)
        TestSession.await("code sent") { requests() == before + 1 }
        // The first code goes by SMS to the phone number on record.
        assertEquals("0412345678", auth.lastSentTo("100200"))

        // Sent again by SMS,
        otp.view<View>("sendOptionsButton").performClick()
        otp.view<View>("circle_button_send_again").performClick()
        TestSession.await("sent again") { requests() == before + 2 }
        // The options count as closed once the send-again button is gone from the hierarchy.
        TestSession.await("options closed") { otp.findViewById<View>(R.id.circle_button_send_again) == null }

        // then by e-mail instead.
        otp.view<View>("sendOptionsButton").performClick()
        val byEmail = otp.view<TextView>("button_send_via_other")
        assertTrue(byEmail.isShown)
        // Reopened, the options offer email as the other channel.
        assertEquals(otp.getString(R.string.send_options_email), byEmail.text.toString())
        byEmail.performClick()
        // The code now goes to the member's email, and the header says so.
        TestSession.await("sent by e-mail") { auth.lastSentTo("100200") == "jane.citizen@example.com" }
        TestSession.await("told so") { otp.getString(R.string.we_sent_to_email) in otp.view<TextView>("termConditionHeader").text }

        // The latest code, whichever channel sent it, opens the PIN screen.
        otp.view<EditText>("OTPEdittext").setText(auth.lastCode("100200"))
        otp.view<View>("submitButton").performClick()
        assertEquals(AppLockActivity::class.java.name, next(otp).component!!.className)
    }

    @Test
    fun legalDocumentIsViewedAndSharedAsAPdf() {
        StubServers.fresh() // the documents not yet accepted
        // Clearing the member means signIn starts again from the reset data.
        MemberSessionManager.getInstance().clearMember()
        // Robolectric gives each test a new data directory; FileProvider keeps the roots it first saw in the process, and
        // signing in creates the app's providers, GenericFileProvider among them.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        TestSession.signIn()
        // Waits until the CMS link for the PDS is an http URL, which the viewer must receive.
        val url = TestSession.await("document links") {
            GeneralKentikoHelper.getInstance().getValue("/general/pds_fsg/super_pds").takeIf { it.startsWith("http") }
        }
        val legal = open(LegalDocumentsActivity::class.java)
        // The cards are tapped only after they have click listeners, which is when the documents
        // are shown.
        TestSession.await("documents shown") { legal.view<View>("pdsCardView").hasOnClickListeners() }
        legal.view<View>("fsgCardView").performClick()
        // The FSG card opens its document by FILENAME, while the PDS card passes the downloaded
        // URL.
        assertEquals("combined_fsg.pdf", next(legal).getStringExtra("FILENAME"))
        legal.view<View>("pdsCardView").performClick()
        val viewerIntent = next(legal)
        assertEquals(url, viewerIntent.getStringExtra("EXTERNAL_FILE_URL"))

        val viewer = open(DocumentViewerActivity::class.java, viewerIntent)
        assertEquals(viewer.getString(R.string.product_disclosure_statement_title), viewer.view<TextView>("documentViewerTitle").text.toString())
        val file = File(viewer.filesDir, "super_pds.pdf")
        // The download counts as complete once the file ends with the PDF trailer. ISO-8859-1 maps
        // every byte to one char, so the binary content decodes without loss.
        TestSession.await("downloaded") { file.isFile && file.readText(Charsets.ISO_8859_1).endsWith("%%EOF\n") }
        assertTrue("super pds" in file.readText(Charsets.ISO_8859_1))

        viewer.view<View>("shareDocumentButton").performClick()
        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT.
        val chooser = TestSession.await("share") { shadowOf(viewer).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI's authority must resolve to the app's GenericFileProvider.
        assertEquals(GenericFileProvider::class.java.name, viewer.packageManager.resolveContentProvider(uri.authority!!, 0)!!.name)
        // The app that receives it asks the provider for the file's name and size.
        viewer.contentResolver.query(uri, null, null, null, null)!!.use { shared ->
            assertTrue(shared.moveToFirst())
            // The display name and size come from the provider's OpenableColumns and must match
            // the downloaded file.
            assertEquals("super_pds.pdf", shared.getString(shared.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), shared.getLong(shared.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun aBiometricPromptBuiltWithoutASubtitleShowsNone() {
        // USE_BIOMETRIC is granted so the authenticator can show a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        // The callback is a dynamic proxy that ignores every call, so only the prompt's contents
        // are checked.
        BiometricAuthenticator.Builder(RuntimeEnvironment.getApplication()).withTitle("Unlock").withDescription("Touch the sensor")
            .withNegativeButtonText("Cancel").build()
            .authenticate(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BiometricCallback::class.java)) { _, _, _ -> null } as BiometricCallback)
        // No subtitle was set, and the prompt carries null for it.
        assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt()!!.subtitle)
    }

    @Test
    fun afterLoggingOutTheLockScreenSaysSeeYouLaterAndBiometricsSignBackIn() {
        TestSession.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        // The LOGOUT flag is set both in the store and on the intent.
        PreferenceStore.getInstance().putBoolean("LOGOUT", true)
        val lock = open(AppLockActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AppLockActivity::class.java).putExtra("LOGOUT", true))
        val login = TestSession.await("see you later") { lock.findViewById<View>(R.id.loginButton) }
        assertTrue(lock.view<View>("seeYouTextView").isShown)
        // While the see-you-later view shows, no biometric prompt is open.
        assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt())
        login.performClick()
        TestSession.await("see you later closed") { lock.findViewById<View>(R.id.loginButton) == null }

        val fingerprint = lock.view<View>("pin_code_fingerprint_imageview")
        assertTrue(fingerprint.isShown)
        fingerprint.performClick()
        // Error 7 is BiometricPrompt's lockout code. It produces a toast and leaves the lock open.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts")
        TestSession.await("refused") { ShadowToast.getTextOfLatestToast() == "Authentication failed, too many attempts." }
        assertFalse(lock.isFinishing)
        fingerprint.performClick()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        TestSession.await("unlocked") { lock.isFinishing }
        // A successful unlock clears the LOGOUT flag.
        assertFalse(PreferenceStore.getInstance().getFlag("LOGOUT"))
    }

    @Test
    fun theThirdWrongPinSignsTheMemberOut() {
        TestSession.signIn()
        val lock = open(AppLockActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AppLockActivity::class.java).putExtra("type", 4))
        // The first two wrong PINs each show the incorrect-PIN dialog, which is dismissed so the
        // next one can be detected.
        repeat(2) {
            lock.enter("9999")
            assertTrue(dialogText().contains("incorrect"))
            ShadowDialog.getLatestDialog().dismiss()
        }
        lock.enter("9999")
        // The third wrong PIN brings the too-many dialog. Confirming it signs out to welcome, with
        // no member kept.
        assertTrue(dialogText().contains("Too many"))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(WelcomeActivity::class.java.name, next(lock).component!!.className)
        assertFalse(MemberSessionManager.getInstance().hasMember())
    }
}
