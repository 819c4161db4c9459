/*
 * Holds a group row's name, member-names and count text views plus the row layout that takes the
 * click. Each is found by id once in the constructor, and the protected fields let the group
 * adapter in this package bind them.
 */
package com.aldevan.phoneasus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

public class GroupViewHolder extends RecyclerView.ViewHolder  {

    protected TextView nameView;
    protected TextView memberNameView;
    protected TextView numberView;
    protected RelativeLayout itemLayout;

    public GroupViewHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.group_item_name);
        memberNameView = (TextView) view.findViewById(R.id.group_item_membername);
        numberView = (TextView) view.findViewById(R.id.group_item_number);
        itemLayout = (RelativeLayout) view.findViewById(R.id.group_item);
    }
}
