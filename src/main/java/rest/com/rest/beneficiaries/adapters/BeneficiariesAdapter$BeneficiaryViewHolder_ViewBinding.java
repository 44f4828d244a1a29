/*
 * Connects a BeneficiaryViewHolder to its row layout. The constructor looks up seven views by id
 * and stores them in the holder's fields, and unbind later sets those fields and the stored target
 * back to null. ButterKnife.bind in the holder's constructor creates an instance of this class, so
 * the lookups happen once per inflated row. unbind may be called at most once per instance.
 */
package rest.com.rest.beneficiaries.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import rest.com.rest.R;

public class BeneficiariesAdapter$BeneficiaryViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound. It becomes null after unbind, which is how a second unbind call is
     * detected and rejected.
     */
    private BeneficiariesAdapter.BeneficiaryViewHolder target;

    @UiThread
    public BeneficiariesAdapter$BeneficiaryViewHolder_ViewBinding(BeneficiariesAdapter.BeneficiaryViewHolder target,
            View view) {
        this.target = target;
        // Each lookup fails with an exception naming the quoted field when the id is absent or the
        // view has a different type, so the row layout must contain all seven ids with matching
        // view types.
        target.mTextViewName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.name, "field 'mTextViewName'", TextView.class);
        target.mTextViewRelationship = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.relationship, "field 'mTextViewRelationship'",
                TextView.class);
        target.mTextViewPercentage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.percentage, "field 'mTextViewPercentage'",
                TextView.class);
        target.mTextViewType = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.type, "field 'mTextViewType'", TextView.class);
        target.mTextViewExpiry = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.expiry, "field 'mTextViewExpiry'", TextView.class);
        target.mTextViewAddress = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.address, "field 'mTextViewAddress'", TextView.class);
        target.mEditImageView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.edit, "field 'mEditImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeneficiariesAdapter.BeneficiaryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTextViewName = null;
        target.mTextViewRelationship = null;
        target.mTextViewPercentage = null;
        target.mTextViewType = null;
        target.mTextViewExpiry = null;
        target.mTextViewAddress = null;
        target.mEditImageView = null;
    }
}
