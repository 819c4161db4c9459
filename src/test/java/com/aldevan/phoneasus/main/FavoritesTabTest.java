/*
 * Robolectric tests run the favourites tab in MainActivity on a 1000dp-tall screen. The tests pick
 * list rows by child index, and only rows that are laid out are children. startWithFavorites seeds
 * three contacts and stores the chosen ones as favourites. The tests then use the grid, the fab
 * that opens AddFavorite, and the edit button that opens EditFavorite, and hand each finished
 * screen's result back with returnResult. Each test checks both what DataLoader reads back
 * (stored) and what the grid shows (texts of grid). Recursive text collection reads the rows, and
 * synthetic MotionEvents drive the DragListView drag.
 */
package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevan.phoneasus.fragment.FavoriteFragment;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.PhoneHost;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the favourites tab's jobs from MainActivity: the grid, adding and editing favourites. */
@Config(qualifiers = "h1000dp")
public class FavoritesTabTest extends PhoneHost {

    /**
     * Favourites are stored in the order of the names argument, not contact order: ("Bob", "Anna")
     * stores and shows Bob before Anna. A name with no matching contact stores nothing.
     */
    private MainActivity startWithFavorites(String... names) {
        addContact("Anna", "0701");
        addContact("Bob", "0702");
        addContact("Carl", "0703");
        for (String name : names) {
            for (Contact contact : DataLoader.getContacts(RuntimeEnvironment.getApplication())) {
                if (contact.getName().equals(name)) {
                    PreferenceStore.addFavorite(RuntimeEnvironment.getApplication(), contact);
                }
            }
        }
        MainActivity main = startMain();
        main.findViewById(R.id.main_favorites).performClick();
        idle();
        return main;
    }

