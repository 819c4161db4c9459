package com.aldevan.phoneasus.model;

/**
 * Posted on the EventBus when a call ends, so the call log can be reloaded.
 */
public class CallLogEvent {

    private final String message;

    /**
     * Subscribers match on the event's type; the message has no getter.
     */
    public CallLogEvent(String message) {
        this.message = message;
    }

}
