package com.aldevan.phoneasus.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import com.aldevan.phoneasus.model.Contact;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Writes edits of a contact back to the phone's contacts.
 */
public class ContactUpdater {

    /**
     * Picks the data rows of one raw contact by kind, e.g. its name row or its phone rows.
     */
    private static final String DATA_ROW = Data.RAW_CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?";

    /**
     * The edited contact carries only its new name and number: the stored contact is found by the
     * number and gets the name, else it is found by the name and gets the number. Its id is set on
     * the edited contact. Returns false when neither matches a stored contact.
     */
    public static boolean updateContact(Context context, Contact contact) {
        // A match by number means the name changed, so the structured name row gets the new
        // display name.
        ArrayList<Contact> found = DataLoader.queryContacts(context, Phone.NUMBER + " = ?",
                new String[]{contact.getNumber()});
        ContentValues values = new ContentValues();
        String mimetype = StructuredName.CONTENT_ITEM_TYPE;
        values.put(StructuredName.DISPLAY_NAME, contact.getName());
        if (found.isEmpty()) {
            // With no number match, the lookup uses the name and writes the new number into the
            // phone row instead.
            found = DataLoader.queryContacts(context, Phone.DISPLAY_NAME + " = ?", new String[]{contact.getName()});
            mimetype = Phone.CONTENT_ITEM_TYPE;
            values.clear();
            values.put(Phone.NUMBER, contact.getNumber());
        }
        if (found.isEmpty()) {
            return false;
        }
        // When several contacts match, the first one the query returns is used.
        contact.setId(found.get(0).getId());
        // Updates every row of that kind for the raw contact, e.g. all of its phone rows.
        context.getContentResolver().update(Data.CONTENT_URI, values, DATA_ROW, new String[]{contact.getId(), mimetype});
        return true;
    }

    /**
     * Sets the picture of the contact with this id; nothing happens without a picture or an id.
     */
    public static void updatePhoto(Context context, Bitmap photo, String id) {
        if (photo == null || id == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        ContentValues values = new ContentValues();
        values.put(Photo.PHOTO, bytes.toByteArray());
        ContentResolver resolver = context.getContentResolver();
        // With no photo row yet the update changes 0 rows, so a new photo row is inserted for the
        // raw contact.
        if (resolver.update(Data.CONTENT_URI, values, DATA_ROW, new String[]{id, Photo.CONTENT_ITEM_TYPE}) == 0) {
            values.put(Data.RAW_CONTACT_ID, id);
            values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
            resolver.insert(Data.CONTENT_URI, values);
        }
    }

}
