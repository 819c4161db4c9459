/*
 * Click handler for a group row's check icon. It flips the group's selected mark and swaps the
 * icon between the plain check and the delete check. It keeps the group, its position and the
 * holder from the bind that created it.
 */
package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.ContactGroup;
import com.dialers.phoneasus.R;

class GroupCheckListener implements View.OnClickListener {

  final SelectableGroupAdapter owner;
  final ContactGroup group;
  final int position;
  final SelectableGroupViewHolder holder;

  GroupCheckListener(SelectableGroupAdapter owner, ContactGroup group,
                     int position, SelectableGroupViewHolder holder) {
    this.owner = owner;
    this.group = group;
    this.position = position;
    this.holder = holder;
  }

  // Toggles the item's selection and swaps the check icon to match.
  @Override
  public void onClick(View v) {
    if(group.isSelected()) {
      // The current state is read from the captured group, while the new flag is written through
      // the adapter's list entry at the bound position.
      owner.getItemList()
          .get(position).second
          .setSelected(false);
      Glide.with(owner.context)
          .load(R.drawable.check)
          .asBitmap()
          .error(R.drawable.check)
          .placeholder(R.drawable.check)
          .into(holder.checkView);
    } else {
      owner.getItemList()
          .get(position).second
          .setSelected(true);
      Glide.with(owner.context)
          .load(R.drawable.checked_delete)
          .asBitmap()
          .error(R.drawable.checked_delete)
          .placeholder(R.drawable.checked_delete)
          .into(holder.checkView);
    }
  }
}
