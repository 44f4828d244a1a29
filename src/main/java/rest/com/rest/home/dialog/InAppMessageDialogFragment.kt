/*
 * Shows one in-app message as a dialog, looked up by the id passed to newInstance. The fragment is
 * a passive view. onViewCreated finds its widgets and then asks the presenter to either bind the
 * content or close. When the action button is tapped, the presenter calls back openUrl or
 * openDeepLink, and each of these dismisses the dialog after launching.
 */
package rest.com.rest.home.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import rest.com.rest.R
import rest.com.rest.home.dialog.InAppMessagePresenter.InAppMessageView
import rest.com.rest.navigation.DeepLink
import rest.com.rest.util.extensions.startMainWithDeepLink

class InAppMessageDialogFragment : DialogFragment(), InAppMessageView {
    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var close: TextView
    private lateinit var header: ImageView
    private lateinit var showMore: Button
    /**
     * Built lazily on first use, when the arguments are already set; a missing id becomes an empty
     * string passed to the repository lookup.
     */
    private val presenter by lazy { InAppMessagePresenter(this, arguments?.getString(ARG_MESSAGE) ?: "") }

    companion object {
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        @JvmStatic
        fun newInstance(messageId: String) =
                InAppMessageDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_MESSAGE, messageId)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_in_app_message, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Replaces the default dialog window background with a transparent color, done in onStart
        // when the dialog window exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(
                ResourcesCompat.getColor(resources, R.color.transparent, null)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.titleTextView)
        message = view.findViewById(R.id.messageTextView)
        close = view.findViewById(R.id.closeButton)
        header = view.findViewById(R.id.headerImageView)
        showMore = view.findViewById(R.id.showMoreButton)
        // Must run after the lateinit fields above are assigned, because bindContent writes to
        // them; when no message matched, this dismisses the dialog instead.
        presenter.bindOrDismiss()
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        })
        dismiss()
    }

    override fun openDeepLink(deepLink: DeepLink) {
        // If the fragment is detached, activity is null and only the dismiss runs.
        activity?.startMainWithDeepLink(deepLink)
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    override fun bindContent() {
        title.text = presenter.title
        message.text = presenter.body
        // A message without an action label gets a hidden button, since both values come from the
        // presenter.
        showMore.visibility = presenter.actionLabelVisibility
        header.visibility = presenter.imageVisibility
        showMore.text = presenter.actionLabel
        // Picasso rejects an empty path, so only load when the message has an image
        if (presenter.imageUrl.isNotBlank()) {
            Picasso.get().load(presenter.imageUrl).into(header)
        }
        // Listeners are set only after binding, so a dialog closed for a missing message never
        // wires them.
        close.setOnClickListener(this::onCloseClicked)
        showMore.setOnClickListener(this::onShowMoreClicked)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        close()
    }

    private fun onShowMoreClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onActionClicked()
    }
}
