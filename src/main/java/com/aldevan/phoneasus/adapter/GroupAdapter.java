/*
 * Binds contact groups to RecyclerView rows showing the group name, its member count and the
 * member names joined on one line. Tapping a row opens the group detail screen for that group.
 * Creating and binding are split into typed helpers, and the RecyclerView callbacks cast into
 * them.
 */
package com.aldevan.phoneasus.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactGroup;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter {

    private ArrayList<ContactGroup> items;
    Activity activity;

    public GroupAdapter(Activity activity, ArrayList<ContactGroup> items) {
        this.activity = activity;
        this.items = items;
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_item_layout, parent, false);
        return new GroupViewHolder(itemView);
    }

    public void bindGroupViewHolder(GroupViewHolder groupViewHolder, int position) {
        final ContactGroup group = items.get(position);
        final ArrayList<Contact> members = group.getMembers();
        groupViewHolder.nameView.setText(group.getName());
        // Appending "" turns the int count into text. Passing the bare int to setText would be
        // read as a string resource id.
        groupViewHolder.numberView.setText(group.getMemberCount()+"");

        // Each name is followed by ", ", so members Ann and Bo give "Ann, Bo, ", and a group with
        // no members gives an empty line.
        String memNames = "";
        for(Contact contact: members)  {
            memNames = memNames + contact.getName() + ", ";
        }
        groupViewHolder.memberNameView.setText(memNames);

        // A new listener on every bind captures this row's members and group, so a recycled row
        // opens the group it now shows.
        groupViewHolder.itemLayout.setOnClickListener(new GroupClickListener(this, members, group));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupViewHolder((GroupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }
}
