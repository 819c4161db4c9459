// Stand-in for the phone's contacts and call-log providers, which are the system's, not the app's.
// Whatever runs the app (here Robolectric) registers one instance for ContactsContract.AUTHORITY
// and CallLog.AUTHORITY. It keeps what is inserted in an in-memory SQLite database and answers the
// URIs the app uses, passing projection, selection, arguments and sort order through as given:
//   content://com.android.contacts/raw_contacts                   raw contacts
//   content://com.android.contacts/data                           data rows: name, phone, photo
//   content://com.android.contacts/data/phones                    phone rows with name and photo uri
//   content://com.android.contacts/raw_contacts/<id>/display_photo  the photo, read as a file
//   content://call_log/calls                                      calls
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.CallLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhoneProvider extends ContentProvider {

    private static final String PHOTO = "vnd.android.cursor.item/photo";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                + " mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data15 BLOB)");
        // contact_id is the raw contact's own id in this stub, unlike the system provider, which
        // groups raw contacts into contacts with ids of their own.
        db.execSQL("CREATE VIEW phones AS SELECT p._id, p.raw_contact_id, p.raw_contact_id AS contact_id,"
                + " p.data1, p.data2, p.data3, n.data1 AS display_name, CASE WHEN ph.data15 IS NULL THEN NULL"
                + " ELSE 'content://com.android.contacts/raw_contacts/' || p.raw_contact_id || '/display_photo'"
                + " END AS photo_uri FROM data p"
                + " LEFT JOIN data n ON n.raw_contact_id = p.raw_contact_id AND n.mimetype = 'vnd.android.cursor.item/name'"
                + " LEFT JOIN data ph ON ph.raw_contact_id = p.raw_contact_id AND ph.mimetype = '" + PHOTO + "'"
                + " WHERE p.mimetype = 'vnd.android.cursor.item/phone_v2'");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                + " duration INTEGER, type INTEGER, name TEXT, numbertype INTEGER, numberlabel TEXT, photo_uri TEXT)");
        return true;
    }

    private static String table(Uri uri) {
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            return "calls";
        }
        if (uri.getPathSegments().size() > 1 && uri.getPathSegments().get(1).equals("phones")) {
            return "phones";
        }
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), "_id", values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gives null in this stub, unlike the system providers, which report a MIME type
        // for their uris.
        return null;
    }

    /**
     * The display photo of the raw contact in the uri, copied to a cache file.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = db.query("data", new String[]{"data15"}, "raw_contact_id = ? AND mimetype = ?",
                new String[]{uri.getPathSegments().get(1), PHOTO}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = File.createTempFile("photo", ".png", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(cursor.getBlob(0));
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

}
