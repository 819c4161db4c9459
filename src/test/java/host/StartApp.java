/*
 * Seeds the phone with the contacts and calls listed in stubs/phone.txt through addContact and
 * addCall, then starts MainActivity with startMain. It clicks each tab in turn and prints the
 * visible text of that tab's fragment view. It then opens the call history with the keypad button,
 * and finally draws the window to a PNG.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevan.phoneasus.fragment.ContactFragment;
import com.aldevan.phoneasus.fragment.FavoriteFragment;
import com.aldevan.phoneasus.fragment.GroupFragment;
import com.aldevan.phoneasus.fragment.TelephoneFragment;
import com.aldevan.phoneasus.main.MainActivity;
import com.dialers.phoneasus.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would: puts the contacts and calls of stubs/phone.txt in the phone,
 * launches MainActivity, prints what each of the four tabs shows and draws the screen to
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends PhoneHost {

    /**
     * Order matters: index i here is paired with pages[i], so this array and the fragment array
     * must stay aligned.
     */
    private static final int[] TABS = {R.id.main_telephone, R.id.main_favorites, R.id.main_contacts, R.id.main_Groups};

    @Test
    public void start() throws Exception {
        long now = System.currentTimeMillis();
        for (String line : Files.readAllLines(Paths.get("stubs/phone.txt"))) {
            // The limit of -1 keeps trailing empty fields, so "call|5||1|2|3" still yields six
            // fields with field[2] empty, which becomes a null name.
            String[] field = line.split("\\|", -1);
            if (field[0].equals("contact")) {
                addContact(field[1], field[2]);
            } else if (field[0].equals("call")) {
                // field[4] is minutes ago; for example, 5 gives now - 300000 ms.
                addCall(field[1], field[2].isEmpty() ? null : field[2], Integer.parseInt(field[3]),
                        now - Long.parseLong(field[4]) * 60000, Long.parseLong(field[5]));
            }
        }
        MainActivity activity = startMain();
        // The fragment views are read only after startMain, once the activity has created them.
        View[] pages = {TelephoneFragment.getInstance().getView(), FavoriteFragment.getInstance().getView(),
                ContactFragment.getInstance().getView(), GroupFragment.getInstance().getView()};
        for (int tab = 0; tab < TABS.length; tab++) {
            show(activity, TABS[tab]);
            System.out.println("== " + activity.getResources().getResourceEntryName(TABS[tab]));
            print(pages[tab]);
        }
        System.out.println("== main_telephone, call history");
        show(activity, R.id.main_telephone);
        // The call history is printed only while the keypad button's click is in effect; the
        // button is clicked a second time before drawing.
        activity.findViewById(R.id.control_keypad_btn).performClick();
        shadowOf(activity.getMainLooper()).idle();
        print(activity.findViewById(R.id.telephone_callhistory));
        activity.findViewById(R.id.control_keypad_btn).performClick();
        shadowOf(activity.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since Bitmap.createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== the screen is drawn in target/screen.png");
    }

    private static void show(MainActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        // Idling runs the work the click posted to the main looper, so the tab has switched before
        // anything is printed.
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * Prints the text of every text view shown under the view, in layout order.
     */
    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

}
