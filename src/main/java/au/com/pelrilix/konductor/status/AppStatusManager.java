/*
 * Asks the status service whether this app version is ok, needs an upgrade, has expired or faces
 * an outage. It then either shows a built-in dialog or hands the result to the caller's
 * AppStatusManagerCallback. init must supply a valid config first. mAppUpdateCommand and
 * mAlertDialogWrapper act as a busy flag: checkForStatus sends a request only while both are null,
 * and the command and dialog callbacks clear them as outcomes finish. The callback is kept in a
 * field, so the latest caller receives the result of a check already in progress.
 */
package au.com.pelrilix.konductor.status;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import au.com.pelrilix.konductor.callback.AppStatusManagerCallback;
import au.com.pelrilix.konductor.config.AppStatusConfig;
import au.com.pelrilix.konductor.helper.AlertDialogWrapper;
import au.com.pelrilix.konductor.helper.PreferenceHelper;
import au.com.pelrilix.konductor.model.AppStatusResult;
import au.com.pelrilix.konductor.network.command.AppStatusCommand;
import au.com.pelrilix.konductor.network.model.AppStatusResponse;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.context.CommandContext;
import app.dispatch.Command;
import app.intercept.ApiError;

import java.util.List;

public class AppStatusManager {

    private static AppStatusManager instance;

    private AppStatusConfig config;
    private PreferenceHelper preferenceHelper;

    private AlertDialogWrapper mAlertDialogWrapper;
    /**
     * Set by checkForStatus whenever a different callback is passed; every callback below checks
     * it for null before use.
     */
    private AppStatusManagerCallback mLAConnectUpdateManagerCallback;
    /**
     * Version code of the pending check; onSkipVersion saves it, and an upgrade result compares
     * against it to suppress the dialog.
     */
    private String mRequestedVersionCode;
    private AppStatusCommand mAppUpdateCommand;

