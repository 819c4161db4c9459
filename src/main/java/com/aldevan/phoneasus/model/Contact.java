/*
 * Holds a contact's id, name, number, picture uri and phone type label, plus two independent UI
 * flags. It is built empty and filled through setters when read from the phone, or copied from a
 * call-log record.
 */
package com.aldevan.phoneasus.model;

import java.io.Serializable;

/**
 * One phone contact: a name with one number. Passed between screens as a Serializable extra.
 */
public class Contact implements Serializable {

    /**
     * The raw contact id that keys the contact's data rows. It stays null until set, as for a
     * contact built from a call record.
     */
    private String id;

    private String name;

    private String number;

    private String photoUri;

    /**
     * A readable label such as Mobile rather than a type code; null when no type is stored.
     */
    private String phoneType;

    /**
     * Picked in a contact picker.
     */
    private boolean checked;

    /**
     * Marked for removal in the favorite and group-member editors.
     */
    private boolean selected;

    public Contact() {
    }

    /**
     * Copies what a call-log entry knows; the id stays null and both flags stay false.
     */
    public Contact(CallRecord record) {
        this.name = record.getName();
        this.number = record.getNumber();
        this.photoUri = record.getPhotoUri();
        this.phoneType = record.getPhoneType();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
