/*
 * Contacts tab: a sticky-header contact list with a search box, a letter side bar and an add
 * button, all served from one shared instance. onCreateView loads contacts through DataLoader,
 * sets the adapter and wires the listener classes of this package. Those listeners read and write
 * the package-private fields here directly: searchEdit and keyword for search, contacts and
 * filteredContacts for filtering, adapter and contactList for side-bar jumps, and addButton for
 * visibility. loadContacts can later reload the data into a fresh adapter.
 */
package com.aldevan.phoneasus.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.ContactAdapter;
import com.aldevan.phoneasus.customview.SideBar;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.ContactHelper;
import com.aldevan.phoneasus.util.ContactSorter;
import com.aldevan.phoneasus.util.DataLoader;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactFragment extends Fragment {

    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static ContactFragment instance = null;

    private TextView letterView;
    private SideBar sideBar;

    private ContactSorter sorter;
    private ContactHelper helper;

    /**
     * Package-private so the helper listener classes in this package can use these fields.
     */
    EditText searchEdit;
    StickyListHeadersListView contactList;
    ContactAdapter adapter;
    /**
     * The full list; SearchTextWatcher copies matching entries into filteredContacts, clearing it
     * first on each edit.
     */
    ArrayList<Contact> contacts = new ArrayList<>();
    ArrayList<Contact> filteredContacts = new ArrayList<>();
    FloatingActionButton addButton;
    ImageButton deleteButton;

    /**
     * Current search text. SearchTextWatcher keeps it equal to searchEdit's text, and the clear
     * listeners change it directly.
     */
    String keyword = "";

    public static ContactFragment getInstance() {
        if (instance == null) {
            instance = new ContactFragment();
        }
        return instance;
    }

    /**
     * Drops the character at pos, so ("abc", 1) gives "ac". pos must lie in 0..length-1, otherwise
     * substring throws.
     */
    final String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }

    /**
     * Connects the side bar to its letter overlay and to SideBarListener, which scrolls the list
     * to the touched letter.
     */
    private void initViews(View view) {
        sorter = ContactSorter.getInstance();
        helper = new ContactHelper();

        sideBar = view.findViewById(R.id.sidebar);
        letterView = view.findViewById(R.id.letter);

        sideBar.setTextView(letterView);

        sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));
    }

    /**
     * Must follow onCreateView, since it uses contactList. Later searches filter the reloaded
     * contacts, because SearchTextWatcher reads this field.
     */
    public void loadContacts() {
        contacts = DataLoader.getContacts(getActivity());
        adapter = new ContactAdapter(getActivity(), contacts);
        contactList.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_contact_layout, container, false);

        searchEdit = v.findViewById(R.id.contact_search);
        contactList = v.findViewById(R.id.contact_list);
        addButton = v.findViewById(R.id.contact_add);
        deleteButton = v.findViewById(R.id.contact_delete);

        contacts = DataLoader.getContacts(getActivity());
        adapter = new ContactAdapter(getActivity(), contacts);
        contactList.setAdapter(adapter);

        initViews(v);

        // Hides the add button while the list scrolls.
        contactList.setOnScrollListener(new ContactScrollListener(this));

        addButton.setOnClickListener(new AddContactClickListener(this));

        // Hides the add button while search has focus.
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // A tap removes one character before the cursor; a long press clears the whole search.
        deleteButton.setOnClickListener(new ClearSearchClickListener(this));

        deleteButton.setOnLongClickListener(new ClearSearchLongClickListener(this));

        return v;
    }

}
