/*
 * Runs member sign-in with member number and password. A LoginPresenter owns the form state,
 * submission and lockout. onCreate binds the views, registers this activity as the LoginView, sets
 * the presenter up and draws the first state; text watchers then feed each field into the
 * presenter and refresh whether submit is enabled. Submit starts authentication unless one is
 * already running, and the presenter answers with showLoading, showLoginError,
 * showMissingCredentialsError, showNoContactDetails, showTooManyAttempts or navigateToNextStep.
 * refreshViews redraws every state-dependent view and is called again after each change to the
 * too-many-attempts state.
 */
package rest.com.rest.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.branch.referral.util.BranchEvent;

import rest.com.rest.MemberSessionManager;
import rest.com.rest.R;
import rest.com.rest.activities.BaseActivity;
import rest.com.rest.analytics.AnalyticsUtils;
import rest.com.rest.api.ServiceLocator;
import rest.com.rest.network.model.member.Member;
import rest.com.rest.util.DialogHelper;
import rest.com.rest.views.EditorActionListener;

public class MemberSignInActivity extends BaseActivity implements LoginPresenter.LoginView {
    @BindView(R.id.greatHeader)
    TextView greatHeader;
    @BindView(R.id.detailsTextView)
    TextView detailsTextView;
    @BindView(R.id.memberUsernameLayout)
    TextInputLayout memberUsernameLayout;
    @BindView(R.id.memberUserNameEditText)
    TextInputEditText memberUserNameEditText;
    @BindView(R.id.liveChatButton)
    ImageView liveChatButton;
    @BindView(R.id.forgotDetailsTextView)
    TextView mTextViewForgotDetails;
    @BindView(R.id.memberPasswordLayout)
    TextInputLayout memberPasswordLayout;
    @BindView(R.id.memberPasswordEditText)
    TextInputEditText memberPasswordEditText;
    @BindView(R.id.submitButton)
    CircularProgressButton submitButton;
    @BindView(R.id.closeMessageUsButton)
    ImageView closeMessageUsButton;
    @BindView(R.id.closeSignInButton)
    ImageView closeSignInButton;
    private LoginPresenter presenter = new LoginPresenter();
    /**
     * Used only for the delayed jump to authentication; onDestroy clears it.
     */
    private Handler handler = new Handler();

    private void openAuthentication() {
        startActivity(new Intent(this, AuthenticationActivity.class));
        finish();
    }

    /**
     * Both parameters are ignored, so any confirmation opens live chat, and that also clears the
     * too-many-attempts state.
     */
    private void onAuthenticationDialogConfirmed(final Object whichButton, final int index) {
        openLiveChat();
    }

    private void onCloseSignInClicked(View view) {
        finish();

    }

    /**
     * The presenter's visibility getters are read only in refreshViews, so the reset has no
     * visible effect until the redraw.
     */
    private void onCloseMessageUsClicked(View view) {
        presenter.resetTooManyAttempts();

        refreshViews();
    }

    /**
     * Attached to the username field's end icon; the info screen opens on top without finishing
     * this one.
     */
    private void openMoreInformation(View view) {
        startActivity(MoreInformationActivity.Launcher.createIntent(this));
    }

    /**
     * Each view's visibility comes from its own presenter getter; the pairings are fixed here, for
     * example closeSignInButton follows getStandardFormVisibility and closeMessageUsButton follows
     * getTooManyAttemptsVisibility.
     */
    private void refreshViews() {
        greatHeader.setText(presenter.getTitleRes());
        detailsTextView.setText(presenter.getDetailMessageRes());
        memberUsernameLayout.setVisibility(presenter.getFormVisibility());
        memberPasswordLayout.setVisibility(presenter.getSubmitVisibility());
        submitButton.setVisibility(presenter.getProgressVisibility());
        mTextViewForgotDetails.setVisibility(presenter.getHelpLinkVisibility());
        liveChatButton.setVisibility(presenter.getLockoutHintVisibility());
        closeMessageUsButton.setVisibility(presenter.getTooManyAttemptsVisibility());
        closeSignInButton.setVisibility(presenter.getStandardFormVisibility());
    }

    /**
     * Only records the analytics event; nothing else happens after the error dialog is confirmed.
     */
    private void onErrorDialogConfirmed(final Object whichButton, final int index) {
        presenter.trackCouldntFindYou();
    }

