/*
 * Drives a drag-and-drop list of contact groups, where each entry pairs a stable id with a group.
 * Rows are inflated from the layout id given to the constructor. Each bind shows the group's name,
 * tags the row with its group and attaches a GroupCheckListener that toggles the group's selected
 * mark. The list itself is stored by the DragItemAdapter superclass.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldevan.phoneasus.model.ContactGroup;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class SelectableGroupAdapter
    extends DragItemAdapter<Pair<Long, ContactGroup>, SelectableGroupViewHolder> {

  private int itemLayoutRes;
  int grabHandleId;
  Context context;

  public SelectableGroupAdapter(Context context,
                                ArrayList<Pair<Long, ContactGroup>> list, int layoutId,
                                int grabHandleId, boolean dragOnLongPress) {
    super(dragOnLongPress);
    itemLayoutRes = layoutId;
    this.grabHandleId = grabHandleId;
    this.context = context;
    // Ids from getItemId are each pair's first value, so they must be unique. Setting this in the
    // constructor keeps it ahead of any observer being attached.
    setHasStableIds(true);
    setItemList(list);
  }

  public SelectableGroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(itemLayoutRes, parent, false);
    return new SelectableGroupViewHolder(this, view);
  }

  public void bindGroup(SelectableGroupViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    ContactGroup item = mItemList
        .get(position).second;
    holder.nameView.setText(item.getName());
    // The tag lets code that holds only the row view reach its group.
    holder.itemView.setTag(item);
    holder.checkView.setOnClickListener(
        new GroupCheckListener(this, item, position, holder));
  }

  @Override
  public long getItemId(int position) {
    return mItemList.get(position).first;
  }

  @Override
  public void onBindViewHolder(SelectableGroupViewHolder holder, int position) {
    this.bindGroup(holder, position);
  }

  @Override public SelectableGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.createGroupHolder(parent, viewType);
  }
}
