/*
 * Holds a group's name, member count and member list, plus a flag marking it for removal. All
 * fields are mutable, and the constructor keeps the list it is given rather than a copy.
 */
package com.aldevan.phoneasus.model;

import java.util.ArrayList;

/**
 * A named group of contacts, stored with the app's preferences.
 */
public class ContactGroup {

    private String name;

    /**
     * Stored apart from members; nothing here derives it from the list's size.
     */
    private int memberCount;

    private ArrayList<Contact> members;

    /**
     * Marked for removal in the group editor.
     */
    private boolean selectable;

    public ContactGroup(String name, int memberCount, ArrayList<Contact> members) {
        this.name = name;
        this.memberCount = memberCount;
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public ArrayList<Contact> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<Contact> members) {
        this.members = members;
    }

    /**
     * Reads the selectable field; the accessor names differ from the field's name.
     */
    public boolean isSelected() {
        return selectable;
    }

    public void setSelected(boolean selectable) {
        this.selectable = selectable;
    }

}
