/*
 * Holds the caller name, number, phone type label and picture uri of one call-log number, all
 * fixed at construction, and collects the calls made with that number.
 */
package com.aldevan.phoneasus.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One number's entry in the call log, with its calls newest first.
 */
public class CallRecord implements Serializable {

    private String name;

    private String number;

    private String phoneType;

    private String photoUri;

    /**
     * Never null: it starts empty and has no setter, so callers add calls to the list that
     * getCallDetails returns.
     */
    private ArrayList<CallDetail> callDetails = new ArrayList<>();

    public CallRecord() {
    }

    public CallRecord(String name, String number, String phoneType, String photoUri) {
        this.name = name;
        this.number = number;
        this.phoneType = phoneType;
        this.photoUri = photoUri;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public ArrayList<CallDetail> getCallDetails() {
        return callDetails;
    }

}
