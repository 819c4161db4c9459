/*
 * Holds the name, photo, call icon and item layout of one favourite row, each looked up once by id
 * when the holder is built, so a recycled row is rebound without another search. The protected
 * fields are visible to adapters in this package.
 */
package com.aldevan.phoneasus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

public class FavoriteViewHolder extends RecyclerView.ViewHolder  {

    protected TextView nameView;
    protected ImageView imageView;
    protected ImageView callView;
    protected RelativeLayout itemLayout;

    public FavoriteViewHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.name_item_favorite);
        imageView = (ImageView) view.findViewById(R.id.image_item_favorite);
        callView = (ImageView) view.findViewById(R.id.call_item_favorite);
        itemLayout = (RelativeLayout) view.findViewById(R.id.favorite_item);
    }
}
