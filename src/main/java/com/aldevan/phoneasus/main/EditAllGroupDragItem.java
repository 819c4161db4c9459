/*
 * Builds the floating view shown while a group row is dragged. The drag list library passes the
 * pressed row and the drag view, and the row's name text and check image are copied onto the drag
 * view.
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

class EditAllGroupDragItem extends DragItem {

    public EditAllGroupDragItem(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindDragView(View clickedView, View dragView) {

        CharSequence text = ((TextView) clickedView.findViewById(R.id.edit_all_group_item_name)).getText();

        ((TextView) dragView.findViewById(R.id.edit_all_group_item_name)).setText(text);

        // The cast requires the check image to be a BitmapDrawable; the drag view then shows that
        // same Bitmap object.
        BitmapDrawable checkDrawable = (BitmapDrawable) ((ImageView) clickedView.findViewById(R.id.edit_all_group_item_check)).getDrawable();

        Bitmap checkBitmap = checkDrawable.getBitmap();

        ((ImageView) dragView.findViewById(R.id.edit_all_group_item_check)).setImageBitmap(checkBitmap);

    }

}
