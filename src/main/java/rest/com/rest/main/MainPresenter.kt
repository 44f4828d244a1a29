/*
 * Registers the member for push and, once that succeeds, asks the view to register the device and
 * starts fetching in-app messages. Each loaded message is shown as a dialog and then marked as
 * read. If the first registration fails, nothing further happens.
 */
package rest.com.rest.main

import rest.com.rest.MemberSessionManager
import rest.com.rest.inbox.InAppMessageRepository
import rest.com.rest.inbox.InAppMessageRepository.MessagesListener
import rest.com.rest.messages.TabBadgeUpdater
import rest.com.rest.network.model.member.Member

/**
 * The default member is read from the session once, when the presenter is built, so syncMember
 * does not see later session changes.
 */
class MainPresenter(val view: MainPresenterView, val member: Member = MemberSessionManager.getInstance().member) {

    interface MainPresenterView : TabBadgeUpdater {
        fun registerMember(memberId: String)
        fun showMessageDialog(messageId: String)
    }

    fun syncMember() {
        rest.com.rest.inbox.PushRegistration.register(member.veryFirstName, member.memberId, object : rest.com.rest.inbox.PushRegistration.PushCallback {
            override fun success() {
                view.registerMember(member.memberId)
                observeMessages()
            }

            override fun failure() {}
        })
    }

    private fun observeMessages() {
        InAppMessageRepository.fetchMessages(object : MessagesListener {
            override fun onMessageLoaded(messageId: String) {
                view.showMessageDialog(messageId)
                InAppMessageRepository.markAsRead(messageId)
            }
        })
    }
}
