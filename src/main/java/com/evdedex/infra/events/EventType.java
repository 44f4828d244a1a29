package com.evdedex.infra.events;

/**
 * Kinds of Event Manager logs, with the name reported as eventType.
 */
public enum EventType {
    CONVERSATION("conversation"),
    READ("read");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
