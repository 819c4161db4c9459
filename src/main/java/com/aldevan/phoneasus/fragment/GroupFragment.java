/*
 * Groups tab: a vertical list of contact groups with add and edit buttons, served from one shared
 * instance. onCreateView binds the views and attaches the edit and add listeners, then calls
 * loadGroups. That method reloads through DataLoader and either shows the list with a new adapter
 * and an enabled edit button, or shows the empty text for a null result. loadGroups can be called
 * again after the view exists to refresh the tab.
 */
package com.aldevan.phoneasus.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.GroupAdapter;
import com.aldevan.phoneasus.model.ContactGroup;
import com.aldevan.phoneasus.util.DataLoader;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class GroupFragment extends Fragment {

    private static GroupFragment instance = null;

    private RecyclerView groupList;
    private TextView emptyText;
    private ImageButton editButton;
    private GroupAdapter adapter;
    /**
     * Starts empty, but loadGroups sets it to null whenever DataLoader returns null.
     */
    private ArrayList<ContactGroup> groups = new ArrayList<>();
    /**
     * Package-private so GroupScrollListener can hide and show it.
     */
    FloatingActionButton addButton;

    public static GroupFragment getInstance() {
        if (instance == null) {
            instance = new GroupFragment();
        }
        return instance;
    }

    /**
     * Must follow onCreateView, since it uses the bound views. An empty but non-null list still
     * shows the list branch.
     */
    public void loadGroups() {
        groups = DataLoader.getGroups(getActivity());
        // Only a null result disables editing and shows the empty text; stored groups undo both.
        if (groups != null) {
            editButton.setEnabled(true);
            emptyText.setVisibility(View.INVISIBLE);
            groupList.setVisibility(View.VISIBLE);
            groupList.setLayoutManager(new LinearLayoutManager(getActivity()));
            groupList.setHasFixedSize(true);
            adapter = new GroupAdapter(getActivity(), groups);
            groupList.setAdapter(adapter);

            // setOnScrollListener replaces the previous listener, so repeated loads do not stack
            // listeners.
            groupList.setOnScrollListener(new GroupScrollListener(this));
        } else {
            editButton.setEnabled(false);
            emptyText.setVisibility(View.VISIBLE);
            groupList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_group_layout, container, false);

        editButton = v.findViewById(R.id.group_edit);
        groupList = v.findViewById(R.id.group_list);
        addButton = v.findViewById(R.id._group_fab);
        emptyText = v.findViewById(R.id.group_null);

        groups = DataLoader.getGroups(getActivity());

        editButton.setOnClickListener(new EditGroupClickListener(this));

        addButton.setOnClickListener(new AddGroupClickListener(this));

        loadGroups();

        return v;
    }

}
