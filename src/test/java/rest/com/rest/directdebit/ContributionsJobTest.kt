package rest.com.rest.directdebit

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import rest.com.rest.directdebit.confirmation.ConfirmationTermsDialogFragment
import rest.com.rest.directdebit.confirmation.ContributionConfirmationFragment
import rest.com.rest.testing.AppScreens.find
import stubs.server.api.DirectDebitHandler
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rest.com.rest.R
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ContributionsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** From the menu a member under 67 gets the tabs; an amount over the limit is refused; a one-off debit is set up. */
    @Test fun oneOffDirectDebit() {
        TestSession.signIn()
        val main = AppScreens.openMain()
        main.openTab(R.id.nav_menu)
        main.nav().navigate(R.id.actionNavToDirectDebit)
        val hub = await("hub") { main.screen()?.view?.takeIf { "BPAY" in AppScreens.texts(it) } }
        assertEquals(listOf("Direct debit", "BPAY"), AppScreens.texts(hub).take(2))

        hub.findViewById<View>(R.id.chipOther).performClick()
        hub.findViewById<EditText>(R.id.otherAmountInput).setText("10000.01")
        val limit = await("limit dialog") { ShadowDialog.getLatestDialog() }
        assertTrue("The maximum amount allowed for contributions is $10,000" in AppScreens.texts(limit.window!!.decorView))
        limit.dismiss()

        hub.findViewById<View>(R.id.chipFifty).performClick()
        hub.findViewById<View>(R.id.chipOneOff).performClick()
        hub.findViewById<View>(R.id.buttonContinue).performClick()
        val terms = await("terms") { main.find<ConfirmationTermsDialogFragment>()?.view }
        terms.findViewById<View>(R.id.buttonAccept).performClick()
        val confirm = await("confirmation") { main.find<ContributionConfirmationFragment>()?.view }
        assertTrue("$50.00" in AppScreens.texts(confirm))
        confirm.findViewById<View>(R.id.buttonConfirm).performClick()
        val paid = await("one-off received") { StubServers.handler<DirectDebitHandler>().oneOffs.lastOrNull() }
        assertEquals(50.0, paid["amount"].asDouble(), 0.0)
        await("back at the hub") { main.screen() is DirectDebitHomeFragment }
    }
}
