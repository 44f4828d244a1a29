/*
 * Screen where a user enters first name, date of birth and postcode so the presenter can search
 * for their member record. Each text change and date pick is sent to NameDobPostcodePresenter,
 * followed by refreshSubmitState, and the presenter answers through the NameDobPostcodeView
 * callbacks here: progress, errors, and navigation. The layout switches between the entry form and
 * a "report" state (updateViewState(true)) that offers live chat instead. Some navigations are
 * posted on the handler with a 1200 ms delay, and onDestroy clears those posts. In QA or dev
 * builds, extra gestures fill in test accounts and open debug settings.
 */
package rest.com.rest.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import io.branch.referral.util.BranchEvent;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rest.com.rest.R;
import rest.com.rest.activities.BaseActivity;
import rest.com.rest.model.TestAccount;
import rest.com.rest.api.ConfigManager;
import rest.com.rest.util.AppEnvironment;
import rest.com.rest.util.DebugSettingsDialogFragment;
import rest.com.rest.util.DialogHelper;
import rest.com.rest.util.KeyboardHelper;
import rest.com.rest.util.Util;
import rest.com.rest.util.datepicker.DatePickerFragment;
import rest.com.rest.views.EditorActionListener;

public class MemberSearchActivity extends BaseActivity implements NameDobPostcodePresenter.NameDobPostcodeView {

    @BindView(R.id.firstNameLayout) TextInputLayout firstNameLayout;

    @BindView(R.id.firstNameEditText) TextInputEditText firstNameEditText;

    @BindView(R.id.dateOfBirthLayout) TextInputLayout dateOfBirthLayout;

    @BindView(R.id.dateOfBirthEditText) TextInputEditText dateOfBirthEditText;

    @BindView(R.id.postcodeLayout) TextInputLayout postcodeLayout;

    @BindView(R.id.postcodeEditText) TextInputEditText postcodeEditText;

    @BindView(R.id.detailsTextView) TextView detailsTextView;

    @BindView(R.id.greatHeader) TextView greatHeader;

    @BindView(R.id.submitButton) CircularProgressButton submitButton;

    @BindView(R.id.liveChatButton) ImageView liveChatButton;

    @BindView(R.id.signInText) TextView signInText;

    @BindView(R.id.closeMessageUsButton) ImageView closeMessageUsButton;

    @BindView(R.id.closeSignInButton) ImageView closeSignInButton;

