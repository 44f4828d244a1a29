package rest.com.rest.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.AppStatusManagerCallback;
import au.com.pelrilix.konductor.model.AppStatusResult;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.sdk.api.EvdeDexSdk;
import app.callbacks.OperationCallback;
import rest.com.rest.evdedex.EvdeDexActivity;
import rest.com.rest.lock.manager.AppLockManager;
import rest.com.rest.lock.manager.LockSession;
import rest.com.rest.notifications.PushDialogFragment;
import rest.com.rest.util.ApiEndpoints;
import rest.com.rest.util.AppEnvironment;
import rest.com.rest.util.DialogHelper;
import rest.com.rest.util.MessageBoard;
import rest.com.rest.util.MutedVideoView;
import rest.com.rest.util.Util;
import rest.com.rest.util.extensions.ContextKt;

/**
 * <p>
 *     Base Activity class
 * </p>
 */

public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * Unique Activity Tag name
     */
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Provide functions to control a MediaPlayer
     */
    private MediaController mediaController;

    /**
     * Allows ButterKnife to Bind Events to Views
     */
    private Unbinder unbinder;

    /**
     * Checks to see if a wake call has been made to check mobile app updates
     */
    private boolean launchChecked = false;

    /**
     * Retrieves the value of the specified String name. If name is invalid, the method returns 0.
     * @param videoName Name of Video Resource
     * @return Integer value of Video
     */
    private int getRawResIdByName(String videoName)
    {
        // The lookup happens by name at run time, so a misspelt video name gives 0 rather than a
        // compile error.
        String pkgName = getPackageName();
        int resID = getResources().getIdentifier(videoName, "raw", pkgName);
        Log.i("AndroidVideoView", "Res Name: " + videoName + "==> Res ID = " + resID);
        return resID;
    }

    /**
     * Clears the current lock session when the application lock is active
     */
    protected void checkLockIsDisabled()
    {
        // Does nothing when the lock is not active. Otherwise the session is reset and closed
        // before the manager itself is released.
        final AppLockManager appLockManager = AppLockManager.getInstance();
        if (appLockManager.isLocked())
        {
            final LockSession session = appLockManager.getSession();
            session.resetLastInteraction();
            session.closeBackgroundSession();
            appLockManager.release();;
        }
    }

    /**
     * Retrieves the phone's Unique Device Identification Number
     * @return Device UDID as a String
     */
    protected String getUDID()
    {
        return ContextKt.getOrCreateUdid(this);
    }

    /**
     * Opens new Activity to launch EvdeDex Chat
     *
     * @param evdeDexEvent EvdeDex Event Name
     */
    protected void initActivityConversation(@Nullable String evdeDexEvent)
    {
        Intent intent = EvdeDexActivity.Companion.createIntent(BaseActivity.this, evdeDexEvent);
        startActivity(intent);
    }

    /**
     * Notifications for News and Rewards
     */
    protected void loadRewardsPushNotification()
    {
        final PushDialogFragment dialog = PushDialogFragment.newInstance(MessageBoard.getRewardsMessage());
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Logs User out of EvdeDex
     */
    protected void logOutEvdeDex()
    {
        // Both the success and the failure of this logout are ignored. Use the overload with a
        // callback when the outcome matters.
        logOutEvdeDex(new OperationCallback()
        {
            @Override
            public void onSuccess() {}

            @Override
            public void onFailure() {}
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        // The unbinder is null when setContentView(int) was never called, so it is checked before
        // unbinding.
        super.onDestroy();

        // Unbinds ButterKnife Event Handler
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up navigation goes to the parent activity declared for this one. With no declared
        // parent, the default handling applies.
        if (item.getItemId() == android.R.id.home)
        {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (upIntent != null)
            {
                // CLEAR_TOP brings an existing parent in the task forward and drops the activities
                // above it, instead of stacking a new copy of the parent.
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);
                finish();
                return true;
            } else
            {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The lock session hears the resume of PIN-locked screens through {@link rest.com.rest.lock.PinActivity}.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * To popup error messages in app, easy route
     */
    protected void popAlertMessage(String message)
    {
        // There is no title, and the button listener does nothing beyond the dialog closing.
        DialogHelper.INSTANCE.showTitledOkAlert(BaseActivity.this,
                null,
                message,
                (dialog, which) -> {
                    // Do nothing
                }
        );
    }

    /**
     * Only this int overload binds ButterKnife, after the layout is inflated so the bound views
     * exist. Other setContentView overloads do not bind.
     */
    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Plays a raw video resource, looked up by name, in the given view
     * @param videoNameID Name of Video
     * @param videoView Video View Object
     * @param doLoop Boolean to loop Video
     */

    protected void setVideoView(String videoNameID, MutedVideoView videoView, boolean doLoop)
    {
        // An unknown name resolves to resource id 0.
        this.setVideoView(getRawResIdByName(videoNameID), videoView, doLoop);
    }


    /**
     * Fire off call to check for wake status
     */
    protected void startCalledLaunchWakeApi()
    {
        // launchChecked is set only on success, so a failed or offline check is tried again on the
        // next call. Nothing is sent while the network is unavailable.
        if ( !launchChecked && Util.isNetworkAvailable(BaseActivity.this) )
        {
            // The pattern removes a trailing hyphen plus three non-digit characters, e.g.
            // "3.13.1-abc" becomes "3.13.1".
            String version = ( AppEnvironment.isNotProd() ) ? "3.13.1".replaceAll("-\\D\\D\\D$", "")
                                                            :  "3.13.1";
            Konductor.updateManager.checkForStatus(BaseActivity.this, version, new AppStatusManagerCallback()
            {
                @Override
                public void failure(int errorCode, String message)
                {
                    Log.e(TAG, "checkForUpdate failure: ");
                }

                @Override
                public void success(AppStatusResult result)
                {
                    launchChecked = true;
                    Log.d(TAG, String.format("checkForUpdate success: %s %s",
                            result.getStatus(),
                            result.getMessage()));
                }

                // No update dialog is shown from this callback.
                @Override
                public void showUpdateDialog(@NonNull AppStatusResult appStatusResult) {}
            });
        }
    }

    /**
     * Logs User out of EvdeDex
     *
     * @param operationCallback EvdeDex Operation Callback
     */
    protected void logOutEvdeDex(OperationCallback operationCallback)
    {
        EvdeDexSdk.logout(BaseActivity.this,
                ApiEndpoints.getSourceId(),
                ApiEndpoints.getApiHost(),
                operationCallback
        );
    }

    /**
     * Plays a raw video resource in the given view
     * @param videoResourceID Android Resource ID
     * @param videoView Video View Object
     * @param doLoop Boolean to loop Video
     */
    protected void setVideoView(int videoResourceID, MutedVideoView videoView, boolean doLoop)
    {
        // Display the movie in a VideoView lifecycle state set within the host
        // activity.
        if (videoView != null)
        {
            // One controller serves the whole activity. It is created on the first call that has a
            // non-null view.
            if (mediaController == null)
            {
                mediaController = new MediaController(BaseActivity.this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
            }

            // A failure to set the URI is logged, and the rest of the setup still runs.
            try
            {
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoResourceID));
            }
            catch (Exception error)
            {
                Log.e("Error", error.getMessage());
            }
            videoView.requestFocus();
            videoView.setOnPreparedListener((MediaPlayer mp) -> {
                // Start the video playback
                videoView.start();

                // Looping is applied once the player is prepared, because the player only exists
                // from that point on.
                mp.setLooping(doLoop);
                // The controller is re-anchored on each size change so it follows the video view's
                // new bounds.
                MediaPlayer.OnVideoSizeChangedListener mpVideoSizeListener = (MediaPlayer mpChangeSize, int width, int height) -> {
                    mediaController.setAnchorView(videoView);
                };

                mp.setOnVideoSizeChangedListener(mpVideoSizeListener);
            });
            // The controller stays attached but hidden.
            mediaController.setVisibility(View.GONE);
        }
    }
}
