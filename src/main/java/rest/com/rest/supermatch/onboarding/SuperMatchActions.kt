/*
 * Combines the KYC document menu, OTP and search contracts with refresh and dismiss, so a single
 * implementer has to handle all of them.
 */
package rest.com.rest.supermatch.onboarding

import rest.com.rest.supermatch.kyc.document.menu.KycDocumentMenuListener
import rest.com.rest.supermatch.otp.OtpViewModel
import rest.com.rest.supermatch.search.SearchListener

interface SuperMatchActions :
    KycDocumentMenuListener,
    OtpViewModel,
    SearchListener {

    fun refresh()

    fun dismiss()

}
