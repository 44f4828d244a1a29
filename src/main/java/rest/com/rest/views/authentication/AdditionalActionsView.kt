/*
 * A full-screen translucent overlay that offers to resend through the current channel or the other
 * one, skip, or message us. Every click is routed to one AdditionalActionsListener. Progress on
 * the circular send button drives the rest: any nonzero value blocks closing and hides the
 * secondary controls. showTitle must run before updateViews, which reads the presenter's title.
 * The presenter's link callback returns through onMessageUsClicked.
 */
package rest.com.rest.views.authentication

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.databinding.LayoutAdditionalActionsBinding

class AdditionalActionsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), AdditionalActionsPresenter.AdditionalActionsPresenterView {
    /**
     * Inflates the layout with this RelativeLayout as its parent, so the bound views are its
     * children.
     */
    private val binding: LayoutAdditionalActionsBinding = LayoutAdditionalActionsBinding.inflate(LayoutInflater.from(context), this)

    private val presenter: AdditionalActionsPresenter = AdditionalActionsPresenter()
    private var listener: AdditionalActionsListener? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_50))

        // A tap on the dimmed background removes the overlay from its parent, but only while the
        // send button is idle.
        setOnClickListener {
            if (binding.sendAgainButton.progress == 0) {
                //if in any progress mode, don't let user exit
                (parent as ViewGroup).removeView(this)
            }
        }

        val button: CircularProgressButton = binding.sendAgainButton
        button.setIndeterminateProgressMode(true)
        button.setOnClickListener {
            // Setting progress to 50 before notifying the listener blocks closing and hides the
            // other controls while the send is handled.
            updateProgress(50)
            listener?.onSendClicked()
        }

        binding.sendViaOtherButton.setOnClickListener {
            // The other-channel button also puts the main send button into progress, not itself.
            updateProgress(50)
            listener?.onSmsClicked()
        }

        binding.crossImageView.setOnClickListener {
            if (binding.sendAgainButton.progress == 0) {
                //if in any progress mode, don't let user exit
                listener?.onSkipClicked()
            }
        }

        // Binding lets the presenter's link callback reach onMessageUsClicked here.
        presenter.bindView(this)
    }

    override fun onMessageUsClicked() {
        listener?.onMessageUsClicked()
    }

    /**
     * For example, updateProgress(0) shows the title and message-us text, plus the other-channel
     * button if the member has both contacts; any other value hides them.
     */
    fun updateProgress(progress: Int) {
        binding.sendAgainButton.progress = progress
        binding.sendViaOtherButton.visibility = presenter.getSendButtonVisibility(progress)
        binding.messageUsTextView.visibility = presenter.getMessageUsVisibility(progress)
        binding.titleTextView.visibility = presenter.getTitleVisibility(progress)
    }

    fun showTitle(emailMode: Boolean, textForTitle: Spannable) {
        presenter.setTitleAndMode(emailMode, textForTitle)
        updateViews()
    }

    /**
     * Resets the other-channel button to its idle visibility but leaves the send button's progress
     * untouched.
     */
    fun updateViews() {
        binding.titleTextView.setText(presenter.textForTitle, TextView.BufferType.SPANNABLE)
        binding.sendViaOtherButton.visibility = presenter.getSendButtonVisibility(0)
        binding.sendViaOtherButton.text = presenter.getSendButtonText(resources)
        binding.messageUsTextView.setText(presenter.buildMessageUsText(resources), TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod the link span would not receive taps.
        binding.messageUsTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Holds a single listener; until it is set, clicks only change progress.
     */
    fun setAdditionalActionsListener(listener: AdditionalActionsListener) {
        this.listener = listener
    }

    interface AdditionalActionsListener {
        fun onSendClicked()
        fun onSmsClicked()
        fun onSkipClicked()
        fun onMessageUsClicked()
    }
}
