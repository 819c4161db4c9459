/*
 * Row holder for the selectable group list. It keeps the name, drag button and check views that
 * bindGroup and GroupCheckListener use.
 */
package com.aldevan.phoneasus.adapter;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevan.phoneasus.model.ContactGroup;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragItemAdapter;

public class SelectableGroupViewHolder extends DragItemAdapter<Pair<Long, ContactGroup>,
    SelectableGroupViewHolder>.ViewHolder {

  final SelectableGroupAdapter owner;
  TextView nameView;
  private ImageButton dragButton;
  ImageView checkView;

  public SelectableGroupViewHolder(SelectableGroupAdapter owner, final View itemView) {
    // As an inner class of DragItemAdapter, the holder calls its super constructor on the owning
    // adapter and hands over that adapter's grab-handle id.
    owner.super(itemView, owner.grabHandleId);
    this.owner = owner;
    nameView = (TextView) itemView.findViewById(R.id.edit_all_group_item_name);
    dragButton = (ImageButton) itemView.findViewById(R.id.edit_all_group_item_dragbtn);
    checkView = (ImageView) itemView.findViewById(R.id.edit_all_group_item_check);
  }

}
