/*
 * Drives MainActivity's contacts tab under Robolectric. Each test seeds contacts with addContact,
 * starts the main screen, then taps, types and touches the real views before checking what is
 * shown and what DataLoader reads back. Screens opened for a result are entered with open, and
 * their results are fed back with returnResult. Picked pictures come from pickPicture. The private
 * helpers walk the view tree to find rows and visible texts.
 */
package com.aldevan.phoneasus.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.aldevan.phoneasus.main.AddContact;
import com.aldevan.phoneasus.main.EditContact;
import com.aldevan.phoneasus.main.InfoPersonal;
import com.aldevan.phoneasus.main.MainActivity;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.dialers.phoneasus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.PhoneHost;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts tab jobs, run from MainActivity through the app's own views. */
public class ContactsTabTest extends PhoneHost {

    /**
     * Names mix case and accents. The list sorts them with the locale's collation, and headers use
     * the plain base letter, so Ánh and Anna share A and Élise sits under E.
     */
    @Test
    public void listSortedUnderPlainLetterHeaders() {
        addContact("Élise", "0904");
        addContact("Bob", "0902");
        addContact("Anna", "0901");
        addContact("anh Vu", "0905");
        addContact("Ánh", "0906");
        View tab = contactsTab(startMain());
        // Ánh matches the start of anh Vu apart from accent and case, so it sorts first.
        assertEquals(asList("Ánh", "anh Vu", "Anna", "Bob", "Élise"), texts(tab, R.id.contact_item_name));
        // There is one header per starting letter, not one per contact.
        assertEquals(asList("A", "B", "E"), texts(tab, R.id.contact_item_text_header));
    }

    @Test
    public void sideBarShowsLetterAndJumps() {
        // These sixteen names fill the sections A, B, C, D, E, F, G, K, L, M, N, P, R and Z, which
        // leaves letters such as Q with no contacts.
        for (String name : "Anna Bob Carla David Đan Emma Frank Gina Karl Kim Lena Mona Nick Paul Rita Zoe".split(" ")) {
            addContact(name, "09" + name);
        }
        View tab = contactsTab(startMain());
        View letter = tab.findViewById(R.id.letter);
        View bar = tab.findViewById(R.id.sidebar);
        // A touch 3.5 bands down falls in band 3, which SideBar maps to D.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 3.5f / 26, 0));
        idle();
        assertEquals("D", text(letter));
        assertTrue(letter.isShown());
        // After the jump Đan is the first visible name. The adapter's section for position 4 is
        // the character D itself, not a section index.
        assertEquals("Đan", texts(tab, R.id.contact_item_name).get(0));
        ListView list = ((StickyListHeadersListView) tab.findViewById(R.id.contact_list)).getWrappedList();
        assertEquals('D', ((SectionIndexer) list.getAdapter()).getSectionForPosition(4));
        // Moving to 10.5 bands picks K and jumps the list to Karl.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, bar.getHeight() * 10.5f / 26, 0));
        idle();
        assertEquals("K", text(letter));
        assertEquals("Karl", texts(tab, R.id.contact_item_name).get(0));
        // Band 16 is Q, which has no contacts: the letter still shows, but the list stays on Karl.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, bar.getHeight() * 16.5f / 26, 0));
        idle();
        assertEquals("Q", text(letter));
        assertEquals("Karl", texts(tab, R.id.contact_item_name).get(0));
        // Lifting the finger hides the letter whatever the y.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 0, 0));
        assertFalse(letter.isShown());
    }

    /**
     * Search matches part of the name or the number, ignoring case. ANN finds both Anna and
     * Joanna, and a query that matches nothing empties the list.
     */
    @Test
    public void searchFiltersByNameOrNumberIgnoringCase() {
        addContact("Anna", "0901");
        addContact("Joanna", "0902");
        addContact("Bob", "0987");
        View tab = contactsTab(startMain());
        EditText search = tab.findViewById(R.id.contact_search);
        search.setText("ANN");
        idle();
        assertEquals(asList("Anna", "Joanna"), texts(tab, R.id.contact_item_name));
        search.setText("0987");
        idle();
        assertEquals(asList("Bob"), texts(tab, R.id.contact_item_name));
        search.setText("zz");
        idle();
        assertTrue(texts(tab, R.id.contact_item_name).isEmpty());
    }

