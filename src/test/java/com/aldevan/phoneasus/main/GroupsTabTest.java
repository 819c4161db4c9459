/*
 * Drives the groups tab of MainActivity and each screen it launches under Robolectric, checking
 * both what the user sees and what PreferenceStore ends up holding. Three contacts are added
 * before each test, and groups are seeded per test straight into storage. Helpers walk the view
 * tree for shown text (texts, find), tick picker rows by contact name (pick), drag list rows with
 * synthetic touch events (drag) and click row checkboxes (mark). Screens are chained with the
 * inherited open and returnResult, so each open must follow the click that started that activity,
 * and each returnResult must follow the child screen finishing. stored() flattens the persisted
 * groups into one comparable string.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevan.phoneasus.fragment.GroupFragment;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactGroup;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.PhoneHost;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** The groups tab and the screens it opens: add, view, edit one and edit all groups. */
public class GroupsTabTest extends PhoneHost {

    /**
     * Collects the non-empty text of every shown TextView, depth first with a parent before its
     * children, so a list's texts come out in the order of its rows. Hidden views and blank labels
     * are skipped, so assertions cover only what a user would read. Buttons and EditTexts are
     * TextViews too, so their labels are collected as well.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition repeats the ViewGroup check on every pass, so a leaf view simply runs
        // zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Returns the first shown TextView, depth first, whose whole text equals the given string, or
     * null when none matches. Callers use the result directly, so the text is expected to be on
     * screen.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks every adapter row whose Contact name matches, going through the ListView that the
     * sticky-header view wraps. The row's child view is found by subtracting the first visible
     * position, so with item 3 and first visible 0 it is getChildAt(3). Picking the same name
     * twice unticks it again, as the tests below rely on. The main looper is idled afterwards so
     * the click's effects apply before the next step.
     */
    private static void pick(StickyListHeadersListView contacts, String name) {
        ListView list = contacts.getWrappedList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Contact) list.getAdapter().getItem(i)).getName().equals(name)) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
            }
        }
        idle();
    }

    /**
     * Drags the row showing the from text onto the row showing the to text, the way a finger
     * would. It presses the centre of that row's drag handle, moves in ten equal steps to the
     * target row, releases, and then lets main-looper time pass.
     */
    private static void drag(Activity activity, int listId, int handleId, String from, String to) {
        DragListView list = activity.findViewById(listId);
        View row = list.getRecyclerView().findContainingItemView(find(list, from));
        View handle = row.findViewById(handleId);
        View target = list.getRecyclerView().findContainingItemView(find(list, to));
        float x = handle.getLeft() + handle.getWidth() / 2f;
        // The handle's top is relative to its row, so the row's top is added to give a y inside
        // the list; x uses the handle's left as it stands.
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The end point overshoots the target's centre by four pixels in the direction of travel,
        // down when the target lies below the start row and up otherwise, so the dragged row
        // passes the target's middle. For example, a target below with top 100 and height 50 gives
        // endY 129.
        float endY = target.getTop() + target.getHeight() / 2f + (target.getTop() > row.getTop() ? 4 : -4);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move is stamped step×20 ms and lies step tenths of the way along, so step 5 is
        // halfway between y and endY. The up event at 300 ms comes after the last move at 200 ms.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, MotionEvent.ACTION_MOVE, x, y + (endY - y) * step / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, x, endY, 0));
        // Two seconds of looper time let delayed work from the drop run before the list's order is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Stores a group directly, bypassing the UI, built from the contacts DataLoader returns.
     * Members follow the loader's order, not the argument order. Names with no matching contact
     * are dropped, and the count stored is the number actually found. It needs the contacts from
     * addContacts to exist first.
     */
    private static void seed(String name, String... members) {
        ArrayList<Contact> chosen = new ArrayList<>();
        for (Contact contact : DataLoader.getContacts(getApplication())) {
            if (List.of(members).contains(contact.getName())) {
                chosen.add(contact);
            }
        }
        PreferenceStore.addGroup(getApplication(), new ContactGroup(name, chosen.size(), chosen));
    }

    /**
     * Renders each stored group as its name, its stored member count and its bracketed member
     * names, joined by List.toString. Family holding Ann and Bob gives "[Family 2 [Ann, Bob]]".
     * The count is the stored field rather than the list size, so comparing against this string
     * also checks that the two agree.
     */
    private static String stored() {
        List<String> groups = new ArrayList<>();
        for (ContactGroup group : DataLoader.getGroups(getApplication())) {
            List<String> names = new ArrayList<>();
            for (Contact contact : group.getMembers()) {
                names.add(contact.getName());
            }
            groups.add(group.getName() + " " + group.getMemberCount() + " " + names);
        }
        return groups.toString();
    }

    /**
     * Switches to the groups tab, clicks the parent of the label carrying the group's name, and
     * opens the ViewDetailGroup that this click started.
     */
    private static ViewDetailGroup openGroup(MainActivity main, String name) {
        main.findViewById(R.id.main_Groups).performClick();
        idle();
        ((View) find(tab(), name).getParent()).performClick();
        return open(main, ViewDetailGroup.class);
    }

    /**
     * The groups page root comes from the fragment's static instance. PhoneHost clears that static
     * before each test, so it is the fragment created by this test's MainActivity.
     */
    private static View tab() {
        return GroupFragment.getInstance().getView();
    }

    /**
     * Clicks the checkbox in the row holding the given text; on the edit screens a marked row is
     * removed when done is pressed.
     */
    private static void mark(Activity activity, int listId, int checkId, String name) {
        DragListView list = activity.findViewById(listId);
        list.getRecyclerView().findContainingItemView(find(list, name)).findViewById(checkId).performClick();
    }

    @Before
    public void addContacts() {
        addContact("Ann", "555-0101");
        addContact("Bob", "555-0102");
        addContact("Carl", "555-0103");
    }

    @Test
    public void tabListsStoredGroupsAndTapOpensDetail() {
        seed("Family", "Ann", "Bob");
        seed("Work", "Carl");
        MainActivity main = startMain();
        main.findViewById(R.id.main_Groups).performClick();
        idle();
        // Each group row yields its member count, its name and a members line where every name is
        // followed by a comma and a space. Family therefore gives "2", "Family", "Ann, Bob, ".
        assertEquals(List.of("2", "Family", "Ann, Bob, ", "1", "Work", "Carl, "), texts(tab().findViewById(R.id.group_list)));
        assertTrue(tab().findViewById(R.id.group_edit).isEnabled());
        ((View) find(tab(), "Work").getParent()).performClick();
        // The detail screen shows the add label, the count line and one entry per member.
        assertEquals(List.of("Add to Work", "1 peoples", "Carl"), texts(open(main, ViewDetailGroup.class).getWindow().getDecorView()));
    }

    @Test
    public void tabWithoutGroupsShowsEmptyTextAndDisablesEdit() {
        startMain();
        // With no groups, only the header and the empty message show. The list is set INVISIBLE
        // rather than GONE, and texts() skips it because it is not shown.
        assertEquals(List.of("Groups", "No groups yet"), texts(tab()));
        assertEquals(View.INVISIBLE, tab().findViewById(R.id.group_list).getVisibility());
        assertFalse(tab().findViewById(R.id.group_edit).isEnabled());
    }

    @Test
    public void addGroupStoresPickedMembersAndTabReloads() {
        MainActivity main = startMain();
        tab().findViewById(R.id._group_fab).performClick();
        AddGroup add = open(main, AddGroup.class);
        add.nameField.setText("Friends");
        add.findViewById(R.id.add_group_add).performClick();
        AddMemGroup picker = open(add, AddMemGroup.class);
        // Section letters appear alongside the contact names in the picker.
        assertTrue(texts(picker.memberList).containsAll(List.of("A", "Ann", "B", "Bob", "C", "Carl")));
        pick(picker.memberList, "Carl");
        // A lower-case search for "ann" still keeps Ann and hides Bob. Picking Ann while filtered
        // and then clearing the search checks that a tick survives a filter change.
        picker.searchField.setText("ann");
        idle();
        assertFalse(texts(picker.memberList).contains("Bob"));
        pick(picker.memberList, "Ann");
        picker.searchField.setText("");
        idle();
        pick(picker.memberList, "Bob");
        // Bob is ticked and then unticked, so he is missing from the result.
        pick(picker.memberList, "Bob");
        picker.findViewById(R.id.add_mem_group_add).performClick();
        returnResult(add, picker);
        // The returned members come back in contact order, Ann before Carl, even though Carl was
        // picked first. Both arrive already checked.
        assertEquals(List.of("Ann", "Carl"), texts(add.findViewById(R.id.add_group_list)));
        for (String name : List.of("Ann", "Carl")) {
            View row = ((RecyclerView) add.findViewById(R.id.add_group_list)).findContainingItemView(find(add.findViewById(R.id.add_group_list), name));
            assertTrue(((CheckBox) row.findViewById(R.id.add_mem_group_item_check)).isChecked());
        }
        add.findViewById(R.id.add_group_done).performClick();
        // Pressing done writes the group at once. The tab only shows it after returnResult hands
        // the result back and the tab reloads.
        assertEquals("[Friends 2 [Ann, Carl]]", stored());
        returnResult(main, add);
        assertEquals(List.of("2", "Friends", "Ann, Carl, "), texts(tab().findViewById(R.id.group_list)));
    }

    @Test
    public void addGroupSkipsMembersAlreadyPickedAndEmptyPickIsCancelled() {
        MainActivity main = startMain();
        tab().findViewById(R.id._group_fab).performClick();
        AddGroup add = open(main, AddGroup.class);
        // The first round picks Ann, the second picks Ann and Bob. Ann appears only once
        // afterwards, so members already in the list are skipped.
        for (String[] names : new String[][]{{"Ann"}, {"Ann", "Bob"}}) {
            add.findViewById(R.id.add_group_add).performClick();
            AddMemGroup picker = open(add, AddMemGroup.class);
            for (String name : names) {
                pick(picker.memberList, name);
            }
            picker.findViewById(R.id.add_mem_group_add).performClick();
            returnResult(add, picker);
        }
        assertEquals(List.of("Ann", "Bob"), texts(add.findViewById(R.id.add_group_list)));
        add.findViewById(R.id.add_group_add).performClick();
        AddMemGroup picker = open(add, AddMemGroup.class);
        // A search by number finds Carl. Ticking and unticking him leaves nothing picked, and
        // confirming an empty pick returns RESULT_CANCELED and leaves the list as it was.
        picker.searchField.setText("0103");
        idle();
        pick(picker.memberList, "Carl");
        pick(picker.memberList, "Carl");
        picker.findViewById(R.id.add_mem_group_add).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnResult(add, picker);
        add.nameField.setText("Team");
        add.findViewById(R.id.add_group_done).performClick();
        assertEquals("[Team 2 [Ann, Bob]]", stored());
    }

    @Test
    public void addGroupRefusesEmptyOrExistingName() {
        seed("Family", "Ann");
        MainActivity main = startMain();
        tab().findViewById(R.id._group_fab).performClick();
        AddGroup add = open(main, AddGroup.class);
        // Both an empty name and a name already stored show a toast and keep the screen open, and
        // the store still holds only the seeded group.
        add.findViewById(R.id.add_group_done).performClick();
        assertEquals("Please enter a group name", ShadowToast.getTextOfLatestToast());
        add.nameField.setText("Family");
        add.findViewById(R.id.add_group_done).performClick();
        assertEquals("Group is areadly exists", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals("[Family 1 [Ann]]", stored());
    }

    @Test
    public void detailShowsGridAndAddsNewMembersOnce() {
        seed("Family", "Ann");
        ViewDetailGroup detail = openGroup(startMain(), "Family");
        RecyclerView grid = detail.findViewById(R.id.view_group_list);
        // The member grid has two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of("1 peoples"), texts(detail.findViewById(R.id.view_group_number)));
        detail.findViewById(R.id.view_group_add).performClick();
        AddMemberGroupItem picker = open(detail, AddMemberGroupItem.class);
        // Ann is already a member, so only Bob is added. The grid, the count line and the store
        // all move to two members.
        pick(picker.contactList, "Ann");
        pick(picker.contactList, "Bob");
        picker.findViewById(R.id.add_member_group_add).performClick();
        returnResult(detail, picker);
        assertEquals(List.of("Ann", "Bob"), texts(grid));
        assertEquals(List.of("2 peoples"), texts(detail.findViewById(R.id.view_group_number)));
        assertEquals("[Family 2 [Ann, Bob]]", stored());
    }

    @Test
    public void memberPickerSearchesAndReturnsOnlyChecked() {
        seed("Family", "Ann");
        ViewDetailGroup detail = openGroup(startMain(), "Family");
        detail.findViewById(R.id.view_group_add).performClick();
        AddMemberGroupItem picker = open(detail, AddMemberGroupItem.class);
        picker.searchField.setText("0102");
        idle();
        // Only Bob's row and its section letter remain. They are sorted because the order of
        // header text against row text is not what is being checked.
        assertEquals(List.of("B", "Bob"), texts(picker.contactList).stream().sorted().toList());
        pick(picker.contactList, "Bob");
        picker.searchField.setText("");
        idle();
        // Bob was ticked before the search was cleared and is still returned. Ann is ticked and
        // then unticked, but she stays as an existing member, giving three in stored order.
        pick(picker.contactList, "Carl");
        pick(picker.contactList, "Ann");
        pick(picker.contactList, "Ann");
        picker.findViewById(R.id.add_member_group_add).performClick();
        returnResult(detail, picker);
        assertEquals("[Family 3 [Ann, Bob, Carl]]", stored());
        detail.findViewById(R.id.view_group_add).performClick();
        picker = open(detail, AddMemberGroupItem.class);
        pick(picker.contactList, "Ann");
        // Back after ticking discards the pick with RESULT_CANCELED.
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void detailEditRenamesAndBackReturnsNewName() {
        seed("Family", "Ann", "Bob");
        MainActivity main = startMain();
        ViewDetailGroup detail = openGroup(main, "Family");
        detail.findViewById(R.id.view_group_edit).performClick();
        EditDetailGroup edit = open(detail, EditDetailGroup.class);
        edit.nameField.setText("Kin");
        edit.findViewById(R.id.edit_group_detail_done).performClick();
        returnResult(detail, edit);
        // After a rename, both the title and the mNewName extra returned on back carry the new
        // name, which lets the groups tab show it.
        assertEquals(List.of("Add to Kin"), texts(detail.findViewById(R.id.view_group_name)));
        detail.onBackPressed();
        assertEquals("Kin", shadowOf(detail).getResultIntent().getStringExtra("mNewName"));
        returnResult(main, detail);
        assertTrue(texts(tab()).contains("Kin"));
        assertEquals("[Kin 2 [Ann, Bob]]", stored());
    }

    @Test
    public void detailTitleReturnsNoNameWhenUnchanged() {
        seed("Family", "Ann");
        ViewDetailGroup detail = openGroup(startMain(), "Family");
        detail.findViewById(R.id.view_group_name).performClick();
        // Clicking the title ends the screen with a result intent that has no mNewName extra when
        // nothing was renamed.
        assertNull(shadowOf(detail).getResultIntent().getStringExtra("mNewName"));
    }

    @Test
    public void membersAddedAfterRenameAreShownAndStored() {
        seed("Family", "Ann");
        ViewDetailGroup detail = openGroup(startMain(), "Family");
        detail.findViewById(R.id.view_group_edit).performClick();
        EditDetailGroup edit = open(detail, EditDetailGroup.class);
        edit.nameField.setText("Kin");
        edit.findViewById(R.id.edit_group_detail_done).performClick();
        returnResult(detail, edit);
        detail.findViewById(R.id.view_group_add).performClick();
        AddMemberGroupItem picker = open(detail, AddMemberGroupItem.class);
        pick(picker.contactList, "Carl");
        picker.findViewById(R.id.add_member_group_add).performClick();
        returnResult(detail, picker);
        // Members added after a rename go into the renamed group, and only one group remains
        // stored.
        assertEquals(List.of("Ann", "Carl"), texts(detail.findViewById(R.id.view_group_list)));
        assertEquals("[Kin 2 [Ann, Carl]]", stored());
    }

    @Test
    public void editDetailReordersAndDropsMarkedMembers() {
        seed("Family", "Ann", "Bob", "Carl");
        ViewDetailGroup detail = openGroup(startMain(), "Family");
        detail.findViewById(R.id.view_group_edit).performClick();
        EditDetailGroup edit = open(detail, EditDetailGroup.class);
        View list = edit.findViewById(R.id.edit_group_detail_list);
        assertEquals("Family", edit.nameField.getText().toString());
        assertEquals(List.of("Ann", "Bob", "Carl"), texts(list));
        drag(edit, R.id.edit_group_detail_list, R.id.edit_favorite_item_dragbtn, "Ann", "Carl");
        // Dragging Ann onto Carl moves her to the end.
        assertEquals(List.of("Bob", "Carl", "Ann"), texts(list));
        mark(edit, R.id.edit_group_detail_list, R.id.edit_favorite_item_check, "Bob");
        edit.nameField.setText("Kin");
        edit.findViewById(R.id.edit_group_detail_done).performClick();
        // Bob is marked, so done saves the new name with only Carl and Ann, in the dragged order
        // and with a count of two.
        assertEquals("[Kin 2 [Carl, Ann]]", stored());
    }

    @Test
    public void editDetailCancelAndBackStoreNothing() {
        seed("Family", "Ann", "Bob");
        ViewDetailGroup detail = openGroup(startMain(), "Family");
        // 0 stands for the system back key. Each of the three ways out must cancel, even after a
        // drag and a name change.
        for (int button : new int[]{R.id.edit_group_detail_cancel, R.id.edit_group_detail_backbtn, 0}) {
            detail.findViewById(R.id.view_group_edit).performClick();
            EditDetailGroup edit = open(detail, EditDetailGroup.class);
            drag(edit, R.id.edit_group_detail_list, R.id.edit_favorite_item_dragbtn, "Ann", "Bob");
            edit.nameField.setText("Kin");
            if (button == 0) {
                edit.onBackPressed();
            } else {
                edit.findViewById(button).performClick();
            }
            assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
            returnResult(detail, edit);
        }
        // Nothing from the three rounds reaches the store or the title.
        assertEquals("[Family 2 [Ann, Bob]]", stored());
        assertEquals(List.of("Add to Family"), texts(detail.findViewById(R.id.view_group_name)));
    }

    @Test
    public void editAllReordersAndDropsMarkedGroups() {
        seed("Family", "Ann");
        seed("Work", "Bob");
        seed("Club", "Carl");
        MainActivity main = startMain();
        tab().findViewById(R.id.group_edit).performClick();
        EditAllGroup edit = open(main, EditAllGroup.class);
        View rows = edit.findViewById(R.id.edit_all_group_list);
        assertEquals(List.of("Family", "Work", "Club"), texts(rows));
        drag(edit, R.id.edit_all_group_list, R.id.edit_all_group_item_dragbtn, "Club", "Family");
        // Club, dragged onto Family, moves to the top.
        assertEquals(List.of("Club", "Family", "Work"), texts(rows));
        mark(edit, R.id.edit_all_group_list, R.id.edit_all_group_item_check, "Family");
        edit.findViewById(R.id.edit_all_group_done).performClick();
        // Family is marked, so done stores the remaining groups in their dragged order.
        assertEquals("[Club 1 [Carl], Work 1 [Bob]]", stored());
        returnResult(main, edit);
        // After the result comes back, the tab reloads and shows the new order.
        assertEquals(List.of("1", "Club", "Carl, ", "1", "Work", "Bob, "), texts(tab().findViewById(R.id.group_list)));
    }

    @Test
    public void editAllCancelAndBackStoreNothing() {
        seed("Family", "Ann");
        seed("Work", "Bob");
        MainActivity main = startMain();
        // As for the detail editor, 0 means the back key, and each way out must cancel even after
        // a drag and a mark.
        for (int button : new int[]{R.id.edit_all_group_cancel, R.id.edit_all_group_btnback, 0}) {
            tab().findViewById(R.id.group_edit).performClick();
            EditAllGroup edit = open(main, EditAllGroup.class);
            drag(edit, R.id.edit_all_group_list, R.id.edit_all_group_item_dragbtn, "Work", "Family");
            mark(edit, R.id.edit_all_group_list, R.id.edit_all_group_item_check, "Family");
            if (button == 0) {
                edit.onBackPressed();
            } else {
                edit.findViewById(button).performClick();
            }
            assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
            returnResult(main, edit);
        }
        // Both groups are still stored unchanged and in their original order.
        assertEquals("[Family 1 [Ann], Work 1 [Bob]]", stored());
    }

}
