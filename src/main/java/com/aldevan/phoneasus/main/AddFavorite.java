/*
 * Contact picker for adding favorites. onCreate loads the contacts through DataLoader into
 * selectedContacts and shows them in a sticky-header list through AddFavoriteAdapter. Back,
 * cancel, add, row taps, search typing and the delete key (tap and long press) each go to their
 * own listener object built with this activity. The search text, both contact lists, the adapter
 * and the search field are package-visible, so listeners in this package can reach them.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.AddFavoriteAdapter;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddFavorite extends Activity {


    private TextView backButton;
    private Button cancelButton;
    private Button addButton;

    ImageButton deleteButton;

    StickyListHeadersListView contactList;
    AddFavoriteAdapter contactAdapter;

    EditText searchField;

    ArrayList<Contact> selectedContacts = new ArrayList<Contact>();
    ArrayList<Contact> filteredContacts = new ArrayList<Contact>();


    String searchText = "";

    /**
     * Returns s with the character at pos removed, e.g. ("abc", 1) gives "ac". pos must lie in
     * 0..length-1 or substring throws StringIndexOutOfBoundsException.
     */
    final String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_favorite_layout);

        backButton = (TextView) this.findViewById(R.id.add_favorite_back);
        cancelButton = (Button) this.findViewById(R.id.add_favorite_cancel);
        addButton = (Button) this.findViewById(R.id.add_favorite_add);

        searchField = (EditText) this.findViewById(R.id.add_favorite_search);
        contactList = (StickyListHeadersListView) this.findViewById(R.id.add_favorite_contact);
        deleteButton = (ImageButton) this.findViewById(R.id.add_favorite_delete);

        backButton.setOnClickListener(new AddFavoriteCancelClick(this));
        cancelButton.setOnClickListener(new AddFavoriteCloseClick(this));
        addButton.setOnClickListener(new AddFavoriteDoneClick(this));

        // Replaces the empty initial list, and the adapter is then built on this same loaded list
        // object.
        selectedContacts = DataLoader.getContacts(this);
        contactAdapter = new AddFavoriteAdapter(this, selectedContacts);
        contactList.setAdapter(contactAdapter);
        contactList.setOnItemClickListener(new AddFavoriteItemClick(this));

        searchField.addTextChangedListener(new AddFavoriteSearchTextWatcher(this));

        deleteButton.setOnClickListener(new AddFavoriteBackspaceClick(this));

        // One delete key has two behaviors: a tap and a long press go to different listeners.
        deleteButton.setOnLongClickListener(new AddFavoriteClearLongClick(this));
    }
}
