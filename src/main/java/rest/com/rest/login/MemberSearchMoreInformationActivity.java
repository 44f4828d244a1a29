/*
 * Collects extra identifying details (surname, suburb and member number) when a member search
 * needs more to go on, and shows the results decided by a MemberLookupPresenter. onCreate binds
 * the views, attaches this activity as the presenter's view, runs setup and draws the first state.
 * Text watchers then push each field edit into the presenter, and the sign-in button asks it to
 * submit. The presenter answers through the MemberLookupView callbacks: renderState redraws,
 * showMembers or showNextStep navigates after a delay, and showNoMatch offers live chat. Delayed
 * navigation is posted on a Handler whose pending posts are dropped in onDestroy.
 */
package rest.com.rest.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rest.com.rest.R;
import rest.com.rest.activities.BaseActivity;
import rest.com.rest.network.model.member.Member;
import rest.com.rest.util.DialogHelper;
import rest.com.rest.views.EditorActionListener;

public class MemberSearchMoreInformationActivity extends BaseActivity implements MemberLookupPresenter.MemberLookupView {
    @BindView(R.id.greatHeader)
    TextView greatHeader;
    @BindView(R.id.resultmorethanoneCaption)
    TextView resultmorethanoneCaption;
    @BindView(R.id.signInButton)
    CircularProgressButton signInButton;
    @BindView(R.id.liveChat)
    ImageView liveChat;
    @BindView(R.id.formLayout)
    RelativeLayout formLayout;
    @BindView(R.id.closeMessageUsButton)
    ImageView closeMessageUsButton;
    @BindView(R.id.closeSignInButton)
    ImageView closeSignInButton;
    @BindView(R.id.surnameLayout)
    TextInputLayout surnameLayout;
    @BindView(R.id.surnameEditText)
    TextInputEditText surnameEditText;
    @BindView(R.id.suburbLayout)
    TextInputLayout suburbLayout;
    @BindView(R.id.suburbEditText)
    TextInputEditText suburbEditText;
    @BindView(R.id.memberNumberLayout)
    TextInputLayout memberNumberLayout;
    @BindView(R.id.memberNumberEditText)
    TextInputEditText memberNumberEditText;
    /**
     * Created with the activity, so its state lasts only as long as this instance; bindView in
     * onCreate has to run before the presenter can call back.
     */
    private MemberLookupPresenter presenter = new MemberLookupPresenter();
    /**
     * Created on the thread that builds the activity, which is the main thread, and used only for
     * the delayed navigation posts.
     */
    private Handler handler = new Handler();

    /**
     * Only resets the presenter; no renderState call is made here, so any redraw has to come from
     * the presenter.
     */
    private void onCloseMessageUsClicked(View view) {
        presenter.reset();
    }

    /**
     * Finishing right after starting takes this screen off the back stack, so pressing back from
     * authentication does not return to the form.
     */
    private void openAuthentication() {
        startActivity(new Intent(this, AuthenticationActivity.class));
        finish();
    }

    /**
     * MemberSearchSelectActivity reads this list back under the same MEMBER_LIST key, so the two
     * key strings must stay identical.
     */
    private void openMemberSelect(ArrayList members) {
        Intent intent = new Intent(this,MemberSearchSelectActivity.class);
        intent.putExtra("MEMBER_LIST",members);
        startActivity(intent);
        finish();
    }

    /**
     * Both parameters are ignored, so any confirmation of the no-match dialog opens live chat.
     */
    private void onLiveChatDialogConfirmed(final Object whichButton, final int index) {
        openLiveChat();
    }

    /**
     * Sets the sign-in button back to progress 0 before the conversation starts; the conversation
     * is seeded with the given name from the search request held by MemberSearchProvider.
     */
    private void openLiveChat() {
        setButtonProgress(0);
        initActivityConversation(MemberSearchProvider.INSTANCE.getSearchRequest().getGivenName());
    }

    private void onCloseSignInClicked(View view) {
        finish();
    }


