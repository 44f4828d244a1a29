/*
 * String values for the mode, session state and notification key found in a co-browse or call
 * invitation's metadata; the private constructor keeps the class from being instantiated.
 */
package com.evdedex.messaging.background;

/**
 * Values of a co-browse / call invitation's metadata.
 */
public final class CollaborationConstants {
    public static final String MODE_AUDIO = "AUDIO";
    public static final String SESSION_STATE_ACTIVE = "ACTIVE";
    public static final String SESSION_STATE_ENDED = "ENDED";
    public static final String SESSION_STATE_PENDING = "PENDING";
    public static final String NOTIFICATION_KEY_INVITED = "INVITED";
    public static final String NOTIFICATION_KEY_DECLINED = "DECLINED";
    public static final String NOTIFICATION_KEY_CONSUMER_LEFT = "CONSUMER_LEFT";

    private CollaborationConstants() {
    }
}
