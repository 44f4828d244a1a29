/*
 * Holds resource ids for two notification channels, a base one and a progress one, each with an id
 * and a name.
 */
package com.evdedex.infra;

/**
 * String resources of the SDK's notification channels.
 */
public final class StringResources {
    /**
     * These are resource ids, not the texts themselves; resolve them through the app's resources.
     */
    public static final int BASE_CHANNEL_ID = R.string.lp_notification_channel_id;
    public static final int BASE_CHANNEL_NAME = R.string.lp_notification_channel_name;
    public static final int PROGRESS_CHANNEL_ID = R.string.lp_progress_channel_id;
    public static final int PROGRESS_CHANNEL_NAME = R.string.lp_progress_channel_name;

    private StringResources() {
    }
}
