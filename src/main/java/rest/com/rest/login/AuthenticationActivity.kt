/*
 * Runs a one-time-code sign-in screen. The activity forwards taps and typed digits to
 * OtpLoginPresenter, and the presenter calls back through the OtpView methods below. Each
 * keystroke in the hidden OTPEdittext is copied into the presenter, mirrored into six single-digit
 * boxes, and decides whether submit is enabled. A full-screen AdditionalActionsView is laid over
 * the root to offer resend, a delivery switch, chat or skip, and is removed again after a code is
 * sent. All delayed UI work goes through one main-thread Handler, and its queue is emptied in
 * onDestroy.
 */
package rest.com.rest.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import rest.com.rest.R
import rest.com.rest.activities.BaseActivity
import rest.com.rest.databinding.ActivityAuthenticationBinding
import rest.com.rest.network.ModelManager
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.KeyboardHelper
import rest.com.rest.util.extensions.ActivityViewBindingDelegate
import rest.com.rest.views.authentication.AdditionalActionsView

class AuthenticationActivity : BaseActivity(), OtpLoginPresenter.OtpView {

    companion object {
        /** CircularProgressButton's morphing animation time. */
        private const val MORPHING_DURATION_MS = 300
    }

    /**
     * Built once and reused, so it can be attached and detached repeatedly. Attached state is read
     * from its parent, not kept in a separate flag.
     */
    private val additionalActionsView by lazy { AdditionalActionsView(this) }
    private val presenter by lazy { OtpLoginPresenter() }

    private val binding by ActivityViewBindingDelegate(ActivityAuthenticationBinding::class.java)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Both send paths ask the presenter for a new code. The SMS path first flips the delivery
     * format, so the request goes out in the newly chosen format.
     */
    private val actionsListener = object : AdditionalActionsView.AdditionalActionsListener {
        override fun onSmsClicked() {
            presenter.toggleDeliveryFormat()
            presenter.trackSendViaTapped()
            presenter.requestOtp(true)
        }

        override fun onSendClicked() {
            presenter.trackResendTapped()
            presenter.requestOtp(true)
        }

        override fun onMessageUsClicked() {
            setResendEnabled(false)
            startConversation()
        }

        override fun onSkipClicked() {
            setResendEnabled(false)
        }
    }

    /**
     * Guards addView, since adding a view that already has a parent throws an
     * IllegalStateException.
     */
    private val isActionsViewAttached: Boolean
        get() = additionalActionsView.parent != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this view before the flow starts, so it has somewhere to report.
        presenter.bindView(this)
        presenter.startOtpFlow(ModelManager.getInstance(this))

        // Indeterminate mode lets setLoading's progress of 50 show as a spinner and setOtpText's
        // 100 as complete.
        binding.submitButton.setIndeterminateProgressMode(true)
        binding.submitButton.setOnClickListener {
            val udid: String = getUDID()
            presenter.submitOtp(udid)
        }

        binding.termConditionHeader.text = presenter.buildSentMessage(resources)

        additionalActionsView.setAdditionalActionsListener(actionsListener)
        additionalActionsView.showTitle(
            presenter.isSmsSelected(),
            presenter.buildSentMessage(additionalActionsView.resources)
        )

        binding.closeSignInButton.setOnClickListener { finish() }
        binding.sendOptionsButton.setOnClickListener {
            clear()
            presenter.trackCta("send_options")
            setResendEnabled(true)
        }

        binding.OTPEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The whole current text replaces the presenter's code on every change. The digit
            // boxes are then redrawn from positions 0 to 5.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.otpCode = s.toString()

                binding.rec1.text = presenter.getOtpDigit(0)
                binding.rec2.text = presenter.getOtpDigit(1)
                binding.rec3.text = presenter.getOtpDigit(2)
                binding.rec4.text = presenter.getOtpDigit(3)
                binding.rec5.text = presenter.getOtpDigit(4)
                binding.rec6.text = presenter.getOtpDigit(5)

