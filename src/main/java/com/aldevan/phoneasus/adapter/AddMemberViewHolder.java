/*
 * Looks up the name, avatar and check box of one member-picker row once, when the holder is built,
 * so a recycled row is rebound without another search. Fields are protected, so the adapter in
 * this package reads them directly.
 */
package com.aldevan.phoneasus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dialers.phoneasus.R;

/**
 * Holder for a member-picker row; the adapter binds the checkbox to the contact's check state.
 */
public class AddMemberViewHolder extends RecyclerView.ViewHolder  {

    protected TextView nameView;
    protected ImageView avatarView;
    protected CheckBox checkBox;

    public AddMemberViewHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.add_mem_group_item_name);
        avatarView = (ImageView) view.findViewById(R.id.add_mem_group_item_avatar);
        checkBox = (CheckBox) view.findViewById(R.id.add_mem_group_item_check);
    }
}
