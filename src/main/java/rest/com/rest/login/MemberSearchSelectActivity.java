/*
 * Lets a member pick one account from the list the search found, then continue. onCreate binds the
 * views, hands the MEMBER_LIST extra to a SelectAccountPresenter and shows the presenter's members
 * in a RecyclerView through MultipleAccountsAdapter. Row taps go to the presenter and trigger a
 * full adapter refresh, and isMemberSelected answers from the presenter's selection. The register
 * button asks the presenter to continue, and the presenter reports back through
 * showNoSelectionError, showNoMemberFound, showSearchFailure or setButtonProgress.
 */
package rest.com.rest.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.CircularProgressButton;

import org.jetbrains.annotations.NotNull;

import rest.com.rest.R;
import rest.com.rest.activities.BaseActivity;
import rest.com.rest.network.model.member.Member;
import rest.com.rest.util.DialogHelper;
import rest.com.rest.util.GrayDividerDecoration;

public class MemberSearchSelectActivity extends BaseActivity
        implements MultipleAccountsAdapter.AccountSelectionListener, SelectAccountPresenter.SelectAccountView {

    @BindView(R.id.recycler_view_accounts)
    RecyclerView mRecyclerViewAccounts;

    @BindView(R.id.btn_register)
    CircularProgressButton mCircularProgressButtonRegister;

    @BindView(R.id.closeSignInButton)
    ImageView closeSignInButton;
    /**
     * Built during field initialization, before onCreate, with this activity as its selection
     * listener.
     */
    private MultipleAccountsAdapter adapter = new MultipleAccountsAdapter(this);
    private SelectAccountPresenter presenter = new SelectAccountPresenter();
    private Handler handler = new Handler();

    private void onLiveChatDialogConfirmed(final Object whichButton, final int index) {
        openLiveChat();
    }

    /**
     * Seeds the conversation with the given name from MemberSearchProvider's stored search
     * request; unlike the more-information screen, it does not reset button progress.
     */
    private void openLiveChat() {
        initActivityConversation(MemberSearchProvider.INSTANCE.getSearchRequest().getGivenName());
    }

    private void onCloseSignInClicked(View view) {
        finish();
    }

    private void openAuthentication() {
        startActivity(new Intent(this, AuthenticationActivity.class));
        finish();
    }

    @Override
    public void showNoMemberFound() {
        final String title = getString(R.string.sign_in_authentication_dialog_detail);
        final String buttonLabel = getString(R.string.message_us);

        DialogHelper
                .INSTANCE
                .showMessageButtonAlert(this, title, buttonLabel, this::onLiveChatDialogConfirmed);
    }

    /**
     * Opens authentication 1200 ms later; onDestroy cancels the post if the activity ends first.
     */
    @Override
    public void showSearchFailure() {
        final long delayInMillis = 1200;
        handler.postDelayed(this::openAuthentication, delayInMillis);
    }

    @Override
    public void setButtonProgress(final int value) {
        mCircularProgressButtonRegister.setProgress(value);
    }

    @Override
    public boolean isMemberSelected(@NotNull Member member) {
        return presenter.isSelected(member);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_search_select);

        ButterKnife.bind(this);
        presenter.bindView(this);
        // When the extra is absent, getParcelableArrayListExtra returns null and the presenter
        // receives that null.
        presenter.setMembers(getIntent().getParcelableArrayListExtra("MEMBER_LIST"));


        mRecyclerViewAccounts.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAccounts.setAdapter(adapter);
        mRecyclerViewAccounts.addItemDecoration(new GrayDividerDecoration(this));

        // The adapter is filled from the presenter's list rather than the raw extra, so what
        // setMembers stored is what gets shown.
        adapter.setMembers(presenter.getMembers());

        closeSignInButton.setOnClickListener(this::onCloseSignInClicked);



    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.btn_register)
    public void onRegisterButtonClicked() {
        presenter.onContinueClicked();
    }

    @Override
    public void onMemberClicked(@NonNull Member member) {
        // notifyDataSetChanged redraws every row, so both the newly selected row and any
        // previously selected row update.
        presenter.selectMember(member);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoSelectionError() {
        popAlertMessage(getString(R.string.member_search_select_account));
    }
}
