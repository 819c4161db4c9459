package com.aldevan.phoneasus.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.aldevan.phoneasus.model.CallDetail;
import com.aldevan.phoneasus.model.CallRecord;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactGroup;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the phone's contacts and call log, and the favorites and groups kept by PreferenceStore.
 */
public class DataLoader {

    /**
     * Read by index in queryContacts, so the order matters; LABEL must come right after TYPE for
     * typeLabel.
     */
    private static final String[] PHONE_COLUMNS = {Phone.RAW_CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER,
            Phone.TYPE, Phone.LABEL, Phone.PHOTO_URI};

    /**
     * Read by index in getCallHistory; CACHED_NUMBER_LABEL must come right after
     * CACHED_NUMBER_TYPE for typeLabel.
     */
    private static final String[] CALL_COLUMNS = {Calls.NUMBER, Calls.CACHED_NAME, Calls.CACHED_NUMBER_TYPE,
            Calls.CACHED_NUMBER_LABEL, Calls.CACHED_PHOTO_URI, Calls.DATE, Calls.TYPE, Calls.DURATION};

    /**
     * The phone's contacts that have a number, sorted by name so that the letter headers follow
     * each other.
     */
    public static ArrayList<Contact> getContacts(Context context) {
        return queryContacts(context, null, null);
    }

    /**
     * The contact with exactly this number, or null when there is none.
     */
    public static Contact findContact(Context context, String number) {
        // This is an exact string match, so the same number with spaces or a country code is not
        // found.
        ArrayList<Contact> found = queryContacts(context, Phone.NUMBER + " = ?", new String[]{number});
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * A contact's id is its raw contact id, which keys its data rows.
     */
    static ArrayList<Contact> queryContacts(Context context, String selection, String[] selectionArgs) {
        ArrayList<Contact> contacts = new ArrayList<>();
        // Phone.CONTENT_URI has one row per number, so a contact with two numbers appears twice. A
        // null selection reads every row. COLLATE LOCALIZED sorts by the device locale.
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONE_COLUMNS, selection,
                selectionArgs, Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        try {
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                // This is the raw contact id, not the aggregate contact id.
                contact.setId(cursor.getString(0));
                contact.setName(cursor.getString(1));
                contact.setNumber(cursor.getString(2));
                contact.setPhoneType(typeLabel(context, cursor, 3));
                contact.setPhotoUri(cursor.getString(5));
                contacts.add(contact);
            }
        } finally {
            // Closed in finally, so a failure while reading does not leak the cursor.
            cursor.close();
        }
        return contacts;
    }

    /**
     * The call log grouped by number, newest first; each record holds that number's calls, newest
     * first.
     */
    public static ArrayList<CallRecord> getCallHistory(Context context) {
        // LinkedHashMap keeps insertion order. Rows come newest first, so records are ordered by
        // their latest call.
        LinkedHashMap<String, CallRecord> records = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI, CALL_COLUMNS, null, null,
                Calls.DATE + " DESC");
        try {
            while (cursor.moveToNext()) {
                // Grouped by the exact number string, so one number in different formats makes
                // separate records.
                CallRecord record = records.get(cursor.getString(0));
                if (record == null) {
                    // The name, type and photo come from that number's newest call.
                    record = new CallRecord(cursor.getString(1), cursor.getString(0), typeLabel(context, cursor, 2),
                            cursor.getString(4));
                    records.put(record.getNumber(), record);
                }
                record.getCallDetails().add(new CallDetail(cursor.getLong(5), cursor.getInt(6), cursor.getLong(7)));
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(records.values());
    }

    /**
     * The label of the phone type in the given column, with its custom label in the next one; null
     * when no type is stored.
     */
    private static String typeLabel(Context context, Cursor cursor, int column) {
        if (cursor.isNull(column)) {
            return null;
        }
        // Type 0, the custom type, gives the label from the next column; other types give their
        // standard label, e.g. type 2 gives Mobile.
        return Phone.getTypeLabel(context.getResources(), cursor.getInt(column), cursor.getString(column + 1))
                .toString();
    }

    /**
     * The stored favorites, or null when none were ever stored.
     */
    public static ArrayList<Contact> getFavorites(Context context) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Contact
        // objects rather than maps.
        return PreferenceStore.read(context, PreferenceStore.FAVORITES, new TypeToken<ArrayList<Contact>>() {
        });
    }

    /**
     * The stored groups, or null when none were ever stored.
     */
    public static ArrayList<ContactGroup> getGroups(Context context) {
        return PreferenceStore.read(context, PreferenceStore.GROUPS, new TypeToken<ArrayList<ContactGroup>>() {
        });
    }

}