    /**
     * Collects the text of non-empty, visible TextViews depth-first in child order. Only the
     * TextView's own visibility is checked, so text inside a hidden parent is still collected.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<String> stored() {
        List<String> names = new ArrayList<>();
        ArrayList<Contact> favorites = DataLoader.getFavorites(RuntimeEnvironment.getApplication());
        // getFavorites returns null when nothing was ever stored (see
        // addWithNothingCheckedStoresNothing), and that reads as an empty list here.
        for (int i = 0; favorites != null && i < favorites.size(); i++) {
            names.add(favorites.get(i).getName());
        }
        return names;
    }

    private static View grid() {
        // The grid is looked up again through FavoriteFragment.getInstance() on every call, so a
        // check made after returnResult sees the fragment's current view.
        return FavoriteFragment.getInstance().getView().findViewById(R.id.favorite_list);
    }

    @Test
    public void gridShowsStoredFavoritesAndOpensAndCallsThem() {
        MainActivity main = startWithFavorites("Bob", "Anna");
        RecyclerView grid = (RecyclerView) grid();
        // Two columns: child 0 is the first stored favourite (Bob) and child 1 the second (Anna).
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Bob", "Anna"), texts(grid));
        assertEquals(View.INVISIBLE, FavoriteFragment.getInstance().getView().findViewById(R.id.favorite_null).getVisibility());
        grid.getChildAt(1).findViewById(R.id.favorite_item).performClick();
        InfoPersonal info = open(main, InfoPersonal.class);
        assertEquals("Anna", ((TextView) info.findViewById(R.id.info_personal_name)).getText().toString());
        // Takes the InfoPersonal intent off the queue so the next getNextStartedActivity returns
        // the call intent.
        shadowOf(main).getNextStartedActivity();
        grid.getChildAt(0).findViewById(R.id.call_item_favorite).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0702", call.getData().toString());
    }

    @Test
    public void emptyFavoritesShowEmptyTextAndEditOpensNothing() {
        MainActivity main = startWithFavorites();
        TextView empty = FavoriteFragment.getInstance().getView().findViewById(R.id.favorite_null);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No favorites yet", empty.getText().toString());
        assertEquals(View.INVISIBLE, grid().getVisibility());
        FavoriteFragment.getInstance().getView().findViewById(R.id.favorite_edit).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void tap(AddFavorite add, int position) {
        // Each child of the wrapped list is a WrapperView that holds one contact row plus its
        // letter header, if it has one. So position counts contacts, not headers, and is also
        // passed as the item id.
        ListView list = ((StickyListHeadersListView) add.findViewById(R.id.add_favorite_contact)).getWrappedList();
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    private static List<String> rows(AddFavorite add) {
        List<String> rows = new ArrayList<>();
        ListView list = ((StickyListHeadersListView) add.findViewById(R.id.add_favorite_contact)).getWrappedList();
        for (int i = 0; i < list.getChildCount(); i++) {
            WrapperView row = (WrapperView) list.getChildAt(i);
            // The header text comes before its item's text, giving a flat list such as "A",
            // "Adam", "Anna".
            rows.addAll(row.hasHeader() ? texts(row.getHeader()) : new ArrayList<String>());
            rows.addAll(texts(row.getItem()));
        }
        return rows;
    }

    private static int checkIcon(AddFavorite add, int position) {
        ListView list = ((StickyListHeadersListView) add.findViewById(R.id.add_favorite_contact)).getWrappedList();
        ImageView check = list.getChildAt(position).findViewById(R.id.add_favorite_item_check);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addStoresCheckedContactsAndTabReloads() {
        MainActivity main = startWithFavorites("Bob");
        // Adam is added after MainActivity starts and still appears, so AddFavorite lists the
        // contacts present when it opens.
        addContact("Adam", "0704");
        FavoriteFragment.getInstance().getView().findViewById(R.id.fab).performClick();
        AddFavorite add = open(main, AddFavorite.class);
        assertEquals(Arrays.asList("A", "Adam", "Anna", "B", "Bob", "C", "Carl"),
                rows(add));
        // Positions are Adam 0, Anna 1, Bob 2, Carl 3. Carl and Anna get checked, and Adam is
        // checked and then unchecked by the second tap.
        tap(add, 3);
        tap(add, 1);
        tap(add, 0);
        tap(add, 0);
        assertEquals(R.drawable.checked_select, checkIcon(add, 1));
        assertEquals(R.drawable.check, checkIcon(add, 0));
        add.findViewById(R.id.add_favorite_add).performClick();
        returnResult(main, add);
        // The new favourites follow the existing Bob in list order (Anna, then Carl), not in tap
        // order.
        assertEquals(Arrays.asList("Bob", "Anna", "Carl"), stored());
        assertEquals(Arrays.asList("Bob", "Anna", "Carl"), texts(grid()));
    }

    @Test
    public void addSearchFiltersByNameOrNumberAndTogglesTheShownContact() {
        MainActivity main = startWithFavorites();
        FavoriteFragment.getInstance().getView().findViewById(R.id.fab).performClick();
        AddFavorite add = open(main, AddFavorite.class);
        EditText search = add.findViewById(R.id.add_favorite_search);
        View delete = add.findViewById(R.id.add_favorite_delete);
        // The search matches numbers too, so "0703" leaves only Carl under his header.
        search.setText("0703");
        idle();
        assertEquals(Arrays.asList("C", "Carl"), rows(add));
        search.setText("zz");
        idle();
        assertTrue(rows(add).isEmpty());
        search.setText("bo");
        // The cursor is put at the end so the delete button below removes the last letter.
        search.setSelection(2);
        idle();
        assertEquals(Arrays.asList("B", "Bob"), rows(add));
        tap(add, 0);
        delete.performClick();
        idle();
        // Deleting trims "bo" to "b", which still matches only Bob.
        assertEquals("b", search.getText().toString());
        assertEquals(Arrays.asList("B", "Bob"), rows(add));
        delete.performLongClick();
        idle();
        assertEquals("", search.getText().toString());
        assertEquals(View.INVISIBLE, delete.getVisibility());
        assertEquals(Arrays.asList("A", "Anna", "B", "Bob", "C", "Carl"), rows(add));
        // After a long press clears the search, Bob (position 1 in the full list) is still
        // checked, so a check survives filtering.
        assertEquals(R.drawable.checked_select, checkIcon(add, 1));
        add.findViewById(R.id.add_favorite_add).performClick();
        returnResult(main, add);
        assertEquals(Arrays.asList("Bob"), stored());
    }

    @Test
    public void addWithNothingCheckedStoresNothing() {
        MainActivity main = startWithFavorites();
        FavoriteFragment.getInstance().getView().findViewById(R.id.fab).performClick();
        AddFavorite add = open(main, AddFavorite.class);
        add.findViewById(R.id.add_favorite_add).performClick();
        returnResult(main, add);
        assertNull(DataLoader.getFavorites(main));
        assertEquals(View.VISIBLE, FavoriteFragment.getInstance().getView().findViewById(R.id.favorite_null).getVisibility());
    }

    @Test
    public void addCancelAndBackStoreNothing() {
        MainActivity main = startWithFavorites("Carl");
        // Both buttons run on the same activity, so the second pass also shows that the first pass
        // left no favourites stored.
        for (int button : new int[]{R.id.add_favorite_cancel, R.id.add_favorite_back}) {
            FavoriteFragment.getInstance().getView().findViewById(R.id.fab).performClick();
            AddFavorite add = open(main, AddFavorite.class);
            // Position 1 is Bob (Anna 0, Bob 1, Carl 2); checking him must not be saved.
            tap(add, 1);
            add.findViewById(button).performClick();
            returnResult(main, add);
            assertEquals(Arrays.asList("Carl"), stored());
            assertEquals(Arrays.asList("Carl"), texts(grid()));
        }
    }

    private static void touch(DragListView list, int action, View at) {
        int[] from = new int[2];
        int[] to = new int[2];
        list.getLocationInWindow(from);
        at.getLocationInWindow(to);
        long now = SystemClock.uptimeMillis();
        // The event position is the centre of the target view, converted to the list's coordinates
        // by subtracting the two window locations.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, to[0] - from[0] + at.getWidth() / 2f,
                to[1] - from[1] + at.getHeight() / 2f, 0));
        idle();
    }

    private static View row(DragListView list, int position) {
        return list.getRecyclerView().getChildAt(position);
    }

    /**
     * Returns the check icon of the first laid-out row whose text contains the name, or null when
     * no such row is on screen.
     */
    private static ImageView check(DragListView list, String name) {
        for (int i = 0; i < list.getRecyclerView().getChildCount(); i++) {
            if (texts(row(list, i)).contains(name)) {
                return row(list, i).findViewById(R.id.edit_favorite_item_check);
            }
        }
        return null;
    }

