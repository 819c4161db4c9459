package com.aldevan.phoneasus.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.aldevan.phoneasus.model.Contact;

/**
 * Calls, messages and new contacts, handed to the phone's own apps and contacts.
 */
public class CallUtils {

    public static void makeCall(Context context, String number) {
        // ACTION_CALL dials at once, without the dialer's confirmation, and needs the CALL_PHONE
        // permission.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
    }

    public static void sendMessage(String number, Context context) {
        // smsto opens a messaging app addressed to the number; nothing is sent yet.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)));
    }

    /**
     * Writes the contact into the phone's contacts: a raw contact with its name, its number as a
     * mobile number, and its picture when one is set.
     */
    public static void addContact(Context context, Contact contact) {
        ContentResolver resolver = context.getContentResolver();
        // An empty raw contact is inserted first. Its id, the last segment of the returned uri,
        // links the name, phone and photo rows.
        String id = resolver.insert(RawContacts.CONTENT_URI, new ContentValues()).getLastPathSegment();
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, id);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.DISPLAY_NAME, contact.getName());
        resolver.insert(Data.CONTENT_URI, name);
        ContentValues phone = new ContentValues();
        phone.put(Data.RAW_CONTACT_ID, id);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, contact.getNumber());
        // Always stored as mobile, whatever the contact's phoneType says.
        phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(Data.CONTENT_URI, phone);
        if (contact.getPhotoUri() != null) {
            // An unreadable picture gives null, which updatePhoto ignores.
            ContactUpdater.updatePhoto(context,
                    AvatarLoader.loadAvatar(context, Uri.parse(contact.getPhotoUri()), null), id);
        }
    }

}
