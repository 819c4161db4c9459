/*
 * Caches a favourite-picker row's root layout, name text, photo and check icon, so the adapter can
 * rebind a recycled row without searching its children again.
 */
package com.aldevan.phoneasus.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

class AddFavoriteItemHolder  {
	
	public final RelativeLayout layout;
	
	public final TextView nameView;
	public final ImageView imageView;
	public final ImageView checkView;
	
	public AddFavoriteItemHolder(RelativeLayout layout, TextView nameView, ImageView imageView, 
			ImageView checkView)  {
		this.layout = layout;
		this.nameView = nameView;
		this.imageView = imageView;
		this.checkView = checkView;
	}
	
	/**
	 * Finds each child by id inside the given row. The returned holder's layout is the same root
	 * that getView hands back.
	 */
	public static AddFavoriteItemHolder create(RelativeLayout rl) {	  
		TextView nameView = (TextView) rl.findViewById(R.id.add_favorite_item_name);
		ImageView imageView = (ImageView) rl.findViewById(R.id.add_favorite_item_image);
		ImageView checkView = (ImageView) rl.findViewById(R.id.add_favorite_item_check);
		return new AddFavoriteItemHolder(rl, nameView, imageView, checkView);
    }	
}
