package rest.com.rest.testing

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rest.com.rest.MemberSessionManager
import rest.com.rest.lock.manager.AppLockManager
import rest.com.rest.lock.model.KeyboardButton
import rest.com.rest.login.MemberAuthenticator
import rest.com.rest.login.OtpLoginPresenter
import rest.com.rest.login.PinCodePresenter
import rest.com.rest.network.ModelManager
import rest.com.rest.network.model.member.Member
import rest.com.rest.network.model.member.MemberSearchRequest
import rest.com.rest.util.extensions.getOrCreateUdid
import stubs.server.api.AuthHandler
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Signs a member in as the app does, through its own presenters and commands against the stand-in
 * API server (stubs/data/members.json), without the screens:
 * 1. member search by first name, date of birth, postcode and member number
 *    (MemberAuthenticator.searchMember, as the "more information" step narrows it);
 * 2. the one-time code: OtpLoginPresenter requests it, the code is read from the stand-in as the
 *    member reads the SMS, and the presenter submits it;
 * 3. the PIN set up and confirmed on PinCodePresenter as AppLockActivity opens it after the code:
 *    it stores MEMBER_ID / PLAN_CODE / PIN_CODE, sets the lock session's PIN and signs in with it
 *    (access token, Authorization header, the full member).
 * Afterwards MemberSessionManager, PreferenceStore and the lock session hold the member as after the
 * app's own sign-in, so a signed-in screen (MainActivity, a fragment host) opens without the lock.
 *
 * Use it under Robolectric with the manifest's RestApplication; start the stand-in servers before
 * the application is created:
 *
 *     companion object {
 *         @BeforeClass @JvmStatic fun servers() { StubServers.start() }
 *     }
 *
 *     @Test fun job() {
 *         val member = TestSession.signIn()                   // or signIn(TestSession.PENSIONER)
 *         val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
 *         TestSession.await { ... }                           // runs the main looper until true
 *     }
 */
object TestSession {

    /** A member of the stand-in's data: the details asked by the search, and the PIN to set. */
    data class Login(val givenName: String, val dateOfBirth: String, val postCode: String, val memberNumber: String, val pin: String = "1357")

    /** Jane Citizen, 51234567, an accumulation member. */
    val MEMBER = Login("Jane", "1980-04-12", "2000", "51234567")

    /** Jane Citizen's second account, 51239999, which has no e-mail address. */
    val SECOND_ACCOUNT = Login("Jane", "1980-04-12", "2000", "51239999")

    /** Ken Pensioner, 57654321, a pension member. */
    val PENSIONER = Login("Ken", "1955-09-30", "2150", "57654321")

    /** Signs the member in; returns the member the session then holds. */
    fun signIn(login: Login = MEMBER): Member {
        AppScreens.installProviders()
        val app = RuntimeEnvironment.getApplication()
        val udid = app.getOrCreateUdid()

        MemberAuthenticator.searchMember(null, MemberSearchRequest().apply {
            givenName = login.givenName
            dateOfBirth = login.dateOfBirth
            addressPostCode = login.postCode
            planMemberReference = login.memberNumber
        })
        await("member search") { MemberSessionManager.getInstance().currentMember.searchToken.isNullOrEmpty().not() }
        val memberId = MemberSessionManager.getInstance().currentMember.id

        val otp = OtpLoginPresenter()
        val otpCalls = record(otp::bindView, OtpLoginPresenter.OtpView::class.java)
        otp.startOtpFlow(ModelManager.getInstance(app))
        val code = await("one-time code") { StubServers.handler<AuthHandler>().lastCode(memberId) }
        otp.otpCode = code
        otp.submitOtp(udid)
        await("code accepted") { "setOtpText" in otpCalls }

        val pin = PinCodePresenter()
        val pinCalls = record(pin::bindView, PinCodePresenter.PinCodeView::class.java)
        pin.init(app, Intent().putExtra("type", 0).putExtra("FROM_OTP", true).putExtra("OTP_CODE", code), udid, "test-device")
        pin.enableAppLock(app, rest.com.rest.login.AppLockActivity::class.java)
        repeat(2) { login.pin.forEach { digit -> pin.onKeyPressed(KeyboardButton.values().first { it.buttonValue == digit.digitToInt() }) } }
        await("signed in with the PIN") { "showPinScreen" in pinCalls || "showBiometricPrompt" in pinCalls }

        val member = MemberSessionManager.getInstance().currentMember
        assertTrue(MemberSessionManager.getInstance().accessToken != null && AppLockManager.getInstance().session.isActive)
        return member
    }

    /**
     * Runs the main looper (command results arrive there; posted delays elapse as on a device)
     * until [value] is non-null and not false.
     */
    fun <T> await(what: String = "condition", value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val result = value()
            if (result != null && result != false) return result
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Binds a view that records the names of the methods the presenter calls on it. */
    private fun <V> record(bind: (V) -> Unit, type: Class<V>): MutableList<String> {
        val calls = mutableListOf<String>()
        bind(type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            calls += method.name
            null
        }))
        return calls
    }
}