    /**
     * Tied to the main looper. It is used only for the delayed navigations, which onDestroy
     * cancels.
     */
    private Handler handler = new Handler();
    private NameDobPostcodePresenter presenter = new NameDobPostcodePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up);

        // The presenter is bound and set up before any listener is attached, so the first text and
        // focus callbacks reach a ready presenter.
        presenter.bindView(this);
        presenter.setup();

        checkLockIsDisabled();

        // The date field is never typed into. Gaining focus opens the date picker instead.
        dateOfBirthEditText.setOnFocusChangeListener((view, hasFocus) -> onDateOfBirthFocusChanged(view, hasFocus));

        firstNameEditText.setOnEditorActionListener(new EditorActionListener());
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit pushes the full current text to the presenter and then re-evaluates
                // whether submit is enabled.
                presenter.onGivenNameChanged(s.toString());
                presenter.refreshSubmitState();
            }
        });

        postcodeEditText.setOnEditorActionListener(new EditorActionListener());
        postcodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onPostCodeChanged(s.toString());
                presenter.refreshSubmitState();
            }
        });

        // Indeterminate mode makes the progress values later passed to showSubmitProgress show as
        // a spinner.
        submitButton.setIndeterminateProgressMode(true);

        signInText.setText(presenter.buildBottomMessage (this), TextView.BufferType.SPANNABLE);
        // Needed for the clickable spans in the spannable bottom message to react to taps.
        signInText.setMovementMethod (LinkMovementMethod.getInstance ());

        // Starts in the entry-form state, not the report state.
        updateViewState(false);
        setupDebugDoubleTap();

        closeMessageUsButton.setOnClickListener(v -> onCloseMessageUsClicked(v));
        closeSignInButton.setOnClickListener(v -> onCloseSignInClicked(v));
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable. A delayed openAuthentication or
        // openMoreInformation then cannot start an activity after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick public void submitButtonClicked() {
        // The Branch event is logged before the search starts, so it is recorded even if the
        // search later fails.
        new BranchEvent("APP REGISTRATION STARTED").logEvent(this);
        presenter.onSearchClicked();
    }

    @OnClick public void onLiveChatClicked() {
        startConversation();
        presenter.trackCouldntFindYouMessageUs();
    }

    private void onCloseMessageUsClicked(View view) {
        updateViewState(false);
    }

    private void onCloseSignInClicked(View view) {
        finish();
    }

    private void onUnknownUserDashboardClicked(Dialog dialog, View view) {
        presenter.trackCouldntFindYou();
        dialog.dismiss();
    }

    /**
     * report=true hides the form fields, the sign-in text, submit and close-sign-in, and shows
     * live chat and close-message-us. report=false does the reverse. The title and info text come
     * from the presenter for that state, and the same flag is passed to onDobInvalid.
     */
    private void updateViewState(boolean report) {
        greatHeader.setText (presenter.titleRes(report));
        detailsTextView.setText (presenter.infoTextRes(report));
        closeSignInButton.setVisibility (presenter.toInverseVisibility(report));
        firstNameLayout.setVisibility (presenter.toInverseVisibility(report));
        postcodeLayout.setVisibility (presenter.toInverseVisibility(report));
        dateOfBirthLayout.setVisibility (presenter.toInverseVisibility(report));
        signInText.setVisibility (presenter.toInverseVisibility(report));
        submitButton.setVisibility (presenter.toInverseVisibility(report));
        liveChatButton.setVisibility (presenter.toVisibility(report));
        closeMessageUsButton.setVisibility (presenter.toVisibility(report));
        presenter.onDobInvalid(report);
    }

    // QA/dev only: tapping the details picks a test account, double-tapping the header opens debug settings
    @SuppressLint("ClickableViewAccessibility")
    private void setupDebugDoubleTap() {
        if(AppEnvironment.isQaOrDev()) {
            detailsTextView.setOnClickListener(v -> onDetailsClicked(v));

            // The listener always returns true, which consumes every touch on the header. The
            // GestureDetector therefore receives the full down/up sequence it needs to recognise a
            // double tap.
            greatHeader.setOnTouchListener(new View.OnTouchListener() {
                private final GestureDetector gestureDetector = new GestureDetector(MemberSearchActivity.this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        FragmentManager fm = getSupportFragmentManager();
                        DebugSettingsDialogFragment fragment = DebugSettingsDialogFragment.Companion.newInstance();
                        fragment.show(fm, fragment.getTag());

                        return super.onDoubleTap(e);
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });
        }

    }

    private void onDetailsClicked(View v) {

        showTestAccountDialog();
    }

    @SuppressLint("SetTextI18n")
    private void showTestAccountDialog() {
        InputStream json = getResources().openRawResource(R.raw.login_demo_accounts);
        String jsonString = Util.readStream(json);

        // A TypeToken is needed because the List<TestAccount> element type is erased at runtime,
        // and Gson needs it to build TestAccount objects.
        Type type = new TypeToken<List<TestAccount>>() {
        }.getType();
        ArrayList<TestAccount> testAccounts = new Gson().fromJson(jsonString, type);
        // The names are kept in list order, so the index the dialog reports as "which" points back
        // to the same entry in fillTestAccount.
        CharSequence[] testAccountNames = new CharSequence[testAccounts.size()];
        for(int i=0; i<testAccounts.size(); i++) {
            testAccountNames[i] = testAccounts.get(i).getName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(MemberSearchActivity.this);
        builder.setTitle("Select account");
        builder.setItems(testAccountNames, (dialog, which) -> fillTestAccount(testAccounts, dialog, which));
        builder.show();
    }

    private void startConversation() {
        // Clears any submit progress before leaving for the conversation. The form state is then
        // restored for when the user returns.
        submitButton.setProgress(0);
        initActivityConversation(MemberSearchProvider.INSTANCE.getMember().getGivenNames());
        updateViewState(false);
    }

    private void fillTestAccount(ArrayList testAccounts, DialogInterface dialog, int which) {
        TestAccount testAccount = (TestAccount) testAccounts.get(which);
        // setText fires the text watchers, so the presenter receives the postcode and name just as
        // if they were typed. The date of birth goes straight to the presenter instead.
        postcodeEditText.setText(testAccount.getPostcode());
        firstNameEditText.setText(testAccount.getName());
        presenter.onDobEntered(testAccount.getDob());
    }

    private void showDatePicker() {
        // The picker opens on the presenter's current date of birth.
        DatePickerFragment newFragment = DatePickerFragment.newInstance(presenter.getDobCalendar(), false);
        newFragment.setOnDateSetListener((view, year, month, day) -> onDateSet(view, year, month, day));
        newFragment.show(getSupportFragmentManager(), "DateDialogFragment");
    }

    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The arguments are reordered to day, month, year for the presenter. The month is passed
        // through as the DatePicker gives it, which is zero-based (January = 0).
        presenter.onDateSelected(dayOfMonth, monthOfYear, year);
        presenter.refreshSubmitState();
    }

    private void onDateOfBirthFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showDatePicker();
            // Clearing focus lets the next tap focus the field again and reopen the picker. Hiding
            // the keyboard stops it from appearing over the dialog.
            view.clearFocus();
            KeyboardHelper.hideKeyboard(view);
        }
    }


    @Override
    public void navigateToMessageUs() {
        onLiveChatClicked();
    }

    @Override
    public void showSignInPrompt() {
        // The dialog's "message us" button leads to onMessageUsConfirmed, which starts a live-chat
        // conversation.
        DialogHelper.INSTANCE.showMessageButtonAlert(MemberSearchActivity.this, getString(R.string.sign_in_authentication_dialog_detail), getString(R.string.message_us),
                (result, which) -> onMessageUsConfirmed (result, which));
    }

    @Override
    public void navigateToSignIn() {
        startActivity(new Intent(this, MemberSignInActivity.class));
        finish();
    }

    @Override
    public void showTooManyAttempts() {
        // Switches to the report state and empties all three fields. Clearing the name and
        // postcode fires their watchers, so the presenter sees empty values.
        updateViewState(true);
        firstNameEditText.setText("");
        dateOfBirthEditText.setText("");
        postcodeEditText.setText("");
    }

    @Override
    public void showSearchError() {
        // The text shown is whatever the loaded config response holds under the key "Server1".
        String message = ConfigManager.getInstance().getResponse().getValueForKey("Server1");
        DialogHelper.INSTANCE.showMessageOkAlert(MemberSearchActivity.this, message, (result, which) -> {});

    }

    private void openMoreInformation() {
        Intent intent = new Intent(this, MemberSearchMoreInformationActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSearchFinished() {
        logOutEvdeDex();
    }

    private void openAuthentication() {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        startActivity(intent);
        finish();
    }

    private void onMessageUsConfirmed(Object result, int which) {
        startConversation();
    }


    @Override
    public void setSubmitEnabled(Boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void showCouldntFindYouMessage() {
        // Opens AuthenticationActivity after 1200 ms and finishes this screen. onDestroy cancels
        // the post if the screen goes first.
        handler.postDelayed(() -> openAuthentication(), 1200);
    }

    @Override
    public void showErrorPopup() {

        // Skipped while the activity is finishing, so no dialog is shown on a window that is being
        // torn down.
        if (!MemberSearchActivity.this.isFinishing()) {

            Dialog mDialog = new Dialog(MemberSearchActivity.this);

            if (mDialog.getWindow() != null) {
                // requestFeature has to come before setContentView on the dialog's window, or
                // Android throws.
                mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }

            mDialog.setContentView(R.layout.view_unknown_user);
            // Only the dashboard button closes the dialog: touches outside are ignored. Back may
            // still cancel it.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();

            Button dashboardLauncher = mDialog.findViewById(R.id.viewDashboardButton);
            dashboardLauncher.setOnClickListener(v -> onUnknownUserDashboardClicked(mDialog, v));
        }

    }

    @Override
    public void showSubmitProgress(int i) {
        submitButton.setProgress (i);
    }

    @Override
    public void showDobDisplay(@NonNull String displayDob) {
        dateOfBirthEditText.setText(displayDob);
    }

    @Override
    public void navigateToSelectAccount() {
        // Same 1200 ms delayed pattern as showCouldntFindYouMessage, but it opens
        // MemberSearchMoreInformationActivity.
        handler.postDelayed(() -> openMoreInformation(), 1200);
    }
}
