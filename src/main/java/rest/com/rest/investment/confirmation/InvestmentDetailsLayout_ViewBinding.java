package rest.com.rest.investment.confirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;

/**
 * Connects InvestmentDetailsLayout's view fields to the views with matching IDs by looking each
 * one up and casting it, and unbind disconnects them again, only once.
 */
public final class InvestmentDetailsLayout_ViewBinding implements Unbinder {
    private InvestmentDetailsLayout target;

    @UiThread
    public InvestmentDetailsLayout_ViewBinding(InvestmentDetailsLayout target) {
        // Uses the layout itself as the view to search, which suits a layout that inflates its row
        // into itself.
        this(target, target);
    }

    @UiThread
    public InvestmentDetailsLayout_ViewBinding(InvestmentDetailsLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an ID is missing from the inflated layout or the view
        // is not of the requested class, and it names the field in the message.
        target.mTextViewOptionName = Utils.findRequiredViewAsType(source, R.id.text_view_option_name, "field 'mTextViewOptionName'", TextView.class);
        target.mImageViewCircleFilled = Utils.findRequiredViewAsType(source, R.id.image_view_colour, "field 'mImageViewCircleFilled'", ImageView.class);
        target.mLayoutPercentages = Utils.findRequiredViewAsType(source, R.id.layout_percentages, "field 'mLayoutPercentages'", RelativeLayout.class);
        target.mTextViewPercentage = Utils.findRequiredViewAsType(source, R.id.text_view_percentage, "field 'mTextViewPercentage'", TextView.class);
        target.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.text_view_balance, "field 'mTextViewBalance'", TextView.class);
    }

    @Override public void unbind() {
        InvestmentDetailsLayout target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewOptionName = null;
        target.mImageViewCircleFilled = null;
        target.mLayoutPercentages = null;
        target.mTextViewPercentage = null;
        target.mTextViewBalance = null;
    }
}
