package com.oblevik.plc.app.utils;

/**
 * An EventBus event: its type ("upState", "state", "localState") and what it carries.
 */
public class EventBusCarrier {
    private String eventType;
    /**
     * The payload's type follows eventType: an UpState for "upState", an Integer for "localState".
     */
    private Object object;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
