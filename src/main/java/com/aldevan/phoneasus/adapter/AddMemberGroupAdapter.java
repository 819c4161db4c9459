package com.aldevan.phoneasus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for picking group members, showing an avatar and name for each contact.
 */
public class AddMemberGroupAdapter extends RecyclerView.Adapter {

    ArrayList<Contact> items;
    private Context context;

    public AddMemberGroupAdapter(ArrayList<Contact> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public AddMemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_mem_group_item_layout, parent, false);
        return new AddMemberViewHolder(itemView);
    }

    public void bindMemberViewHolder(AddMemberViewHolder memberViewHolder, int position) {
        Contact contact = items.get(position);
        // Photo load with the default avatar as placeholder only, unlike the other adapters that
        // also set it as the error image.
        Glide.with(context)
                .load(contact.getPhotoUri())
                .placeholder(R.drawable.avatar_default)
                .into(memberViewHolder.avatarView);
        memberViewHolder.nameView.setText(contact.getName());
        // The checkbox is set from the contact on every bind, so a recycled row never keeps the
        // previous contact's state.
        memberViewHolder.checkBox.setChecked(contact.isChecked());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMemberViewHolder((AddMemberViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberViewHolder(parent, viewType);
    }
}