    private static boolean marked(ImageView check) {
        Bitmap icon = ((BitmapDrawable) check.getDrawable()).getBitmap();
        // Reads the red channel of the centre pixel. This needs real bitmap pixels, which is why
        // the test that calls it runs in NATIVE graphics mode.
        return Color.red(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)) > 200;
    }

    private EditFavorite openEdit(MainActivity main) {
        FavoriteFragment.getInstance().getView().findViewById(R.id.favorite_edit).performClick();
        return open(main, EditFavorite.class);
    }

    @Test
    public void editDragsRemovesMarkedAndStoresNewOrder() {
        MainActivity main = startWithFavorites("Anna", "Bob", "Carl");
        EditFavorite edit = openEdit(main);
        DragListView list = edit.findViewById(R.id.edit_contact_list);
        assertEquals(Arrays.asList("Anna", "Bob", "Carl"), texts(list.getRecyclerView()));
        touch(list, MotionEvent.ACTION_DOWN, row(list, 0).findViewById(R.id.edit_favorite_item_dragbtn));
        // Once the drag starts, the list's last child is the floating copy of the dragged row,
        // with Anna's name, avatar and check icon.
        View dragView = list.getChildAt(list.getChildCount() - 1);
        assertEquals(Arrays.asList("Anna"), texts(dragView));
        ImageView avatar = dragView.findViewById(R.id.edit_favorite_item_avatar);
        ImageView check = dragView.findViewById(R.id.edit_favorite_item_check);
        assertTrue(avatar.getDrawable() != null && check.getDrawable() != null);
        touch(list, MotionEvent.ACTION_MOVE, row(list, 1));
        touch(list, MotionEvent.ACTION_MOVE, row(list, 2));
        touch(list, MotionEvent.ACTION_UP, row(list, 2));
        // Two seconds of main-looper time let the drop settle before the order is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Anna was dropped at the bottom, so the order becomes Bob, Carl, Anna.
        assertEquals(Arrays.asList("Bob", "Carl", "Anna"), texts(list.getRecyclerView()));
        // Swaps the first two rows through the adapter, turning Bob, Carl, Anna into Carl, Bob,
        // Anna.
        list.getAdapter().changeItemPosition(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("Carl", "Bob", "Anna"), texts(list.getRecyclerView()));
        check(list, "Bob").performClick();
        // Carl is clicked twice, so his mark is cleared again and only Bob stays marked for
        // removal.
        check(list, "Carl").performClick();
        check(list, "Carl").performClick();
        edit.findViewById(R.id.edit_favorite_done).performClick();
        returnResult(main, edit);
        // Done drops the marked Bob and stores the remaining rows in their new order.
        assertEquals(Arrays.asList("Carl", "Anna"), stored());
        assertEquals(Arrays.asList("Carl", "Anna"), texts(grid()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editRowsShowTheirOwnMarkWhenScrolled() {
        List<String> names = new ArrayList<>(Arrays.asList("Anna", "Bob", "Carl"));
        // Adds 30 contacts, Dan 10 to Dan 39 with numbers 0810 to 0839, for 33 favourites in all.
        // That is more than fit on screen, so rows are reused as the list scrolls.
        for (int i = 10; i < 40; i++) {
            addContact("Dan " + i, "08" + i);
            names.add("Dan " + i);
        }
        EditFavorite edit = openEdit(startWithFavorites(names.toArray(new String[0])));
        DragListView list = edit.findViewById(R.id.edit_contact_list);
        check(list, "Anna").performClick();
        idle();
        assertTrue(marked(check(list, "Anna")));
        // Position 32 is the last favourite, Dan 39. Every row laid out there must be unmarked,
        // even a reused view that earlier showed Anna.
        list.getRecyclerView().scrollToPosition(32);
        idle();
        assertTrue(texts(list.getRecyclerView()).contains("Dan 39"));
        for (int i = 0; i < list.getRecyclerView().getChildCount(); i++) {
            assertFalse(marked(row(list, i).findViewById(R.id.edit_favorite_item_check)));
        }
        list.getRecyclerView().scrollToPosition(0);
        idle();
        // Scrolling back shows Anna's mark again, so the mark belongs to the favourite, not to the
        // row view.
        assertTrue(marked(check(list, "Anna")));
    }

    @Test
    public void editCancelAndBackStoreNothing() {
        MainActivity main = startWithFavorites("Anna", "Bob");
        for (int button : new int[]{R.id.edit_favorite_cancel, R.id.edit_favorite_btnback}) {
            EditFavorite edit = openEdit(main);
            DragListView list = edit.findViewById(R.id.edit_contact_list);
            // Marks Anna and reorders the list, and then the cancel or back button must throw both
            // changes away.
            row(list, 0).findViewById(R.id.edit_favorite_item_check).performClick();
            list.getAdapter().changeItemPosition(0, 1);
            edit.findViewById(button).performClick();
            assertTrue(edit.isFinishing());
            assertEquals(Arrays.asList("Anna", "Bob"), stored());
            // Clears the queued EditFavorite intent so the next pass starts again from an empty
            // queue.
            shadowOf(main).getNextStartedActivity();
        }
    }
}
