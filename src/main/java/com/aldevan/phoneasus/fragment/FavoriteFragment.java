/*
 * Favorites tab: a two-column grid of favorite contacts with add and edit buttons, served from one
 * shared instance. onCreateView binds the views and attaches the add and edit listeners, then
 * calls loadFavorites. That method reloads through DataLoader and either shows the grid with a new
 * adapter or, on a null result, shows the empty text instead. loadFavorites can be called again
 * after the view exists to refresh the tab.
 */
package com.aldevan.phoneasus.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.ContactListAdapter;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    private static FavoriteFragment instance = null;

    /**
     * Null when DataLoader returns null; EditFavoriteClickListener checks this before opening the
     * editor.
     */
    ArrayList<Contact> favorites;
    private TextView emptyText;
    private RecyclerView favoriteList;
    private ContactListAdapter adapter;
    /**
     * Package-private so FavoriteScrollListener can hide and show it.
     */
    FloatingActionButton addButton;
    private ImageButton editButton;

    public static FavoriteFragment getInstance() {
        if (instance == null) {
            instance = new FavoriteFragment();
        }
        return instance;
    }

    /**
     * Must follow onCreateView, since it uses the bound views. Each call builds a new layout
     * manager, adapter and scroll listener.
     */
    public void loadFavorites() {
        favorites = DataLoader.getFavorites(getActivity());
        // An empty but non-null list still takes the grid branch, so the empty text appears only
        // for null.
        if (favorites != null) {
            emptyText.setVisibility(View.INVISIBLE);
            favoriteList.setVisibility(View.VISIBLE);

            // setHasFixedSize tells RecyclerView that item changes don't alter the list's own
            // size.
            favoriteList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            favoriteList.setHasFixedSize(true);
            adapter = new ContactListAdapter(getActivity(), favorites);
            favoriteList.setAdapter(adapter);
            favoriteList.setOnScrollListener(new FavoriteScrollListener(this));
        } else {
            emptyText.setVisibility(View.VISIBLE);
            favoriteList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite_layout, container, false);

        favoriteList = v.findViewById(R.id.favorite_list);
        addButton = v.findViewById(R.id.fab);
        emptyText = v.findViewById(R.id.favorite_null);
        editButton = v.findViewById(R.id.favorite_edit);

        favorites = DataLoader.getFavorites(getActivity());

        addButton.setOnClickListener(new AddFavoriteClickListener(this));

        editButton.setOnClickListener(new EditFavoriteClickListener(this));

        loadFavorites();

        return v;
    }

}
