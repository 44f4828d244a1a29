package d.e.messaging;

import com.evdedex.infra.Callback2;

/**
 * Reports the final conversation sync only in non-silent mode; in silent mode LogoutSyncCallback.onDone
 * already told the listener done.
 */
class LogoutSyncResultCallback implements Callback2<Void, Exception> {

    final LogoutSyncCallback syncCallback;

    LogoutSyncResultCallback(LogoutSyncCallback syncCallback) {
        this.syncCallback = syncCallback;
    }

    @Override
    public void onError(Exception e) {
        if (!syncCallback.sessionCallback.isSilent) {
            syncCallback.listener.onFailed(e);
        }
    }

    @Override
    public void onSuccess(Void t) {
        if (!syncCallback.sessionCallback.isSilent) {
            syncCallback.listener.onDone();
        }
    }
}