    @Test
    public void deleteRemovesCharBeforeCursorLongPressClears() {
        addContact("Anna", "0901");
        addContact("Bob", "0902");
        View tab = contactsTab(startMain());
        EditText search = tab.findViewById(R.id.contact_search);
        View delete = tab.findViewById(R.id.contact_delete);
        // A cursor at 2 sits after the x in Bxob, so one delete removes the x and leaves the
        // cursor at 1.
        search.setText("Bxob");
        search.setSelection(2);
        delete.performClick();
        idle();
        assertEquals("Bob", text(search));
        assertEquals(1, search.getSelectionStart());
        assertEquals(asList("Bob"), texts(tab, R.id.contact_item_name));
        // With the cursor at the start there is nothing before it, so the text is unchanged and
        // the button stays shown.
        search.setSelection(0);
        delete.performClick();
        assertEquals("Bob", text(search));
        assertTrue(delete.isShown());
        // A long press clears the whole query, hides the delete button and brings back every
        // contact.
        delete.performLongClick();
        idle();
        assertEquals("", text(search));
        assertFalse(delete.isShown());
        assertEquals(asList("Anna", "Bob"), texts(tab, R.id.contact_item_name));
    }

    /**
     * The add button hides while search has focus or while the list is being dragged. It comes
     * back when focus leaves or, after idle, once the drag has ended.
     */
    @Test
    public void addButtonHidesOnSearchFocusAndScroll() {
        addContact("Anna", "0901");
        View tab = contactsTab(startMain());
        View add = tab.findViewById(R.id.contact_add);
        View search = tab.findViewById(R.id.contact_search);
        assertTrue(search.requestFocus());
        assertFalse(add.isShown());
        search.clearFocus();
        assertTrue(add.isShown());
        View list = tab.findViewById(R.id.contact_list);
        // A 200 px downward drag is enough to hide the button.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 250, 0));
        assertFalse(add.isShown());
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 250, 0));
        idle();
        assertTrue(add.isShown());
    }

    /**
     * Adding goes through AddContact, opened with request code 14. Its picture picker uses request
     * 12, and the picked image both shows in the form and is stored with the contact.
     */
    @Test
    public void addContactWritesContactWithPicture() {
        addContact("Bob", "0902");
        MainActivity main = startMain();
        View tab = contactsTab(main);
        tab.findViewById(R.id.contact_add).performClick();
        assertEquals(14, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        AddContact add = open(main, AddContact.class);
        ImageView avatar = add.findViewById(R.id.add_contact_image);
        avatar.performClick();
        pickPicture(add, 12);
        assertEquals(R.drawable.cover1, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        field(add, R.id.add_contact_name).setText("Anna");
        field(add, R.id.add_contact_phone).setText("0901");
        add.findViewById(R.id.add_contact_done).performClick();
        // Once the result is back in MainActivity, the list holds Anna sorted ahead of Bob.
        returnResult(main, add);
        assertEquals(asList("Anna", "Bob"), texts(tab, R.id.contact_item_name));
        Contact stored = DataLoader.findContact(main, "0901");
        assertEquals("Anna", stored.getName());
        // A stored photo uri shows the picture was written, and the profile screen then displays
        // it.
        assertNotNull(stored.getPhotoUri());
        ImageView photo = openInfo(main, "Anna").findViewById(R.id.info_personal_avatar);
        assertNotNull(photo.getDrawable());
    }

    /**
     * Each empty field is refused with its own toast. The screen stays open and no contact is
     * written.
     */
    @Test
    public void addContactRefusesEmptyNameOrPhone() {
        MainActivity main = startMain();
        contactsTab(main).findViewById(R.id.contact_add).performClick();
        AddContact add = open(main, AddContact.class);
        field(add, R.id.add_contact_phone).setText("0901");
        add.findViewById(R.id.add_contact_done).performClick();
        assertEquals("Can't add this name", ShadowToast.getTextOfLatestToast());
        field(add, R.id.add_contact_name).setText("Anna");
        field(add, R.id.add_contact_phone).setText("");
        add.findViewById(R.id.add_contact_done).performClick();
        assertEquals("Can't add this phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(DataLoader.getContacts(main).isEmpty());
    }

    /**
     * Tapping a row's picture opens a dialog naming the contact, and each of its four actions
     * closes it. The loop presses call, message, profile and edit in that order.
     */
    @Test
    public void photoTapOpensActionDialog() {
        addContact("Anna", "0901");
        MainActivity main = startMain();
        View tab = contactsTab(main);
        for (int action : new int[]{R.id.dialog_contact_call, R.id.dialog_contact_message,
                R.id.dialog_contact_viewprofiles, R.id.dialog_contact_edit}) {
            row(tab, "Anna", R.id.contact_item_image).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Anna", text(dialog.findViewById(R.id.dialog_contact_name)));
            assertEquals("0901", text(dialog.findViewById(R.id.dialog_contact_number)));
            dialog.findViewById(action).performClick();
            assertFalse(dialog.isShowing());
        }
        // The started screens are checked from the last one pressed back to the first: edit,
        // profile, message, then call.
        assertEquals("Anna", text(field(open(main, EditContact.class), R.id.edit_contact_name)));
        shadowOf(main).getNextStartedActivity();
        assertEquals("Anna", text(open(main, InfoPersonal.class).findViewById(R.id.info_personal_name)));
        shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:0901"), shadowOf(main).getNextStartedActivity().getData());
        assertEquals(Uri.parse("tel:0901"), shadowOf(main).getNextStartedActivity().getData());
    }

    /**
     * Tapping a name opens InfoPersonal with request 110, showing the default avatar. Its call and
     * message buttons start tel: and smsto: intents, and its edit button opens EditContact with
     * request 101.
     */
    @Test
    public void nameTapOpensInfoPersonal() {
        addContact("Anna", "0901");
        MainActivity main = startMain();
        row(contactsTab(main), "Anna", R.id.contact_item_name).performClick();
        assertEquals(110, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        InfoPersonal info = open(main, InfoPersonal.class);
        assertEquals("Anna", text(info.findViewById(R.id.info_personal_name)));
        assertNotNull(((ImageView) info.findViewById(R.id.info_personal_cover)).getDrawable());
        assertEquals(R.drawable.avatar_default,
                shadowOf(((ImageView) info.findViewById(R.id.info_personal_avatar)).getDrawable()).getCreatedFromResId());
        assertEquals("0901", text(info.findViewById(R.id.custom_action_number)));
        // The type line shows the readable label of the stored phone type.
        assertEquals("Mobile", text(info.findViewById(R.id.custom_action_typecontact)));
        info.findViewById(R.id.custom_action_call).performClick();
        assertEquals(Uri.parse("tel:0901"), shadowOf(info).getNextStartedActivity().getData());
        info.findViewById(R.id.custom_action_message).performClick();
        assertEquals(Uri.parse("smsto:0901"), shadowOf(info).getNextStartedActivity().getData());
        info.findViewById(R.id.info_personal_editbtn).performClick();
        assertEquals(101, shadowOf(info).peekNextStartedActivityForResult().requestCode);
        EditContact edit = open(info, EditContact.class);
        assertEquals("Anna", text(field(edit, R.id.edit_contact_name)));
        assertEquals("0901", text(field(edit, R.id.edit_contact_phone)));
    }

    /**
     * The star toggles a favorite. Turning it on stores the contact in favorites, and a newly
     * opened profile shows it already on. Turning it off leaves an empty list rather than null.
     */
    @Test
    public void favouriteToggleAddsAndRemoves() {
        addContact("Anna", "0901");
        MainActivity main = startMain();
        InfoPersonal info = openInfo(main, "Anna");
        ImageView star = info.findViewById(R.id.info_personal_favoritebtn);
        assertEquals(R.drawable.favorite_info, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertEquals(R.drawable.favorite_info_clicked, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("0901", DataLoader.getFavorites(main).get(0).getNumber());
        InfoPersonal again = open(main, InfoPersonal.class);
        star = again.findViewById(R.id.info_personal_favoritebtn);
        assertEquals(R.drawable.favorite_info_clicked, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertEquals(R.drawable.favorite_info, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertTrue(DataLoader.getFavorites(main).isEmpty());
    }

    /**
     * Only the name changes, so the updater finds the stored contact by its unchanged number and
     * renames it. The profile shows the new name once the result comes back.
     */
    @Test
    public void editContactSavesNewName() {
        addContact("Anna", "0901");
        InfoPersonal info = openInfo(startMain(), "Anna");
        info.findViewById(R.id.info_personal_editbtn).performClick();
        EditContact edit = open(info, EditContact.class);
        field(edit, R.id.edit_contact_name).setText("Anna Smith");
        edit.findViewById(R.id.edit_contact_done).performClick();
        assertEquals("Update contact suscessfull", ShadowToast.getTextOfLatestToast());
        returnResult(info, edit);
        assertEquals("Anna Smith", text(info.findViewById(R.id.info_personal_name)));
        assertEquals("Anna Smith", DataLoader.findContact(info, "0901").getName());
    }

    /**
     * The number changes to 0999, which no stored contact has, so the updater finds Anna by name
     * and gives her the new number, leaving nothing under 0901. The picture comes through request
     * 16 and is stored as well.
     */
    @Test
    public void editContactSavesNewNumberAndPicture() {
        addContact("Anna", "0901");
        MainActivity main = startMain();
        InfoPersonal info = openInfo(main, "Anna");
        info.findViewById(R.id.info_personal_editbtn).performClick();
        EditContact edit = open(info, EditContact.class);
        edit.findViewById(R.id.edit_contact_image).performClick();
        pickPicture(edit, 16);
        ImageView image = edit.findViewById(R.id.edit_contact_image);
        assertEquals(R.drawable.cover1, shadowOf(image.getDrawable()).getCreatedFromResId());
        field(edit, R.id.edit_contact_phone).setText("0999");
        edit.findViewById(R.id.edit_contact_done).performClick();
        assertEquals("Update contact suscessfull", ShadowToast.getTextOfLatestToast());
        assertNull(DataLoader.findContact(main, "0901"));
        Contact stored = DataLoader.findContact(main, "0999");
        assertEquals("Anna", stored.getName());
        assertNotNull(stored.getPhotoUri());
    }

    /**
     * An empty name is refused and the screen stays open. A name and number that both match
     * nothing make the update fail: the screen returns RESULT_CANCELED, and both the profile and
     * the stored contact keep Anna.
     */
    @Test
    public void editContactRefusesEmptyOrUnmatched() {
        addContact("Anna", "0901");
        MainActivity main = startMain();
        InfoPersonal info = openInfo(main, "Anna");
        info.findViewById(R.id.info_personal_editbtn).performClick();
        EditContact edit = open(info, EditContact.class);
        field(edit, R.id.edit_contact_name).setText("");
        edit.findViewById(R.id.edit_contact_done).performClick();
        assertEquals("Can't add this name", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        field(edit, R.id.edit_contact_name).setText("Bea");
        field(edit, R.id.edit_contact_phone).setText("0999");
        edit.findViewById(R.id.edit_contact_done).performClick();
        assertEquals("Update contact failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        returnResult(info, edit);
        assertEquals("Anna", text(info.findViewById(R.id.info_personal_name)));
        assertEquals("Anna", DataLoader.findContact(main, "0901").getName());
    }

    /**
     * Answers the picker the activity has just started, after checking that it is ACTION_PICK with
     * the given request code. It returns the app's cover1 drawable as an android.resource uri, so
     * later checks can match the shown image to cover1.
     */
    private static void pickPicture(Activity activity, int request) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(request, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Uri picture = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.drawable.cover1);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private static InfoPersonal openInfo(MainActivity main, String name) {
        row(contactsTab(main), name, R.id.contact_item_name).performClick();
        return open(main, InfoPersonal.class);
    }

    /**
     * The name and phone rows share one layout; the editable box is the info_contact_value view
     * inside the row with the given id.
     */
    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id).findViewById(R.id.info_contact_value);
    }

    /**
     * Searches depth first for the name view whose text equals name, then returns the view with
     * the given id from that view's parent, the list row. The first match in tree order wins, and
     * the result is null when nothing matches.
     */
    private static View row(View view, String name, int id) {
        if (view.getId() == R.id.contact_item_name && text(view).equals(name)) {
            return ((View) view.getParent()).findViewById(id);
        }
        // The instanceof test in the loop condition stops the loop at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), name, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Switches to the contacts tab and lets queued work run, so that the fragment has built its
     * view.
     */
    private static View contactsTab(MainActivity main) {
        main.findViewById(R.id.main_contacts).performClick();
        idle();
        return ContactFragment.getInstance().getView();
    }

    /**
     * Collects, in tree order, the texts of shown views that have this id. isShown also checks
     * ancestors, so hidden views and everything under them are left out.
     */
    private static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view.isShown() && view.getId() == id) {
            found.add(text(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }
}
