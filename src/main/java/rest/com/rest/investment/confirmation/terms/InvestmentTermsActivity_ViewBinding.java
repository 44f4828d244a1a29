/*
 * Connects InvestmentTermsActivity to its layout with ButterKnife: it looks up the web view and
 * header into the activity's fields and attaches click listeners that call close, accept and
 * decline. unbind reverses all of this and may run only once per instance.
 */
package rest.com.rest.investment.confirmation.terms;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rest.com.rest.R;

public final class InvestmentTermsActivity_ViewBinding implements Unbinder {
    private InvestmentTermsActivity target;

    private View closeView;
    private View acceptView;
    private View declineView;

    @UiThread
    public InvestmentTermsActivity_ViewBinding(InvestmentTermsActivity target) {
        // With no explicit root view, lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvestmentTermsActivity_ViewBinding(final InvestmentTermsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or has the wrong
        // type, so a layout mismatch shows up at bind time.
        target.mWebViewTerms = Utils.findRequiredViewAsType(source, R.id.web_view_terms, "field 'mWebViewTerms'", WebView.class);
        target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_view_cross, "method 'close'");
        closeView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not open the close dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_accept, "method 'accept'");
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.accept();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_decline, "method 'decline'");
        declineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.decline();
            }
        });
    }

    @Override
    public void unbind() {
        InvestmentTermsActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of clearing
        // already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebViewTerms = null;
        target.mTextViewHeader = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the anonymous classes.
        closeView.setOnClickListener(null);
        closeView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        declineView.setOnClickListener(null);
        declineView = null;
    }
}