    private AppStatusManager() {

    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public void checkForStatus(@NonNull Context context, @NonNull String versionCode, @NonNull AppStatusManagerCallback callback) {

        // Without a valid config no request is made, and failure receives an empty message.
        if (config == null || !config.isValid()) {
            callback.failure(au.com.pelrilix.konductor.model.Error.SDK_NOT_CONFIGURED, "");
            return;
        }

        if (!callback.equals(mLAConnectUpdateManagerCallback)) {
            mLAConnectUpdateManagerCallback = callback;
        }

        // Only one check runs at a time. While a command or a dialog wrapper is held, later calls
        // only swap the callback. Both fields are cleared by a failure, by a result that needs no
        // dialog and by the dialog callbacks below.
        if (mAppUpdateCommand == null && mAlertDialogWrapper == null) {
            // Created from the caller's context before the request, so didSucceed has a wrapper to
            // show.
            mAlertDialogWrapper = new AlertDialogWrapper(context);

            mAppUpdateCommand = new AppStatusCommand(
                    CommandContext.getInstance(),
                    config.getAppId(),
                    versionCode,
                    config.getBaseURL(),
                    mAppUpdateCallback
            );

            mRequestedVersionCode = versionCode;
            mAppUpdateCommand.executeAsync();
        }
    }

    public void init(AppStatusConfig config, PreferenceHelper preferenceHelper) {
        this.config = config;
        this.preferenceHelper = preferenceHelper;
    }

    private final Command.CommandCallback mAppUpdateCallback = new Command.CommandCallback() {
        @Override
        public void didFail(@NonNull Command command, BaseViewModelContainer viewModelContainer, @NonNull ApiError apiError) {
            // Cleared so that the next checkForStatus sends a new request.
            mAppUpdateCommand = null;
            mAlertDialogWrapper = null;
            if (mLAConnectUpdateManagerCallback != null) {
                mLAConnectUpdateManagerCallback.failure(apiError.getCode(), apiError.getMessage());
            }
        }

        @Override
        public void didSucceed(Command command, BaseViewModelContainer viewModelContainer) {
            // Expects the first entry of getAllViewModels to be a list of AppStatusResponse, and
            // reads that list's first item.
            AppStatusResponse appStatusResponse = ((List<AppStatusResponse>) viewModelContainer.getAllViewModels().get(0)).get(0);
            AppStatusResult result = new AppStatusResult(
                    appStatusResponse.getStatus(),
                    appStatusResponse.getMessage(),
                    appStatusResponse.getAppStoreUrl(),
                    appStatusResponse.getOutage());

            // Built-in dialog mode: an expired status or an outage shows the dialog, and both
            // fields stay set until a dialog callback clears them.
            if (config.useDefaultUpdateDialog()) {
                if (result.isStatusSame("expired") || result.getOutage() != null) {
                    mAlertDialogWrapper.show(result, mDialogWrapperCallback);
                } else {
                    if (result.isStatusSame("ok")) {
                        // The check is over with no dialog: cleared so that the next
                        // checkForStatus sends a new request.
                        mAppUpdateCommand = null;
                        mAlertDialogWrapper = null;
                        if (mLAConnectUpdateManagerCallback != null) {
                            mLAConnectUpdateManagerCallback.success(result);
                        }
                    } else if (result.isStatusSame("upgrade")) {
                        // A version the user skipped earlier is reported as success with no
                        // dialog. Example: skipping on version "42" saves it, and a later upgrade
                        // result for "42" goes straight to success.
                        if (preferenceHelper.isVersionSkipped(mRequestedVersionCode)) {
                            mAppUpdateCommand = null;
                            mAlertDialogWrapper = null;
                            if (mLAConnectUpdateManagerCallback != null) {
                                mLAConnectUpdateManagerCallback.success(result);
                            }
                        } else {
                            mAlertDialogWrapper.show(result, mDialogWrapperCallback);
                        }
                    }
                }
            } else {
                // Caller-handled mode ends the check here, so both fields are cleared before the
                // callback; the caller's showUpdateDialog presents expired, upgrade and outage
                // results.
                mAppUpdateCommand = null;
                mAlertDialogWrapper = null;
                if (result.isStatusSame("expired") || result.isStatusSame("upgrade") || result.getOutage() != null) {
                    if (mLAConnectUpdateManagerCallback != null) {
                        mLAConnectUpdateManagerCallback.showUpdateDialog(result);
                    }
                } else if (result.isStatusSame("ok")) {
                    if (mLAConnectUpdateManagerCallback != null) {
                        mLAConnectUpdateManagerCallback.success(result);
                    }
                }
            }
        }
    };

    /**
     * Reactions to the built-in dialog. Update later, skip and outage dismissal clear both fields
     * and report success; update now opens the store link.
     */
    private final AlertDialogWrapper.Callback mDialogWrapperCallback = new AlertDialogWrapper.Callback() {
        @Override
        public void onUpdateLater(AppStatusResult result) {
            mAlertDialogWrapper = null;
            mAppUpdateCommand = null;
            if (mLAConnectUpdateManagerCallback != null) {
                mLAConnectUpdateManagerCallback.success(result);
            }
        }

        @Override
        public void onUpdateNow(Context context, AppStatusResult result) {
            // Only the command is cleared and no callback is made; while mAlertDialogWrapper stays
            // set, checkForStatus sends no new request.
            mAppUpdateCommand = null;
            // The link from the response is opened with ACTION_VIEW, so any app that handles that
            // URI can receive it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getLink()));
            context.startActivity(intent);
        }

        @Override
        public void onSkipVersion(AppStatusResult result) {
            mAlertDialogWrapper = null;
            mAppUpdateCommand = null;
            // Saved so that isVersionSkipped matches this version code on later checks.
            preferenceHelper.saveVersion(mRequestedVersionCode);
            if (mLAConnectUpdateManagerCallback != null) {
                mLAConnectUpdateManagerCallback.success(result);
            }
        }

        @Override
        public void onOutageDismissed(AppStatusResult result) {
            mAlertDialogWrapper = null;
            mAppUpdateCommand = null;
            if (mLAConnectUpdateManagerCallback != null) {
                mLAConnectUpdateManagerCallback.success(result);
            }
        }
    };

}
