/*
 * Feeds a RecyclerView of contacts. Each row is inflated from the favorite item layout and filled
 * with the contact's name and photo. Each row also gets two click listeners: one opens the
 * contact's details and one places a call. Both listeners reach the activity through this
 * adapter's package-visible field. The list is held by reference, and replaceItems refreshes it in
 * place before redrawing every row.
 */
package com.aldevan.phoneasus.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<FavoriteViewHolder> {

  Activity activity;
  private ArrayList<Contact> items;

  public ContactListAdapter(Activity activity, ArrayList<Contact> items) {
    this.activity = activity;
    this.items = items;
  }

  public FavoriteViewHolder createItemHolder(ViewGroup parent, int viewType) {
    // Inflating with attachToRoot false applies the parent's layout params but leaves attaching
    // the row to RecyclerView.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.favorite_item_layout, parent, false);
    return new FavoriteViewHolder(view);
  }

  public void bindItem(FavoriteViewHolder holder, int position) {
    Contact contact = items.get(position);
    holder.nameView.setText(contact.getName());
    // The default avatar shows while the photo loads and stays if loading fails.
    Glide.with(activity)
        .load(contact.getPhotoUri())
        .placeholder(R.drawable.avatar_default)
        .error(R.drawable.avatar_default)
        .into(holder.imageView);
    // New listeners are set on every bind so that a recycled row acts on the contact it now shows.
    holder.itemLayout.setOnClickListener(new OpenInfoListener(this, contact));
    holder.callView.setOnClickListener(new CallContactListener(this, contact));
  }

  public void replaceItems(ArrayList<Contact> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onBindViewHolder(FavoriteViewHolder holder, int position) {
    this.bindItem(holder, position);
  }

  @Override
  public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }
}
