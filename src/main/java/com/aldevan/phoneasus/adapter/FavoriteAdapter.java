/*
 * Drives the drag-and-drop favorites editor, where each list entry pairs a stable id with a
 * contact. Holders are inflated from the layout id given to the constructor. Each bind loads the
 * avatar, name and check icon, then attaches a FavoriteCheckListener that flips the contact's
 * selected mark. The item list is stored by the DragItemAdapter superclass and read here through
 * mItemList.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class FavoriteAdapter
    extends DragItemAdapter<Pair<Long, Contact>, EditFavoriteViewHolder> {

  private int itemLayoutRes;
  int grabHandleId;
  Context context;

  public FavoriteAdapter(Context context,
                         ArrayList<Pair<Long, Contact>> list, int layoutId,
                         int grabHandleId, boolean dragOnLongPress) {
    super(dragOnLongPress);
    itemLayoutRes = layoutId;
    this.grabHandleId = grabHandleId;
    this.context = context;
    // Stable ids come from each pair's first value, so those values must be unique. RecyclerView
    // rejects this change once an observer is registered, which is why it happens here in the
    // constructor.
    setHasStableIds(true);
    setItemList(list);
  }

  public EditFavoriteViewHolder createFavoriteHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(itemLayoutRes, parent, false);
    return new EditFavoriteViewHolder(this, view);
  }

  public void bindFavorite(EditFavoriteViewHolder holder, int position) {
    // The library's own bind runs first, and the row's content is set after it.
    super.onBindViewHolder(holder, position);
    Contact item = mItemList
        .get(position).second;
    Glide.with(context)
        .load(item.getPhotoUri())
        .asBitmap()
        .error(R.drawable.avatar_default)
        .placeholder(R.drawable.avatar_default)
        .into(holder.avatarView);
    holder.nameView.setText(item.getName());
    // The check icon follows the contact's mark on every bind, so a recycled row never keeps the
    // previous contact's icon.
    int checkIcon = item.isSelected() ? R.drawable.checked_delete : R.drawable.check;
    Glide.with(context)
        .load(checkIcon)
        .asBitmap()
        .error(checkIcon)
        .placeholder(checkIcon)
        .into(holder.checkView);
    // The tag carries the contact, so code that holds only the row view can reach it.
    holder.itemView.setTag(item);
    // The listener captures this bind's position and holder, and it is replaced at the next bind
    // of the row.
    holder.checkView.setOnClickListener(
        new FavoriteCheckListener(this, item, position, holder));
  }

  @Override
  public long getItemId(int position) {
    return mItemList.get(position).first;
  }

  @Override
  public void onBindViewHolder(EditFavoriteViewHolder holder, int position) {
    this.bindFavorite(holder, position);
  }

  @Override public EditFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.createFavoriteHolder(parent, viewType);
  }
}
