/*
 * Scrolls the contact list to the first entry for the letter touched on the side bar, using the
 * first character and the adapter's section lookup. A result of -1 leaves the list where it is.
 */
package com.aldevan.phoneasus.fragment;

import com.aldevan.phoneasus.customview.StringCallback;

class SideBarListener implements StringCallback {

    final ContactFragment fragment;

    SideBarListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String s) {
        int position = fragment.adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            fragment.contactList.setSelection(position);
        }
    }

}
