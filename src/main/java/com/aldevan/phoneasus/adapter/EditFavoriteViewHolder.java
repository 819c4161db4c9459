/*
 * Row holder for the editable favorites list. It keeps the avatar, name, drag button and check
 * views of one row, looked up once by id, so that FavoriteAdapter's bind step and its check
 * listener can fill them.
 */
package com.aldevan.phoneasus.adapter;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragItemAdapter;

public class EditFavoriteViewHolder extends DragItemAdapter<Pair<Long, Contact>,
    EditFavoriteViewHolder>.ViewHolder {

  final FavoriteAdapter owner;
  ImageView avatarView;
  TextView nameView;
  private ImageButton dragButton;
  ImageView checkView;

  public EditFavoriteViewHolder(FavoriteAdapter owner, final View itemView) {
    // The holder is an inner class of DragItemAdapter, so its super constructor is called on the
    // owning adapter instance, passing that adapter's grab-handle id.
    owner.super(itemView, owner.grabHandleId);
    this.owner = owner;
    avatarView = (ImageView) itemView.findViewById(R.id.edit_favorite_item_avatar);
    nameView = (TextView) itemView.findViewById(R.id.edit_favorite_item_name);
    dragButton = (ImageButton) itemView.findViewById(R.id.edit_favorite_item_dragbtn);
    checkView = (ImageView) itemView.findViewById(R.id.edit_favorite_item_check);
  }

}
