/*
 * Shows the investment terms as HTML in a web view and closes with a result: accept returns
 * RESULT_OK, decline returns RESULT_CANCELED, and the cross button asks for confirmation before
 * declining. The activity binds itself to a TermsPresenter, which checks whether content exists
 * and supplies the HTML, and the presenter calls back through displayContentTerms.
 */
package rest.com.rest.investment.confirmation.terms;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rest.com.rest.R;
import rest.com.rest.activities.BaseActivity;
import rest.com.rest.util.DialogHelper;

public final class InvestmentTermsActivity extends BaseActivity implements TermsPresenter.PresenterView {

    @BindView(R.id.web_view_terms)
    WebView mWebViewTerms;
    @BindView(R.id.text_view_header)
    TextView mTextViewHeader;
    private final TermsPresenter mPresenter = new TermsPresenter();

    @OnClick(R.id.image_view_cross)
    protected final void close() {
        DialogHelper.INSTANCE.showCustomButtonsAlert(this, getString(R.string.terms_dialog_title), getString(R.string.terms_dialog_message),
                getString(R.string.exit), getString(R.string.stay), (dialog, which) -> {
                    // Only a callback with which equal to 0 leads to decline; any other button
                    // leaves the user on this screen.
                    if (which == 0) {
                        decline();
                    }
                });
    }

    @OnClick(R.id.text_view_accept)
    protected final void accept() {
        // The result is set before leaving so the calling activity receives it.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @OnClick(R.id.text_view_decline)
    protected final void decline() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void displayContentTerms() {
        // The asset base URL lets relative references inside the HTML resolve against the app's
        // bundled assets.
        mWebViewTerms.loadDataWithBaseURL("file:///android_asset/", mPresenter.getTermsData(), "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investments_terms);
        ButterKnife.bind(this);
        findViewById(R.id.image_view_back).setVisibility(View.GONE);
        findViewById(R.id.image_view_cross).setVisibility(View.VISIBLE);
        mTextViewHeader.setText(R.string.investment_terms_header);

        // Binding must come before loadContent, because loadContent calls straight back into this
        // view.
        mPresenter.bindView(this);
        mPresenter.loadContent();
    }

    @Override
    protected void onStop() {
        // Unbinding here and rebinding in onResume keeps the presenter tied to the activity only
        // while it is visible.
        mPresenter.unBindView();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.bindView(this);
    }
}
