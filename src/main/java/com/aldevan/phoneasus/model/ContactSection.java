package com.aldevan.phoneasus.model;

/**
 * A letter section of the contact list.
 */
public class ContactSection {

    private String title;

    public String getTitle() {
        return title;
    }

}
