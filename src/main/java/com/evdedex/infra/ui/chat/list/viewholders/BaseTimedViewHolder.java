package com.evdedex.infra.ui.chat.list.viewholders;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.IdResources;

import java.util.Date;

/**
 * A row that shows a time (a date header): relative while that is true ("Today"), and kept up
 * to date while the row is on screen; otherwise the date itself.
 */
public abstract class BaseTimedViewHolder extends RecyclerView.ViewHolder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresher = this::onRefreshDue;
    private final TextView timestampView;
    /** The time the row shows, in milliseconds. */
    protected long timestamp;
    private boolean attached;

    public BaseTimedViewHolder(View itemView) {
        super(itemView);
        timestampView = itemView.findViewById(IdResources.message_timestamp);
    }

    /** Whether the relative time is shown now. */
    public abstract boolean isTimestampVisible();

    /** Shows the relative time. */
    public abstract void updateTimestamp();

    /** How long the relative time stays right. */
    public abstract long getRefreshDelay();

    public abstract void refresh();

    public abstract void setDescription(String description);

    public void bind(long timestamp) {
        this.timestamp = timestamp;
        show();
    }

    public boolean isVisibleOnScreen() {
        return attached && itemView.getVisibility() == View.VISIBLE;
    }

    public void setTimestampText(String text) {
        timestampView.setText(text);
    }

    public void onViewAttached() {
        attached = true;
        show();
    }

    public void onViewDetached() {
        attached = false;
        handler.removeCallbacks(refresher);
    }

    private void show() {
        handler.removeCallbacks(refresher);
        if (isTimestampVisible()) {
            updateTimestamp();
            long delay = getRefreshDelay();
            if (delay > 0 && attached) {
                handler.postDelayed(refresher, delay);
            }
        } else {
            String date = DateFormat.getLongDateFormat(itemView.getContext()).format(new Date(timestamp));
            setTimestampText(date);
            setDescription(date);
        }
    }

    private void onRefreshDue() {
        refresh();
        show();
    }
}
