/*
 * Connects MyPaymentsFragment to its layout. The constructor looks up each required view by id in
 * source, assigns it to the fragment's field, and wires both the back and cross images to
 * fragment.onBack. unbind reverses all of this: it nulls every field and removes both click
 * listeners. A second unbind call throws, because target is cleared on the first.
 */
package rest.com.rest.paymentschedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rest.com.rest.R;
import rest.com.rest.views.LoadingView;

public class MyPaymentsFragment_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, which marks the bindings as cleared.
     */
    private MyPaymentsFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View crossView;

    private View backView;

    @UiThread
    public MyPaymentsFragment_ViewBinding(MyPaymentsFragment fragment, View source) {
        target = fragment;

        // Each required lookup fails with an exception naming the given field description when the
        // id is missing or the view has the wrong type.
        fragment.mTextViewToolbarHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewToolbarHeader'", TextView.class);
        fragment.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
        fragment.mTextViewPaymentAmount = Utils.findRequiredViewAsType(source, R.id.text_view_payment_amount, "field 'mTextViewPaymentAmount'", TextView.class);
        fragment.mTextViewPaymentFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_payment_frequency, "field 'mTextViewPaymentFrequency'", TextView.class);
        fragment.mLoadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mLoadingView'", LoadingView.class);
        fragment.mRecyclerViewRecentPayments = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_payments, "field 'mRecyclerViewRecentPayments'", RecyclerView.class);
        fragment.mViewRecentPaymentsCaption = Utils.findRequiredView(source, R.id.view_recent_payments_caption, "field 'mViewRecentPaymentsCaption'");
        fragment.mTextViewNoRecentPayments = Utils.findRequiredViewAsType(source, R.id.text_view_no_recent_payments, "field 'mTextViewNoRecentPayments'", TextView.class);
        fragment.mTextViewDisclaimer = Utils.findRequiredViewAsType(source, R.id.text_view_disclaimer, "field 'mTextViewDisclaimer'", TextView.class);

        // One lookup serves both the field assignment and the click wiring. The description names
        // both, so a failure message covers both uses.
        View crossButton = Utils.findRequiredView(source, R.id.image_view_cross, "field 'mImageViewCross' and method 'onBack'");
        fragment.mImageViewCross = Utils.castView(crossButton, R.id.image_view_cross, "field 'mImageViewCross'", ImageView.class);
        this.crossView = crossButton;
        // The debouncing listener suppresses rapid repeated taps, so a double tap does not call
        // onBack twice.
        crossButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onBack();
            }
        });

        View backButton = Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack' and method 'onBack'");
        fragment.mImageViewBack = Utils.castView(backButton, R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
        this.backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPaymentsFragment fragment = this.target;
        // A repeated unbind is rejected here.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.mTextViewToolbarHeader = null;
        fragment.mViewShadow = null;
        fragment.mTextViewPaymentAmount = null;
        fragment.mTextViewPaymentFrequency = null;
        fragment.mLoadingView = null;
        fragment.mRecyclerViewRecentPayments = null;
        fragment.mViewRecentPaymentsCaption = null;
        fragment.mTextViewNoRecentPayments = null;
        fragment.mTextViewDisclaimer = null;
        fragment.mImageViewCross = null;
        fragment.mImageViewBack = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // fragment, from the view.
        this.crossView.setOnClickListener(null);
        this.crossView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