                // Submit is enabled only when the presenter reports the code complete. The
                // keyboard is hidden at that point, so typing ends once the last digit arrives.
                binding.submitButton.isEnabled = presenter.isOtpComplete
                if (presenter.isOtpComplete) {
                    KeyboardHelper.hideKeyboard(binding.OTPEdittext)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.OTPEdittext.requestFocus()

        // The visible boxes are only a display. Tapping any of them, or the container, sends input
        // back to the hidden field.
        binding.layoutAuthCode.setOnClickListener { focusCodeInput() }
        binding.rec1.setOnClickListener { focusCodeInput() }
        binding.rec2.setOnClickListener { focusCodeInput() }
        binding.rec3.setOnClickListener { focusCodeInput() }
        binding.rec4.setOnClickListener { focusCodeInput() }
        binding.rec5.setOnClickListener { focusCodeInput() }
        binding.rec6.setOnClickListener { focusCodeInput() }
        binding.authCodeEdit.setOnClickListener { focusCodeInput() }
    }

    private fun focusCodeInput() {
        // Requesting focus can fail in touch mode unless the view is focusable in touch mode.
        binding.OTPEdittext.isFocusableInTouchMode = true
        binding.OTPEdittext.requestFocus()
        KeyboardHelper.showKeyboard(binding.OTPEdittext)
    }

    override fun clear() {
        binding.rec1.text = ""
        binding.rec2.text = ""
        binding.rec3.text = ""
        binding.rec4.text = ""
        binding.rec5.text = ""
        binding.rec6.text = ""
        binding.OTPEdittext.requestFocus()
        // setText("") fires the watcher, which empties the presenter's code. The next line
        // therefore sees an incomplete code and disables submit.
        binding.OTPEdittext.setText("")
        binding.submitButton.isEnabled = presenter.isOtpComplete
        // Waits two morph durations (2 × 300 = 600 ms) before refreshing the button drawable.
        mainHandler.postDelayed({
            binding.submitButton.refreshDrawableState()
        }, (MORPHING_DURATION_MS * 2).toLong())
    }

    override fun showOtpNotFound() {
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun showLockedDeviceServer(message: String) {
        DialogHelper.showMessageOkAlert(this, message, object : DialogHelper.ItemClickListener {
            // Pressing OK on the locked-device alert brings back the additional-actions overlay.
            override fun onItemClick(item: Any?, pos: Int) {
                setResendEnabled(true)
            }
        })
    }

    override fun showServerUrl(message: String) {
        DialogHelper.showMessageOkAlert(this, message, null)
    }

    override fun setLoading(value: Boolean) {
        // The send-options button is hidden rather than gone while loading, so the layout does not
        // shift.
        binding.sendOptionsButton.visibility = if (value) View.INVISIBLE else View.VISIBLE
        binding.submitButton.progress = if (value) 50 else 0
    }

    override fun setOtpText(authCode: String) {
        // Marks the button complete, then opens AppLockActivity 1200 ms later with the code, and
        // closes this screen.
        additionalActionsView.updateProgress(0)
        binding.submitButton.progress = 100
        mainHandler.postDelayed({
            val intent = Intent(this, AppLockActivity::class.java).apply {
                putExtra("type", 0)
                putExtra("FROM_OTP", true)
                putExtra("OTP_CODE", authCode)
            }
            startActivity(intent)
            finish()
        }, 1200)
    }

    /**
     * Does nothing if the overlay is already in the requested state. Progress reset and tracking
     * happen only on a real attach.
     */
    override fun setResendEnabled(value: Boolean) {
        if (value) {
            if (!isActionsViewAttached) {
                binding.root.addView(
                    additionalActionsView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                additionalActionsView.updateProgress(0)
                presenter.trackSendOptions()
            }
        } else {
            if (isActionsViewAttached) {
                binding.root.removeView(additionalActionsView)
            }
        }
    }

    override fun onOtpSent() {
        additionalActionsView.updateProgress(100)
        // Removes every pending runnable on the shared handler, including a pending refresh from
        // clear() or navigation from setOtpText. Only this reset then runs 1200 ms later.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            additionalActionsView.updateProgress(0)
            additionalActionsView.showTitle(presenter.isSmsSelected(), presenter.buildSentMessage(resources))
            setResendEnabled(false)
        }, 1200)
        // The header changes at once, while the overlay title refreshes only when the delayed
        // reset runs.
        binding.termConditionHeader.text = presenter.buildSentMessage(resources)
    }

    override fun onDestroy() {
        // Keeps queued runnables from touching views after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun startConversation() {
        initActivityConversation(
            MemberSearchProvider
                .getCurrentMember().givenNames
        )
    }
}
