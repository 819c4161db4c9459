/*
 * Contact picker used when adding members to a group. onCreate loads the contacts through
 * DataLoader into selectedContacts and shows them in a sticky-header list through
 * AddFavoriteAdapter. Back, cancel, add, row taps, search typing and the delete key (tap and long
 * press) go to listener objects built with this activity. Its fields are package-visible, so
 * listeners in this package can reach them. The back key finishes the screen with RESULT_CANCELED.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.AddFavoriteAdapter;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddMemberGroupItem extends Activity {


    private TextView backButton;
    private TextView cancelButton;
    private TextView addButton;

    ImageButton deleteButton;

    StickyListHeadersListView contactList;
    AddFavoriteAdapter contactAdapter;

    EditText searchField;

    ArrayList<Contact> selectedContacts = new ArrayList<Contact>();
    ArrayList<Contact> filteredContacts = new ArrayList<Contact>();

    String searchText = "";

    /**
     * Returns s without the character at pos, e.g. ("abcd", 0) gives "bcd". pos outside
     * 0..length-1 makes substring throw.
     */
    final String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }

    private void bindViews(){
        backButton = (TextView) this.findViewById(R.id.add_member_group_back);
        cancelButton = (TextView) this.findViewById(R.id.add_member_group_cancel);
        addButton = (TextView) this.findViewById(R.id.add_member_group_add);

        searchField = (EditText) this.findViewById(R.id.add_member_group_search);
        deleteButton = (ImageButton) this.findViewById(R.id.add_member_group_delete);
        contactList = (StickyListHeadersListView) this.findViewById(R.id.add_member_group_contact);
    }

    @Override
    public void onBackPressed() {
        // Returns the launching intent as the result data with RESULT_CANCELED, then finishes
        // without calling super.onBackPressed.
        setResult(RESULT_CANCELED, getIntent());
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_member_group_layout);

        // Has to run after setContentView so that findViewById finds the views used by the
        // listener calls below.
        bindViews();

        backButton.setOnClickListener(new CancelClickListener(this));
        cancelButton.setOnClickListener(new AbortClickListener(this));
        addButton.setOnClickListener(new ConfirmClickListener(this));

        // The loaded list replaces the empty initial one, and the adapter is built on that same
        // list.
        selectedContacts = DataLoader.getContacts(this);
        contactAdapter = new AddFavoriteAdapter(this, selectedContacts);
        contactList.setAdapter(contactAdapter);

        contactList.setOnItemClickListener(new AddMemberItemClickListener(this));

        searchField.addTextChangedListener(new SearchTextWatcher(this));

        deleteButton.setOnClickListener(new BackspaceClickListener(this));

        deleteButton.setOnLongClickListener(new ClearLongClickListener(this));
    }


}
