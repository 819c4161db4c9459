package com.aldevan.phoneasus.model;

import java.io.Serializable;

/**
 * One call: when it began, its CallLog.Calls type (1 incoming, 2 outgoing, 3 missed) and how many
 * seconds it lasted.
 */
public class CallDetail implements Serializable {

    /**
     * Start time in milliseconds since the epoch, as CallLog.Calls.DATE stores it.
     */
    private long date;

    private int type;

    private long duration;

    public CallDetail() {
    }

    /**
     * Values are kept as given; type is not checked against the known codes.
     */
    public CallDetail(long date, int type, long duration) {
        this.date = date;
        this.type = type;
        this.duration = duration;
    }

    public long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

}
