package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.b.a.h_2;
import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

class FavoriteCheckListener implements View.OnClickListener {

  final FavoriteAdapter owner;
  final Contact contact;
  final int position;
  final FavoriteViewHolder2 holder;

  FavoriteCheckListener(FavoriteAdapter owner, Contact contact,
                        int position, FavoriteViewHolder2 holder) {
    this.owner = owner;
    this.contact = contact;
    this.position = position;
    this.holder = holder;
  }

  // Toggles the item's selection and swaps the check icon to match.
  @Override
  public void onClick(View v) {
    // Reads and writes the bound contact's flag, which stays right when the rows have moved since
    // this bind.
    if(contact.isSelected()) {
      contact.setSelected(false);
      h_2.b(owner.context)
          .a(Integer.valueOf(R.drawable.check))
          .h()
          .b(R.drawable.check)
          .a(R.drawable.check)
          .a(holder.checkView);
    } else {
      contact.setSelected(true);
      h_2.b(owner.context)
          .a(Integer.valueOf(R.drawable.checked_delete))
          .h()
          .b(R.drawable.checked_delete)
          .a(R.drawable.checked_delete)
          .a(holder.checkView);
    }
  }
}