    private void openLiveChat() {
        presenter.trackCouldntFindMessageUs();
        // Uses the session member's first name, or null when the session holds Member.INVALID.
        initActivityConversation(MemberSessionManager.getInstance().getMember() != Member.INVALID ?
                MemberSessionManager.getInstance().getMember().getVeryFirstName() :
                null);

        // After live chat starts, the lockout is reset and the views redrawn, so the
        // too-many-attempts panel is cleared.
        presenter.resetTooManyAttempts();
        refreshViews();
    }

    @Override
    public void showLoading() {
        // 50 is a value between idle (0) and complete (100); with indeterminate mode set in
        // onCreate, it shows the spinner.
        submitButton.setProgress(50);
    }

    @Override
    public void showLoginError() {
        // The screen-view path is built from the login section and this error's name, so it is
        // distinct from the message-us variant logged in showTooManyAttempts.
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("login", "sorry_couldnt_find_you_member_number_password"));

        // Returns the button to idle so the member can submit again after dismissing the alert.
        submitButton.setProgress(0);

        DialogHelper
                .INSTANCE
                .showTitledOkAlert(this,
                        getString(R.string.sign_in_authentication_error_dialog),
                        getString(R.string.sign_in_authentication_error_dialog_detail),
                        this::onErrorDialogConfirmed);
    }

    @Override
    public void showMissingCredentialsError() {
        // Button progress is left unchanged here, unlike the other error callbacks, which reset it
        // to 0.
        DialogHelper
                .INSTANCE
                .showMessageOkAlert(this,
                        getString(R.string.sign_in_empty_field_dialog),
                        (dialog, which) -> {
                        });
    }

    @Override
    public void showNoContactDetails() {
        submitButton.setProgress(0);

        DialogHelper
                .INSTANCE
                .showMessageButtonAlert(this,
                        getString(R.string.sign_in_authentication_dialog_detail),
                        getString(R.string.message_us),
                        this::onAuthenticationDialogConfirmed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);

        ButterKnife.bind(this);
        presenter.bindView(this);
        presenter.setup();

        // Must be set before any setProgress call for the 50 in showLoading to show as a spinner.
        submitButton.setIndeterminateProgressMode(true);

        refreshViews();
        checkLockIsDisabled();

        closeSignInButton.setOnClickListener(this::onCloseSignInClicked);
        closeMessageUsButton.setOnClickListener(this::onCloseMessageUsClicked);
        memberUsernameLayout.setEndIconOnClickListener(this::openMoreInformation);

        memberUserNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* no-op */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /* no-op */
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the new text first and then asks the presenter to recompute whether
                // submit is enabled.
                presenter.setMemberNumber(s.toString());
                presenter.updateSubmitEnabled();
            }
        });

        memberPasswordEditText.setOnEditorActionListener(new EditorActionListener());
        memberPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* no-op */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /* no-op */
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.setPassword(s.toString());
                presenter.updateSubmitEnabled();
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.forgotDetailsTextView)
    public void onForgotMemberDetails() {
        presenter.trackForgotMembership();
        // Replaces this screen with the member search flow; because this screen is finished, back
        // does not return to it.
        startActivity(new Intent(this, MemberSearchActivity.class));
        finish();
    }

    @OnClick(R.id.liveChatButton)
    public void onLiveChatClicked() {
        openLiveChat();
    }

    @OnClick(R.id.submitButton)
    public void onSubmitMemberDetails() {
        // getSubmitting blocks a second authenticate while one is in flight; the debouncing
        // listener alone only drops rapid repeat taps.
        if (!presenter.getSubmitting()) {
            new BranchEvent("APP REGISTRATION STARTED").logEvent(this);
            // Credentials are read directly from the fields here, not from the values the watchers
            // stored in the presenter.
            presenter.authenticate(memberUserNameEditText.getText().toString(),
                    memberPasswordEditText.getText().toString());
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void navigateToNextStep() {
        logOutEvdeDex();
        // 100 puts the button in its complete state before the 1200 ms delay, after which
        // authentication opens; onDestroy cancels the post if the activity ends first.
        submitButton.setProgress(100);

        final long delayInMillis = 1200;
        handler.postDelayed(this::openAuthentication, delayInMillis);
    }

    @Override
    public void showTooManyAttempts() {
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("login", "sorry_couldnt_find_you_member_number_password_message_us"));

        submitButton.setProgress(0);

        // Clearing both fields fires their watchers, so the presenter's stored number and password
        // become empty and submit enablement is recomputed before the redraw.
        memberUserNameEditText.setText("");
        memberPasswordEditText.setText("");

        refreshViews();
    }
}
