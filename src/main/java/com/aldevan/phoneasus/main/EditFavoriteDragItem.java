/*
 * Supplies the drag view for the favorites-editing drag list. onBindDragView copies the name text,
 * avatar bitmap and check bitmap from the dragged row into the drag view. The layout given as
 * layoutId must contain the three edit_favorite_item views, or findViewById returns null and the
 * copy fails.
 */
package com.aldevan.phoneasus.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragItem;

/**
 * Custom drag item of dragListView in EditFavorite
 * Copies the name text as well as the avatar and check images
 * onto the drag view.
 */

class EditFavoriteDragItem extends DragItem {

	public EditFavoriteDragItem(Context context, int layoutId) {
		super(context, layoutId);
	}

	@Override
	public void onBindDragView(View clickedView, View dragView) {
		CharSequence text = ((TextView) clickedView
				.findViewById(R.id.edit_favorite_item_name)).getText();
		((TextView) dragView.findViewById(R.id.edit_favorite_item_name))
				.setText(text);
		// The same Bitmap object is set on the drag view, so both views share one image rather
		// than holding separate copies.
		Bitmap avatarImage = ((BitmapDrawable) ((ImageView) clickedView
				.findViewById(R.id.edit_favorite_item_avatar)).getDrawable())
				.getBitmap();
		((ImageView) dragView.findViewById(R.id.edit_favorite_item_avatar))
				.setImageBitmap(avatarImage);
		Bitmap checkImage = ((BitmapDrawable) ((ImageView) clickedView
				.findViewById(R.id.edit_favorite_item_check)).getDrawable())
				.getBitmap();
		((ImageView) dragView.findViewById(R.id.edit_favorite_item_check))
				.setImageBitmap(checkImage);
	}
}
