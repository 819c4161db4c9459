/*
 * Adapts the call details of one record to rows showing the day and month with the day name, the
 * clock time, the formatted duration and a type label with icon. Rows are reused through holders
 * kept in the view tag. getEntry returns an empty detail for positions at or past the end instead
 * of throwing.
 */
package com.aldevan.phoneasus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.aldevan.phoneasus.model.CallDetail;
import com.aldevan.phoneasus.util.DateHelper;
import com.dialers.phoneasus.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CallLogDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<CallDetail> entries;
    private Context context;

    public CallLogDetailAdapter(Context context, ArrayList<CallDetail>  entries) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.entries = entries;
    }

    public CallDetail getEntry(int position) {
        // check position< size
        if(entries.size() > position)
                return entries.get(position);

        return new CallDetail();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Lint would flag the concatenated date text and the fixed English labels set below; this
     * annotation silences that check.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallLogDetailViewHolder holder;

        // The holder built on first inflation is kept in the tag, so later reuses of this row skip
        // the child lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.calllog_detail_item_layout, parent, false);
            holder = CallLogDetailViewHolder.create((RelativeLayout)convertView);
            convertView.setTag(holder);
        } else {
            holder = (CallLogDetailViewHolder) convertView.getTag();
        }

        // load data to holder
        CallDetail entry = getEntry(position);
        Calendar calendar = DateHelper.toCalendar(entry.getDate());
        // Month is zero-based, hence +1.
        holder.dateView.setText(calendar.getTime().getDate() + "/" + (calendar.getTime().getMonth()+1)
                +", " + DateHelper.getDayName(calendar.getTime().getDay()));
        // Hours are unpadded and minutes padded to two digits, so 9:05 shows as "9:05".
        holder.timeView.setText(String.format("%d:%02d", calendar.getTime().getHours(), calendar.getTime().getMinutes()));
        holder.durationView.setText(DateHelper.formatDuration(entry.getDuration()));

        // Every type other than incoming and outgoing is shown as missed.
        if(entry.getType() == CallLog.Calls.INCOMING_TYPE) {
            holder.typeView.setText("Incoming Call");
            holder.typeIconView.setImageResource(R.drawable.incoming);
        }  else  if(entry.getType() == CallLog.Calls.OUTGOING_TYPE) {
            holder.typeView.setText("Outgoing Call");
            holder.typeIconView.setImageResource(R.drawable.outgoing);
        } else {
            holder.typeView.setText("Missed Call");
            holder.typeIconView.setImageResource(R.drawable.missed);
        }

        return holder.layout;
    }

}