    /**
     * setText fires the text watchers added in onCreate, so clearing the fields also sets the
     * presenter's member number, suburb and surname to empty strings.
     */
    @Override
    public void clearFields() {
        memberNumberEditText.setText("");
        suburbEditText.setText("");
        surnameEditText.setText("");
    }

    @Override
    public void showNoMatch() {
        final String title = getString(R.string.sign_in_authentication_dialog_detail);
        final String buttonLabel = getString(R.string.message_us);

        DialogHelper
                .INSTANCE
                .showMessageButtonAlert(this, title, buttonLabel, this::onLiveChatDialogConfirmed);
    }

    /**
     * Opens authentication 1200 ms later; if the activity is destroyed first, onDestroy removes
     * the post.
     */
    @Override
    public void showNextStep() {
        final long delayInMillis = 1200;
        handler.postDelayed(this::openAuthentication, delayInMillis);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, so no delayed
        // navigation runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each widget takes its text or visibility directly from the presenter: liveChat and
     * closeMessageUsButton follow getFormVisibility, closeSignInButton and signInButton follow
     * getHelpVisibility, and formLayout follows getMessageVisibility.
     */
    @Override
    public void renderState() {
        greatHeader.setText(presenter.getHeaderResId());
        resultmorethanoneCaption.setText(presenter.getCaptionResId());
        liveChat.setVisibility(presenter.getFormVisibility());
        closeMessageUsButton.setVisibility(presenter.getFormVisibility());
        closeSignInButton.setVisibility(presenter.getHelpVisibility());
        signInButton.setVisibility(presenter.getHelpVisibility());
        signInButton.setIdleText(presenter.getActionLabel());
        formLayout.setVisibility(presenter.getMessageVisibility());
    }

    @Override
    public void setButtonProgress(final int value) {
        signInButton.setProgress(value);
    }

    /**
     * The message may be null, and the OK callback is empty, so nothing happens after the alert is
     * answered.
     */
    @Override
    public void showValidationError(@Nullable String message) {
        DialogHelper
                .INSTANCE
                .showMessageOkAlert(this, message, (dialog, which) -> {
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_than_one_result);

        // Binding must come before renderState, which dereferences the bound views.
        ButterKnife.bind(this);
        presenter.bindView(this);
        presenter.setup();

        // With indeterminate mode on, progress values between idle and complete show a spinning
        // indicator rather than a proportional arc.
        signInButton.setIndeterminateProgressMode(true);

        renderState();

        closeSignInButton.setOnClickListener(this::onCloseSignInClicked);
        closeMessageUsButton.setOnClickListener(this::onCloseMessageUsClicked);
        suburbEditText.setOnEditorActionListener(new EditorActionListener());
        suburbEditText.addTextChangedListener(new TextWatcher() {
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
                // The full current text is pushed on every edit, so the presenter keeps the latest
                // suburb rather than a delta.
                presenter.setSuburb(s.toString());

            }
        });
        surnameEditText.addTextChangedListener(new TextWatcher() {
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
                presenter.setSurname(s.toString());

            }
        });

        memberNumberEditText.setOnEditorActionListener(new EditorActionListener());
        memberNumberEditText.addTextChangedListener(new TextWatcher() {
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
                presenter.setMemberNumber(s.toString());

            }
        });

    }

    @OnClick(R.id.liveChat)
    public void onLiveChatClicked() {
        openLiveChat();
    }

    @OnClick(R.id.signInButton)
    public void onSignInClicked() {
        // Field values are not read here; the search relies on what the text watchers have already
        // stored in the presenter.
        presenter.submitSearch();
    }

    @Override
    public void showMembers(@NotNull ArrayList<Member> members) {
        // Uses the same 1200 ms delay as showNextStep; the lambda captures members and hands them
        // to openMemberSelect when it runs.
        final long delayInMillis = 1200;
        handler.postDelayed(() -> openMemberSelect(members), delayInMillis);

    }



}
