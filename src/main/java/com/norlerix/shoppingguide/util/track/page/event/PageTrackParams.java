/*
 * A plain mutable holder for one tracked event: four strings and a map of extra data, each null
 * until something sets it.
 */
package com.norlerix.shoppingguide.util.track.page.event;

import java.util.Map;

/**
 * One statistics event: its type, name, id, mode and data.
 */
public class PageTrackParams {
    private String eventType;
    private String eventName;
    private String eventId;
    private String eventMode;
    private Map<String, String> eventData;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    /**
     * Returns the held map itself, not a copy, and null while no map is held.
     */
    public Map<String, String> getEventData() {
        return eventData;
    }
}
