/*
 * Connects a BannerDialogFragment to its inflated layout. The constructor looks up each bound view
 * by id, checks its type, stores it in the fragment's field and sends clicks on the dismiss button
 * to dismissButton(). unbind reverses all of this and may run only once; the fragment calls it
 * through its Unbinder in onDestroy.
 */
package rest.com.rest.benefits.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rest.com.rest.R;

public class BannerDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private BannerDialogFragment target;

    /**
     * Kept apart from target's field so unbind can still remove the click listener after that
     * field has been set to null.
     */
    private View dismissView;

    @UiThread
    public BannerDialogFragment_ViewBinding(final BannerDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.alertCard = Utils.findRequiredViewAsType(source, R.id.alertCard, "field 'alertCard'", CardView.class);
        target.alertHolder = Utils.findRequiredViewAsType(source, R.id.alertHolder, "field 'alertHolder'", ViewGroup.class);
        target.alertBanner = Utils.findRequiredViewAsType(source, R.id.alertBanner, "field 'alertBanner'", ImageView.class);
        target.alertIcon = Utils.findRequiredViewAsType(source, R.id.alertIcon, "field 'alertIcon'", ImageView.class);
        target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTitle'", TextView.class);
        target.alertBody = Utils.findRequiredViewAsType(source, R.id.alertBody, "field 'alertBody'", TextView.class);
        View view;
        // The button is looked up once and used for both the field and the click handler, so the
        // description names both.
        view = Utils.findRequiredView(source, R.id.dismissButton, "field 'dismissButton' and method 'dismissButton'");
        target.dismissButton = Utils.castView(view, R.id.dismissButton, "field 'dismissButton'", Button.class);
        dismissView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run,
        // so near-simultaneous taps call dismissButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.dismissButton();
            }
        });
        target.bannerHolder = Utils.findRequiredView(source, R.id.bannerHolder, "field 'bannerHolder'");
    }

    @CallSuper
    public void unbind() {
        BannerDialogFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertCard = null;
        target.alertHolder = null;
        target.alertBanner = null;
        target.alertIcon = null;
        target.alertTitle = null;
        target.alertBody = null;
        target.dismissButton = null;
        target.bannerHolder = null;

        // The listener captures target, so clearing it stops the button from reaching the fragment
        // after unbinding.
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
