/*
 * Runs one file action for each start command, chosen by the intent's action extra (1 upload, 2
 * download, 3 resend). It hands the action to the messaging manager's BackgroundTaskManager
 * together with a Done callback. running counts actions begun but not yet reported. Each Done,
 * whether the action succeeded or failed, lowers that count and stops the service once it reaches
 * zero.
 */
package com.evdedex.messaging.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.background.filesharing.FileType;

import d.e.messaging.MessagingManager;
import d.e.messaging.SdkHolder;

/**
 * Runs the chat's file work (1 upload, 2 download, 3 resend) off the screen, as the messaging
 * manager asks when its "upload with service" setting is on; stops when no work is left.
 */
public class BackgroundActionsService extends Service {

    private static final String TAG = "BackgroundActionsService";

    private int running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MessagingManager messaging = SdkHolder.getInstance().getConnector();
        // Without an intent or a task manager there is nothing to run, so this start is ended at
        // once and is never counted.
        if (intent == null || messaging == null || messaging.getBackgroundTaskManager() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        BackgroundTaskManager manager = messaging.getBackgroundTaskManager();
        // The extra holds an enum ordinal; with no extra the lookup falls back to UNKNOWN.
        FileType fileType = FileType.values()[intent.getIntExtra("extra_file_type", FileType.UNKNOWN.ordinal())];
        String brandId = intent.getStringExtra("service_extra_brand_id");
        String targetId = intent.getStringExtra("service_extra_target_id");
        String fileUri = intent.getStringExtra("service_extra_file_uri");
        Done done = new Done(startId);
        // Counted before dispatch because the manager can call done or failed before it returns,
        // and finish must find this action in the count.
        running++;
        switch (intent.getIntExtra("extra_action_type", 0)) {
            case 1:
                manager.uploadFile(fileType, brandId, targetId, fileUri, intent.getStringExtra("service_extra_file_caption"),
                        intent.getBooleanExtra("service_extra_image_from_camera", false), done);
                break;
            case 2:
                manager.downloadFile(fileType, brandId, targetId, fileUri, intent.getLongExtra("service_extra_message_row_id", -1),
                        intent.getLongExtra("service_extra_file_row_id", -1), intent.getStringExtra("extra_conversation_id"), done);
                break;
            case 3:
                manager.resendFile(fileType, brandId, targetId, intent.getStringExtra("service_extra_message"), intent.getStringExtra("service_extra_event_id"),
                        intent.getLongExtra("service_extra_original_time", -1), intent.getLongExtra("service_extra_file_row_id", -1), done);
                break;
            default:
                // An unknown action type finishes at once, so running returns to its earlier
                // value.
                done.onDone();
                break;
        }
        // With NOT_STICKY, the system does not restart the service after its process is killed, so
        // the service is never handed a null intent on such a restart.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * One object serves both callback types, so uploads, resends and downloads end the same way.
     */
    private final class Done implements BackgroundTaskManager.UploadCallback, BackgroundTaskManager.DownloadCallback {
        private final int startId;

        Done(int startId) {
            this.startId = startId;
        }

        @Override
        public void onDone() {
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            LPLogger.INSTANCE.info(TAG, "file action failed", e);
            finish();
        }

        private void finish() {
            // stopSelf(startId) stops the service only if startId is the latest start it received,
            // so a newer start keeps it alive.
            if (--running <= 0) {
                stopSelf(startId);
            }
        }
    }
}
