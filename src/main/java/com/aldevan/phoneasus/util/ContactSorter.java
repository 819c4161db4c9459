package com.aldevan.phoneasus.util;

/**
 * Made by the contact list; the contacts themselves come sorted from DataLoader.
 */
public class ContactSorter {

    private static ContactSorter instance = null;

    public static ContactSorter getInstance() {
        if (instance == null) {
            instance = new ContactSorter();
        }
        return instance;
    }

}
