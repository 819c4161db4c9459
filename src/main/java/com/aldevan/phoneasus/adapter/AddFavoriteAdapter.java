/*
 * Feeds a sticky-header list of contacts for picking favourites, where each row shows a name, a
 * photo and a check icon. Rows are grouped under headers by the uppercased, accent-stripped first
 * letter of the name, and getHeaderId and getHeaderView both derive from that letter. getView and
 * getHeaderView reuse recycled views through holders kept in each view's tag. The list is held by
 * reference, and setItems swaps it and tells the list to redraw.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.AccentStripper;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AddFavoriteAdapter extends BaseAdapter implements StickyListHeadersAdapter   {

	private Context context;    
	/**
	 * Held by reference, not copied. Every name must be non-null and non-empty, since the header
	 * code reads its first character.
	 */
	private ArrayList<Contact> items;

	private LayoutInflater inflater;   
	
	public AddFavoriteAdapter(Context context, ArrayList<Contact> items)  {
		this.context = context;
		this.items = items;
		
		this.inflater = LayoutInflater.from(context);    
	}
	
	// header key: first letter of the contact name, as the header shows it
	public String getHeaderKey(int position) {
		return AccentStripper.stripAccentString(items.get(position).getName().toUpperCase().charAt(0));
	}

	// items with the same header key share one header
	@Override
	public long getHeaderId(int position) {
		// When the key is a single letter, its String hash equals the character code, so key "A"
		// gives id 65 for every name starting with A.
		return getHeaderKey(position).hashCode();
	}
	

	@Override
	public View getHeaderView(int position, View headerView, ViewGroup parent) {
		AddFavoriteHeaderHolder holder;
		
		// A header view is inflated only when none is offered for reuse. Otherwise the holder
		// stored in its tag here is read back.
		if (headerView == null)  {
			headerView = inflater.inflate(R.layout.add_favorite_item_header_layout, parent, false); 
			holder = AddFavoriteHeaderHolder.create((RelativeLayout)headerView);
			headerView.setTag(holder);
		} else  {
			holder = (AddFavoriteHeaderHolder)headerView.getTag();
		}
		
		Contact contact = getContact(position);
		// The displayed header is uppercased and accent-stripped, as getHeaderKey's grouping key is.
		String headerText = AccentStripper.stripAccentString(contact.getName().toUpperCase().charAt(0));
		holder.headerTextView.setText(headerText);
		
		return holder.layout;
	}
	
	public void setItems(ArrayList<Contact> items)  {
		this.items = items;
		// Without this call the list keeps drawing from its old count and rows.
		notifyDataSetChanged();
	}
	
	public Contact getContact(int position) {
        return items.get(position);
    }	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getContact(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an id names a slot in the list rather than a particular
		// contact.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddFavoriteItemHolder holder;
		
		if (convertView == null)  {
			convertView = inflater.inflate(R.layout.add_favorite_item_layout, parent, false); 
			holder = AddFavoriteItemHolder.create((RelativeLayout)convertView);
			convertView.setTag(holder);
		} else  {
			holder = (AddFavoriteItemHolder)convertView.getTag();
		}
		
		Contact contact = getContact(position);
		holder.nameView.setText(contact.getName());
		
		// Glide shows the default avatar while loading and when the load fails.
		Glide.with(context)
			.load(contact.getPhotoUri())
			.placeholder(R.drawable.avatar_default)
			.error(R.drawable.avatar_default)
			.into(holder.imageView);
		
		// Both branches set the icon, so a recycled row never keeps the previous contact's check
		// mark.
		if (contact.isChecked())  {
			holder.checkView.setImageResource(R.drawable.checked_select);
		} else  {
			holder.checkView.setImageResource(R.drawable.check);
		}
		
		return holder.layout;
	}

}
