package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.b.a.h_2;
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
      h_2.b(owner.context)
          .a(Integer.valueOf(R.drawable.check))
          .h()
          .b(R.drawable.check)
          .a(R.drawable.check)
          .a(holder.checkView);
    } else {
      owner.getItemList()
          .get(position).second
          .setmIsSelectable(true);
      h_2.b(owner.context)
          .a(Integer.valueOf(R.drawable.checked_delete))
          .h()
          .b(R.drawable.checked_delete)
          .a(R.drawable.checked_delete)
          .a(holder.checkView);
    }
  }
}
