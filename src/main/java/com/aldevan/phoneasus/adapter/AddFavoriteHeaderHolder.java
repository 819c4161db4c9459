/*
 * Caches a header row's root layout and its letter view, found once in create so recycled headers
 * need no new lookups. The private constructor leaves create as the only way in.
 */
package com.aldevan.phoneasus.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

class AddFavoriteHeaderHolder  {
	public final RelativeLayout layout;	
	public final TextView headerTextView;
	
	private AddFavoriteHeaderHolder(RelativeLayout layout, TextView headerTextView)  {
		this.layout = layout;
		this.headerTextView = headerTextView;
	}
	
	public static AddFavoriteHeaderHolder create(RelativeLayout rl)  {
		TextView headerTextView = (TextView) rl.findViewById(R.id.add_favorite_item_text_header);
		return new AddFavoriteHeaderHolder(rl, headerTextView);
	}
}
