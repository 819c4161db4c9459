package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.ContactGroup;
import com.dialers.phoneasus.R;

class ContactCheckListener implements View.OnClickListener {

  final SelectableContactAdapter owner;
  final ContactGroup contact;
  final int position;
  final ContactViewHolder holder;

  ContactCheckListener(SelectableContactAdapter owner, ContactGroup contact,
                       int position, ContactViewHolder holder) {
    this.owner = owner;
    this.contact = contact;
    this.position = position;
    this.holder = holder;
  }

  // Toggles the item's selection and swaps the check icon to match.
  @Override
  public void onClick(View v) {
    // Reads the bound item's flag but writes through the adapter's list at the captured position;
    // the two agree only while that position still holds this item.
    if(contact.isSelectable()) {
      owner.getItemList()
          .get(position).second
          .setmIsSelectable(false);
      Glide.with(owner.context)
          .load(R.drawable.check)
          .asBitmap()
          .error(R.drawable.check)
          .placeholder(R.drawable.check)
          .into(holder.checkView);
    } else {
      owner.getItemList()
          .get(position).second
          .setmIsSelectable(true);
      Glide.with(owner.context)
          .load(R.drawable.checked_delete)
          .asBitmap()
          .error(R.drawable.checked_delete)
          .placeholder(R.drawable.checked_delete)
          .into(holder.checkView);
    }
  }
}
