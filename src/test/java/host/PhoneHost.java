package host;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.aldevan.phoneasus.fragment.ContactFragment;
import com.aldevan.phoneasus.fragment.FavoriteFragment;
import com.aldevan.phoneasus.fragment.GroupFragment;
import com.aldevan.phoneasus.fragment.TelephoneFragment;
import com.aldevan.phoneasus.main.MainActivity;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.receiver.PhoneStateBroadcastReceiver;
import com.aldevan.phoneasus.util.CallUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: each test starts with an empty phone (the provider stand-in
 * registered for the contacts and call-log authorities) and no app state left by another test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneHost {

    /**
     * Runs before every test, so each test starts with fresh statics and a fresh provider.
     */
    @Before
    public void startPhone() throws Exception {
        // The app keeps its fragments, the event bus and the call-state listener in statics, which outlive a test here.
        for (Class<?> fragment : new Class<?>[]{TelephoneFragment.class, FavoriteFragment.class,
                ContactFragment.class, GroupFragment.class}) {
            setStatic(fragment, "instance", null);
        }
        // With defaultInstance null, EventBus.getDefault() builds a new bus, which drops
        // registrations left by an earlier test.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(PhoneStateBroadcastReceiver.class, "listener", null);
        // One provider serves both authorities, given as a ";"-separated list. It must be set up
        // before an activity starts so that the activity's queries find it.
        Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY);
    }

    /**
     * getDeclaredField sees only fields declared on that class. A renamed field throws
     * NoSuchFieldException and fails every test.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Adds a contact the way the app's add-contact screen writes one.
     */
    public static void addContact(String name, String number) {
        Contact contact = new Contact();
        contact.setName(name);
        contact.setNumber(number);
        // Written through the app's own CallUtils, so the rows have the shape the app reads back.
        CallUtils.addContact(RuntimeEnvironment.getApplication(), contact);
    }

    /**
     * Adds a call; a caller with a cached name is a contact with a mobile number.
     */
    public static void addCall(String number, String name, int type, long date, long seconds) {
        ContentValues values = new ContentValues();
        values.put(Calls.NUMBER, number);
        // A null name leaves the cached name out, so the call reads as from an unknown caller.
        if (name != null) {
            values.put(Calls.CACHED_NAME, name);
            values.put(Calls.CACHED_NUMBER_TYPE, Phone.TYPE_MOBILE);
        }
        values.put(Calls.TYPE, type);
        // Epoch milliseconds.
        values.put(Calls.DATE, date);
        values.put(Calls.DURATION, seconds);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Calls.CONTENT_URI, values);
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during start before the caller looks at the pages.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts, as the system would, the activity that the given one started last, checking its class.
     */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // Peeking leaves the intent queued, so returnResult can still take it with
        // getNextStartedActivity.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Hands the result of the finished activity back to the one that started it.
     */
    public static void returnResult(Activity from, Activity finished) {
        // The result code and intent are read from the finished activity's shadow, so it must have
        // called finish().
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

}
