/*
 * Caches the child views of one call-history row so the adapter can rebind a recycled row without
 * repeated lookups. The static create is the only way to build one; it finds each child by id
 * inside the row root. Fields are package-private, so the adapter in this package can set texts,
 * images and click handlers on them.
 */
package com.aldevan.phoneasus.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

class CallHistoryViewHolder {
    final RelativeLayout layout;

    final ImageView avatarView;
    final TextView nameView;
    final TextView numberView;
    final TextView timeView;
    final TextView hourView;
    final ImageView statusView;
    final ImageButton detailButton;
    /**
     * A separate tap target inside the row. The adapter puts the dialing listener here, while the
     * avatar and detailButton get their own listeners.
     */
    final RelativeLayout callLayout;

    private CallHistoryViewHolder(RelativeLayout layout, ImageView avatarView,
                          TextView nameView, TextView numberView, TextView timeView,
                          TextView hourView, ImageView statusView, ImageButton detailButton,
                          RelativeLayout callLayout) {

        this.layout = layout;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.timeView = timeView;
        this.hourView = hourView;
        this.statusView = statusView;
        this.detailButton = detailButton;
        this.callLayout = callLayout;
    }

    /**
     * Each lookup casts the result of findViewById, so the row layout must contain these ids with
     * matching view types, or the cast throws.
     */
    public static CallHistoryViewHolder create(RelativeLayout rl) {
        ImageView avatarView = (ImageView) rl.findViewById(R.id.history_item_image);
        TextView nameView = (TextView) rl.findViewById(R.id.history_item_name);
        TextView numberView = (TextView) rl.findViewById(R.id.history_item_number);
        TextView timeView = (TextView) rl.findViewById(R.id.history_item_time);
        TextView hourView = (TextView) rl.findViewById(R.id.history_item_hour);
        ImageView statusView = (ImageView) rl.findViewById(R.id.history_item_status);
        ImageButton detailButton = (ImageButton) rl.findViewById(R.id.history_item_detail);
        RelativeLayout callLayout = (RelativeLayout) rl.findViewById(R.id.history_item_call);

        return new CallHistoryViewHolder(rl, avatarView, nameView, numberView, timeView, hourView,
                statusView, detailButton, callLayout);
    }
}
