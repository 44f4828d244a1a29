/*
 * Shows one reusable, non-cancelable status dialog that either announces an outage or offers an
 * update, and passes each button press to a caller-supplied Callback. show stores the result and
 * the callback, then either builds the dialog on first use or rewrites the title, message, buttons
 * and listeners of the existing one, so the same AlertDialog is reused. The three Runnable fields
 * read the shared result and callback at click time, so a later show call changes what an already
 * attached listener reports. Outage results and results whose status is "expired" get only the
 * positive button.
 */
package au.com.pelrilix.konductor.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import rest.com.rest.R;
import au.com.pelrilix.konductor.model.AppStatusResult;

import app.log.Logger;

public class AlertDialogWrapper {

    /**
     * Receives the user's choice; onUpdateNow and onOutageDismissed both come from the positive
     * button, chosen by whether the current result shows an outage.
     */
    public interface Callback {
        void onUpdateNow(Context context, AppStatusResult appStatusResult);

        void onSkipVersion(AppStatusResult appStatusResult);

        void onUpdateLater(AppStatusResult appStatusResult);

        void onOutageDismissed(AppStatusResult appStatusResult);
    }

    /**
     * Used both to build the dialog and as the context handed to onUpdateNow.
     */
    private final Context mContext;
    /**
     * Latest result given to show; every build step and listener reads it, so it must be set
     * before buildNewDialog or updateExistingDialog runs.
     */
    private AppStatusResult mLAConnectAppStatusResult;
    /**
     * Created once by buildNewDialog and kept; non-null means later show calls update it in place
     * instead of building another.
     */
    private AlertDialog mAlertDialog;
    private Callback mCallback;

    public AlertDialogWrapper(Context context) {
        mContext = context;
    }

    /**
     * For an outage it dismisses the dialog itself, because the listener installed on show
     * replaces the default one that would dismiss; for an update the dialog stays on screen after
     * the press. With no callback, nothing happens, not even dismissal.
     */
    private final Runnable mRunnablePositive = new Runnable() {
        @Override
        public void run() {
            if (mCallback != null) {
                if (mLAConnectAppStatusResult.showOutage()) {
                    mAlertDialog.dismiss();
                    mCallback.onOutageDismissed(mLAConnectAppStatusResult);
                } else {
                    mCallback.onUpdateNow(mContext, mLAConnectAppStatusResult);
                }
            }
        }
    };

    private final Runnable mRunnableNeutral = new Runnable() {
        @Override
        public void run() {
            if (mCallback != null) {
                mCallback.onSkipVersion(mLAConnectAppStatusResult);
            }
        }
    };

    private final Runnable mRunnableNegative = new Runnable() {
        @Override
        public void run() {
            if (mCallback != null) {
                mCallback.onUpdateLater(mLAConnectAppStatusResult);
            }
        }
    };

    /**
     * A null result is logged and show returns without touching the dialog, although mCallback has
     * already been replaced by then.
     */
    private boolean isProvidedInfoValid(AppStatusResult appStatusResult) {
        if (appStatusResult == null) {
            Logger.log(AlertDialogWrapper.class.getSimpleName(), "AppStatusResult cannot be null");
            return false;
        }
        return true;
    }

    private void setNegativeButton(@NonNull AlertDialog.Builder builder) {
        // A listener set through the builder lets the dialog dismiss itself after the runnable
        // runs.
        builder.setNegativeButton(R.string.update_later, (dialogInterface, i) -> mRunnableNegative.run());
    }

    private void setNeutralButton(@NonNull AlertDialog.Builder builder) {
        builder.setNeutralButton(R.string.skip_this_version, (dialogInterface, i) -> mRunnableNeutral.run());
    }

    // The positive button gets its own click listener once shown so that clicking it does not dismiss the dialog.
    private void setPositiveButton(@NonNull AlertDialog alertDialog) {
        alertDialog.setOnShowListener(dialog -> ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> mRunnablePositive.run()));
    }

    private AlertDialog buildNewDialog() {

        // Only outages get a title; the positive listener is null here and is replaced once the
        // dialog is shown.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mContext)
                        .setCancelable(false)
                        .setTitle(mLAConnectAppStatusResult.showOutage() ? mLAConnectAppStatusResult.getOutage().getTitle() : null)
                        .setMessage(mLAConnectAppStatusResult.showOutage() ? mLAConnectAppStatusResult.getOutage().getBody() : mLAConnectAppStatusResult.getMessage())
                        .setPositiveButton(mLAConnectAppStatusResult.showOutage() ? R.string.ok : R.string.update_now, null);

        // Later and Skip buttons exist only for a non-expired, non-outage result; the comparison
        // ignores case, so "EXPIRED" also leaves them out.
        if (!mLAConnectAppStatusResult.getStatus().equalsIgnoreCase("expired") && !mLAConnectAppStatusResult.showOutage()) {
            setNegativeButton(builder);
            setNeutralButton(builder);
        }

        mAlertDialog = builder.create();

        // Must follow create, because setOnShowListener belongs to the dialog, not the builder.
        setPositiveButton(mAlertDialog);

        return mAlertDialog;
    }

    /**
     * Runs only after show has displayed this dialog once, so getButton finds the buttons.
     */
    private AlertDialog updateExistingDialog() {

        mAlertDialog.setTitle(mLAConnectAppStatusResult.showOutage() ? mLAConnectAppStatusResult.getOutage().getTitle() : null);
        mAlertDialog.setMessage(mLAConnectAppStatusResult.showOutage() ? mLAConnectAppStatusResult.getOutage().getBody() : mLAConnectAppStatusResult.getMessage());
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(mLAConnectAppStatusResult.showOutage() ? R.string.ok : R.string.update_now);
        // Reattached each time so the positive press runs the runnable without the dialog
        // dismissing itself.
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> mRunnablePositive.run());

        // Buttons are hidden with View.GONE rather than removed, so a later update result can make
        // them visible again.
        if (mLAConnectAppStatusResult.isStatusSame("expired") || mLAConnectAppStatusResult.showOutage()) {
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
            mAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
        } else {
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.update_later);
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
            mAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setText(R.string.skip_this_version);
            mAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
            // Listeners set directly on a button don't dismiss the dialog, unlike the builder
            // ones, so dismiss is called after the runnable.
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                mRunnableNegative.run();
                mAlertDialog.dismiss();
            });

            mAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                mRunnableNeutral.run();
                mAlertDialog.dismiss();
            });
        }

        return mAlertDialog;
    }

    /**
     * Example: a first call with an update result builds a three-button dialog; a second call with
     * an outage result hides Later and Skip, relabels the positive button OK and keeps the same
     * dialog on screen.
     */
    public void show(@NonNull AppStatusResult appStatusResult, @Nullable Callback callback) {
        mCallback = callback;
        if (!isProvidedInfoValid(appStatusResult)) {
            return;
        }
        mLAConnectAppStatusResult = appStatusResult;

        if (mAlertDialog != null) {
            mAlertDialog = updateExistingDialog();
        } else {
            mAlertDialog = buildNewDialog();
        }

        // Prevents calling show again on a dialog that is already visible when only its content
        // changed.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }
}
