/*
 * Caches the views of one call-detail row, found by id in create, so a recycled row is rebound
 * without new lookups. The adapter fills in the type label and icon, the duration, the date and
 * the time.
 */
package com.aldevan.phoneasus.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

class CallLogDetailViewHolder  {

    final TextView typeView;
    final TextView durationView;
    final TextView dateView;
    final TextView timeView;

    final ImageView typeIconView;

    final RelativeLayout layout;


    public CallLogDetailViewHolder(TextView typeView, TextView durationView,
                                   TextView dateView, TextView timeView,
                                   ImageView typeIconView, RelativeLayout layout) {
        this.typeView = typeView;
        this.durationView = durationView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.typeIconView = typeIconView;
        this.layout = layout;
    }

    public static CallLogDetailViewHolder create(RelativeLayout rl) {
        TextView typeView = (TextView) rl.findViewById(R.id.calllog_detail_item_typecall);
        TextView durationView = (TextView) rl.findViewById(R.id.calllog_detail_item_duration);
        // The date text goes into the view with the ..._time id and the clock time into the view
        // with the ..._hour id. Keep these pairings if the layout ids change.
        TextView dateView = (TextView) rl.findViewById(R.id.calllog_detail_item_time);
        TextView timeView = (TextView) rl.findViewById(R.id.calllog_detail_item_hour);

        ImageView typeIconView = (ImageView) rl.findViewById(R.id.calllog_detail_item_type);

        return new CallLogDetailViewHolder(typeView, durationView, dateView, timeView, typeIconView, rl);
    }
}
