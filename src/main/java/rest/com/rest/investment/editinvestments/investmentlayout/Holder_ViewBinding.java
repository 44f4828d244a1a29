/*
 * Fills each view field of Holder by looking it up by resource id in a row's view tree, and can
 * clear those fields again. The constructor does every lookup at once, so a Holder is usable only
 * after it returns. unbind then nulls the same fields and drops its target, which makes the
 * binding good for a single unbind call.
 */
package rest.com.rest.investment.editinvestments.investmentlayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;

public final class Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used to tell that the bindings were already cleared.
   */
  private Holder target;

  @UiThread
  public Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and the view has the field's class, and fails here if
    // not, naming the field in the message.
    target.mTextViewOptionName = Utils.findRequiredViewAsType(source, R.id.investmentTitle, "field 'mTextViewOptionName'", TextView.class);
    target.mImageViewDetail = Utils.findRequiredViewAsType(source, R.id.investmentDetailImageView, "field 'mImageViewDetail'", ImageView.class);
    target.mImageViewDelete = Utils.findRequiredViewAsType(source, R.id.investmentDeleteImageView, "field 'mImageViewDelete'", ImageView.class);
    target.mTextViewCurrentBalanceValue = Utils.findRequiredViewAsType(source, R.id.investmentCurrentBalance, "field 'mTextViewCurrentBalanceValue'", TextView.class);
    target.mTextViewCurrentAllocationValue = Utils.findRequiredViewAsType(source, R.id.investmentCurrentAllocation, "field 'mTextViewCurrentAllocationValue'", TextView.class);
    target.mTextViewNewBalanceValue = Utils.findRequiredViewAsType(source, R.id.investmentNewBalance, "field 'mTextViewNewBalanceValue'", TextView.class);
    target.mEditTextNewAllocationValue = Utils.findRequiredViewAsType(source, R.id.investmentNewAllocationField, "field 'mEditTextNewAllocationValue'", AllocationEditText.class);
    // The baseline and divider are plain View fields, so no cast is needed.
    target.mNewAllocationBaseline = Utils.findRequiredView(source, R.id.investmentNewAllocationBaseline, "field 'mNewAllocationBaseline'");
    target.mNewAllocationLabelTextView = Utils.findRequiredViewAsType(source, R.id.investmentNewAllocationLabel, "field 'mNewAllocationLabelTextView'", TextView.class);
    target.mTextViewPropertyTerms = Utils.findRequiredViewAsType(source, R.id.investmentPropertyDocument, "field 'mTextViewPropertyTerms'", TextView.class);
    target.mTextViewPensionerProperty = Utils.findRequiredViewAsType(source, R.id.investmentPensionerDisclaimer, "field 'mTextViewPensionerProperty'", TextView.class);
    target.mViewPropertyDivider = Utils.findRequiredView(source, R.id.investmentPropertyDivider, "field 'mViewPropertyDivider'");
  }

  @Override
  public void unbind() {
    Holder target = this.target;
    // A second unbind call fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, Holder methods that touch these views would hit null references, so unbind
    // belongs after the row is no longer used.
    target.mTextViewOptionName = null;
    target.mImageViewDetail = null;
    target.mImageViewDelete = null;
    target.mTextViewCurrentBalanceValue = null;
    target.mTextViewCurrentAllocationValue = null;
    target.mTextViewNewBalanceValue = null;
    target.mEditTextNewAllocationValue = null;
    target.mNewAllocationBaseline = null;
    target.mNewAllocationLabelTextView = null;
    target.mTextViewPropertyTerms = null;
    target.mTextViewPensionerProperty = null;
    target.mViewPropertyDivider = null;
  }
}
