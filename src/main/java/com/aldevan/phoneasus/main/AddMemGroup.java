/*
 * Contact picker for adding group members. onCreate loads the contacts through DataLoader into
 * selectedMembers and lists them in a sticky-header list through AddFavoriteAdapter. Back, cancel,
 * add, row taps, search typing and the delete key (tap and long press) are wired to separate
 * listener objects built with this activity. The search text, both member lists, the adapter and
 * the search field are package-visible, so those listeners can reach them.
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

public class AddMemGroup extends Activity {


    private TextView backButton;
    private TextView cancelButton;
    private TextView addButton;

    ImageButton deleteButton;

    StickyListHeadersListView memberList;
    AddFavoriteAdapter memberAdapter;

    EditText searchField;

    ArrayList<Contact> selectedMembers = new ArrayList<Contact>();
    ArrayList<Contact> filteredMembers = new ArrayList<Contact>();


    String searchText = "";

    /**
     * Cuts the character at pos out of s, e.g. ("call", 3) gives "cal". Throws
     * StringIndexOutOfBoundsException when pos is not in 0..length-1.
     */
    final String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }

    private void bindViews(){
        backButton = (TextView) this.findViewById(R.id.add_mem_group_backbtn);
        cancelButton = (TextView) this.findViewById(R.id.add_mem_group_cancel);
        addButton = (TextView) this.findViewById(R.id.add_mem_group_add);

        searchField = (EditText) this.findViewById(R.id.add_mem_group_search);
        deleteButton = (ImageButton) this.findViewById(R.id.add_mem_group_delete);
        memberList = (StickyListHeadersListView) this.findViewById(R.id.add_mem_group_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_mem_group_layout);

        // Must follow setContentView; called earlier, findViewById finds nothing and the listener
        // calls below hit null fields.
        bindViews();

        backButton.setOnClickListener(new AddMemGroupCancelClick(this));
        cancelButton.setOnClickListener(new AddMemGroupCloseClick(this));
        addButton.setOnClickListener(new AddMemGroupDoneClick(this));

        // Replaces the empty initial list; the adapter then wraps this same loaded list.
        selectedMembers = DataLoader.getContacts(this);
        memberAdapter = new AddFavoriteAdapter(this, selectedMembers);
        memberList.setAdapter(memberAdapter);

        memberList.setOnItemClickListener(new AddMemGroupItemClick(this));

        searchField.addTextChangedListener(new AddMemGroupSearchTextWatcher(this));

        deleteButton.setOnClickListener(new AddMemGroupBackspaceClick(this));

        // A tap and a long press on the delete key go to different listeners.
        deleteButton.setOnLongClickListener(new AddMemGroupClearLongClick(this));
    }


}
