/*
 * Lets the user reorder and prune favorite contacts in a drag-and-drop list. onCreate loads the
 * stored favorites, pairs each one with its load-time index, and gives that list to a
 * FavoriteAdapter on the DragListView. The three header controls get listeners that hold this
 * activity. saveFavorites writes back every contact whose selected flag is off, in the order the
 * favorites list holds them.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.FavoriteAdapter;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

public class EditFavorite extends Activity {

    private DragListView contactList;

    private TextView backButton;

    private TextView cancelButton;

    private TextView doneButton;

    /**
     * Each long key is the contact's index at load time, so keys stay distinct even after rows are
     * reordered.
     */
    private ArrayList<Pair<Long, Contact>> favorites;

    private void bindViews() {

        backButton = (TextView) findViewById(R.id.edit_favorite_btnback);

        cancelButton = (TextView) findViewById(R.id.edit_favorite_cancel);

        doneButton = (TextView) findViewById(R.id.edit_favorite_done);

        contactList = (DragListView) findViewById(R.id.edit_contact_list);

    }

    private void setupList() {

        contactList.setLayoutManager(new LinearLayoutManager(this));

        FavoriteAdapter favAdapter = new FavoriteAdapter(this, favorites, R.layout.edit_favorite_item_layout, R.id.edit_favorite_item_dragbtn, false);

        contactList.setAdapter(favAdapter, true);

        // Rows can only move vertically.
        contactList.setCanDragHorizontally(false);

        // The floating drag view is built from the same row layout as the list rows.
        contactList.setCustomDragItem(new EditFavoriteDragItem(this, R.layout.edit_favorite_item_layout));

    }

    /**
     * Collects the contacts out of the pairs in list order, then filters them.
     */
    final void saveFavorites() {

        ArrayList<Contact> allContacts = new ArrayList<>();

        ArrayList<Contact> selectedContacts = new ArrayList<>();

        for (Pair<Long, Contact> p : this.favorites) {

            allContacts.add(p.second);

        }

        // entries marked for removal are left out of the saved favorites
        for (Contact c : allContacts) {

            if (!c.isSelected()) {

                selectedContacts.add(c);

            }

        }

        // If every entry is marked, an empty list is passed.
        PreferenceStore.saveFavorites(this, selectedContacts);

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_favorite_layout);

        bindViews();

        backButton.setOnClickListener(new EditFavoriteCancelClick(this));

        cancelButton.setOnClickListener(new EditFavoriteCloseClick(this));

        doneButton.setOnClickListener(new EditFavoriteSaveClick(this));

        // Turns on a scrollbar for the RecyclerView inside the DragListView.
        contactList.getRecyclerView().setVerticalScrollBarEnabled(true);

        ArrayList<Contact> allContacts = DataLoader.getFavorites(this);

        favorites = new ArrayList<>();

        // The index becomes the pair's key: favorites [A, B, C] give (0,A), (1,B), (2,C).
        for (int i = 0; i < allContacts.size(); i++) {

            favorites.add(new Pair<>((long) i, allContacts.get(i)));

        }

        // This must run after favorites is filled, because the adapter is built from that list.
        setupList();

    }

}
