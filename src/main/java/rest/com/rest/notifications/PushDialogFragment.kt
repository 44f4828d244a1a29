/*
 * Shows one push message in a dialog, with a presenter supplying the text and handling the action.
 * newInstance stores the MessageBoard, which may be null, as a parcelable argument, and the
 * presenter is built lazily from it and the system NotificationManager. onViewCreated binds the
 * views and then calls render, which calls back into showContent to fill the text and wire both
 * buttons. Every way of dismissing passes through onDismiss, which clears all notifications and
 * the message board.
 */
package rest.com.rest.notifications

import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import rest.com.rest.R
import rest.com.rest.navigation.DeepLink
import rest.com.rest.util.MessageBoard
import rest.com.rest.util.extensions.startMainWithDeepLink

@Suppress("MemberVisibilityCanBePrivate")
class PushDialogFragment : DialogFragment(), PushPresenter.PushView {
    private lateinit var heading: TextView
    private lateinit var caption: TextView
    private lateinit var closeBtn: FrameLayout
    private lateinit var actionButton: Button
    private val notificationManager : NotificationManager by lazy {
        requireActivity().getSystemService(
            FragmentActivity.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * It is created on first access, which happens in onViewCreated through render, so the
     * fragment is attached by then, as requireActivity needs.
     */
    private val presenter: PushPresenter by lazy {
        PushPresenter(this, arguments?.getParcelable(ARG_MESSAGE_BOARD), notificationManager) }

    override fun showContent() {
        heading.text = presenter.heading
        caption.text = presenter.body

        actionButton.text = presenter.actionLabel
        // The presenter logs the tap and may call onDeepLink before dismiss runs, while the host
        // activity is still reachable.
        actionButton.setOnClickListener {
            presenter.onActionClicked()
            dismiss()
        }
        //Clear the message from the screen if closeBtn is clicked
        closeBtn.setOnClickListener{
           dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_push, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        presenter.dismissAll()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            closeBtn = findViewById(R.id.closeBtn)
            heading = findViewById(R.id.headerTextView)
            caption = findViewById(R.id.captionTextView)
            actionButton = findViewById(R.id.actionButton)
        }

        // This must follow the view binding above, because showContent writes to the lateinit
        // views.
        presenter.render()
    }

    override fun onDeepLink(deepLink: DeepLink) {
        // Does nothing if the fragment is already detached from its activity.
        activity?.startMainWithDeepLink(deepLink)
    }

    companion object {
        private const val ARG_MESSAGE_BOARD = "ARG_MESSAGE_BOARD"

        @JvmStatic
        fun newInstance(messageBoard: MessageBoard?): PushDialogFragment {
            return PushDialogFragment().apply {

                arguments = Bundle().apply {
                    putParcelable(ARG_MESSAGE_BOARD, messageBoard)
                }
            }
        }
    }
}
