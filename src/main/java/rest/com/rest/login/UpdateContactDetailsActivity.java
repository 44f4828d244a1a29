/*
 * Lets the user supply an email address and a phone number during onboarding, with a
 * ContactUpdatePresenter holding the values and this activity acting as its view. Every text edit
 * is forwarded to the presenter, submit hands off to it, and the overridden ContactUpdateView
 * callbacks show progress and errors or move onward. Continuing marks the contact step shown in
 * PreferenceStore and, when MemberAuthenticator names legal documents next, opens that screen on a
 * cleared task. The back key is consumed, so the screen is left only by continuing.
 */
package rest.com.rest.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dd.CircularProgressButton;

import org.jetbrains.annotations.NotNull;

import rest.com.rest.R;
import rest.com.rest.activities.BaseActivity;
import rest.com.rest.api.ConfigManager;
import rest.com.rest.api.PreferenceStore;
import rest.com.rest.util.DialogHelper;

public class UpdateContactDetailsActivity extends BaseActivity implements ContactUpdatePresenter.ContactUpdateView {

    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.greatHeader)
    TextView greatHeader;
    @BindView(R.id.phoneGroupWrapper)
    LinearLayout phoneGroupWrapper;
    @BindView(R.id.emailAddressWrapper)
    LinearLayout emailAddressWrapper;
    @BindView(R.id.submitButton)
    CircularProgressButton submitButton;

    /**
     * The filter tests whether the whole typed chunk occurs in this string, so typing a single '@'
     * is dropped while pasted text such as 'a@' is kept because it is not a substring.
     */
    private String invalidCharacters = "[$&,:;=\\\\N?@#|'<>.^*()%!-]_/";

    private InputFilter phoneInputFilter = (source, start, end, dest, dstart, dend) -> filterInvalidCharacters(source, start, end, dest, dstart, dend);

    private ContactUpdatePresenter presenter = new ContactUpdatePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_contact_details);
        ButterKnife.bind(this);
        presenter.bindView(this);
        // The presenter is bound and set up before setupFields reads the greeting and the
        // visibilities from it.
        presenter.setup();

        // In indeterminate mode, the progress of 50 set in setProgressVisible shows as ongoing
        // progress, and 0 returns the button to idle.
        submitButton.setIndeterminateProgressMode(true);

        setupFields();
    }

    private void setupFields() {
        phoneNumberEditText.setFilters(new InputFilter[]{phoneInputFilter});

        greatHeader.setText(presenter.getGreeting());

        emailAddressWrapper.setVisibility(presenter.getEmailVisibility());

        phoneGroupWrapper.setVisibility(presenter.getMobileVisibility());
    }

    // Drops typed input that is one of the blocked characters.
    private CharSequence filterInvalidCharacters(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning an empty string discards the new input; null keeps it unchanged.
        if (source != null && invalidCharacters.contains(source + "")) {
            return "";
        }
        return null;
    }

    @Override
    public void setContinueEnabled(boolean enabled) {
        // Tracking depends on the flag, but the step is marked shown and navigation is attempted
        // regardless.
        if (enabled) {
            presenter.trackEmailStep();
        }
        PreferenceStore.getInstance().markContactDetailsShown();
        OnboardingScreen screen = MemberAuthenticator.INSTANCE.nextScreen(OnboardingStep.UPDATE_DETAILS);
        // Only LEGAL_DOCUMENTS leads anywhere; for any other screen the activity stays open.
        switch (screen) {
            case LEGAL_DOCUMENTS:
                Intent intent = new Intent(UpdateContactDetailsActivity.this, LegalDocumentsActivity.class);
                // Clearing the task removes this screen and the earlier onboarding screens from
                // the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    @OnClick
    public void onSkipButtonClicked() {
        setContinueEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled, so it never closes this screen; other keys get the default
        // handling.
        return (keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);
    }

    @OnTextChanged
    protected final void onEmailAddressChanged(CharSequence emailAddress) {
        presenter.setEmailAddress(emailAddress.toString());
    }

    @OnTextChanged
    protected final void onPhoneNumberChanged(CharSequence phoneNumber) {
        presenter.setPhoneNumber(phoneNumber.toString());
    }

    @Override
    public void showUpdateError() {
        // The message comes from the config response key "Server1", and the dialog's button
        // callback is empty.
        String message = ConfigManager.getInstance().getResponse().getValueForKey("Server1");
        DialogHelper.INSTANCE.showMessageOkAlert(UpdateContactDetailsActivity.this, message, (d, w) -> { });
    }

    @Override
    public void showValidationError(@NotNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        submitButton.setProgress(visible ? 50 : 0);
    }

    @OnClick
    public void onSubmitButtonClicked() {
        presenter.submitUpdate();
    }
}
