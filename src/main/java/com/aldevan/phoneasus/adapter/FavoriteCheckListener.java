package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

class FavoriteCheckListener implements View.OnClickListener {

  final FavoriteAdapter owner;
  final Contact contact;
  final int position;
  final EditFavoriteViewHolder holder;

  FavoriteCheckListener(FavoriteAdapter owner, Contact contact,
                        int position, EditFavoriteViewHolder holder) {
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
      Glide.with(owner.context)
          .load(R.drawable.check)
          .asBitmap()
          .error(R.drawable.check)
          .placeholder(R.drawable.check)
          .into(holder.checkView);
    } else {
      contact.setSelected(true);
      Glide.with(owner.context)
          .load(R.drawable.checked_delete)
          .asBitmap()
          .error(R.drawable.checked_delete)
          .placeholder(R.drawable.checked_delete)
          .into(holder.checkView);
    }
  }
}
