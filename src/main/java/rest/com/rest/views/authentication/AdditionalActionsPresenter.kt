/*
 * Supplies the display decisions for the additional-actions overlay: the title text, the
 * send-button label, each control's visibility for a given progress value, and the "message us"
 * link text. The view calls setTitleAndMode first, because textForTitle has no value until then.
 * The view then reads the title and the rest through the getters. Tapping the link logs an
 * analytics event and forwards the tap to the bound view.
 */
package rest.com.rest.views.authentication

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.res.ResourcesCompat
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsTracker
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.TextLinks

class AdditionalActionsPresenter : BasePresenter<AdditionalActionsPresenter.AdditionalActionsPresenterView>() {
    /**
     * Read once, when the presenter is created.
     */
    private val member: Member = MemberSessionManager.getInstance().member
    private val trackingManager: AnalyticsTracker = ServiceLocator.getAnalyticsTracker()
    private var emailMode: Boolean = false
    /**
     * Reading this before setTitleAndMode throws UninitializedPropertyAccessException.
     */
    lateinit var textForTitle: Spannable

    fun buildMessageUsText(resources: Resources): SpannableStringBuilder {
        val beforeStringRes = resources.getString(R.string.message_us_additional_view)
        val resStringRes = resources.getString(R.string.space_than_message_us)
        // Only the appended second string is built as the link, teal and underlined; its callback
        // runs trackMessageUsClick.
        val messageUsLink = TextLinks.Link.LinkBuilder(resStringRes)
                .setColor(ResourcesCompat.getColor(resources, R.color.teal, null))
                .setUnderlined(true)
                .setCallback { this.trackMessageUsClick() }
                .build()
        return TextLinks.linkify(beforeStringRes + resStringRes, messageUsLink)
    }

    fun getSendButtonText(resources: Resources): String {
        var str: String
        // Email mode labels the button for email; otherwise it is labelled for SMS.
        if (this.emailMode) {
            str = resources.getString(R.string.send_options_email)
        } else {
            str = resources.getString(R.string.send_options_sms)
        }
        return str
    }

    /**
     * A member with both email and mobile gets VISIBLE at progress 0 and INVISIBLE at 50, which
     * keeps its layout space; a member missing either gets GONE at any progress.
     */
    fun getSendButtonVisibility(progress: Int): Int {
        return if (member.hasEmailAddress() && member.hasMobileNumber()) {
            if (progress == 0) View.VISIBLE else View.INVISIBLE
        } else View.GONE
    }

    fun getMessageUsVisibility(progress: Int): Int {
        return if (progress == 0) View.VISIBLE else View.INVISIBLE
    }

    fun getTitleVisibility(progress: Int): Int {
        return if (progress == 0) View.VISIBLE else View.INVISIBLE
    }

    fun setTitleAndMode(emailMode: Boolean, textForTitle: Spannable) {
        this.emailMode = emailMode
        this.textForTitle = textForTitle
    }

    /**
     * With no bound view, only the event is logged.
     */
    private fun trackMessageUsClick() {
        trackingManager.logCustomEvent("login",
                hashMapOf(Pair("cta", "send_options_message_us")))
        view?.onMessageUsClicked()
    }

    interface AdditionalActionsPresenterView {
        fun onMessageUsClicked()
    }
}
