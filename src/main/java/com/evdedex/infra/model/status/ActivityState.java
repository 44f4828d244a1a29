/*
 * Lists six activity states; the enum adds no data or behaviour beyond the constants.
 */
package com.evdedex.infra.model.status;

public enum ActivityState {
    ACTIVE,
    COMPOSING,
    GONE,
    INACTIVE,
    PAUSE,
    BACKGROUND
}
