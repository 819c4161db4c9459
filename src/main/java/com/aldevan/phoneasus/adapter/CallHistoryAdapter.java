/*
 * Adapts call-history records to rows showing a photo, name, number, date, time and a type icon
 * taken from the record's first call detail. getView reuses rows through holders stored in the
 * view tag. On every bind it attaches three listeners that capture the row's record: the photo
 * shows a contact action dialog, the call area dials the number, and the detail button opens the
 * call log detail screen. Those listeners read the adapter's context, which is why it is
 * package-visible.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Context;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.CallRecord;
import com.aldevan.phoneasus.util.DateHelper;
import com.dialers.phoneasus.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CallHistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    private ArrayList<CallRecord>   entries;


    public CallHistoryAdapter(Context context, ArrayList<CallRecord> entries) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.entries = entries;
    }

    // get call entry
    public CallRecord getEntry(int position) {
        // check position< size
        if(entries.size() > position)
            return entries.get(position);

        // A position at or past the end gets an empty record instead of an exception.
        return new CallRecord();
    }

    /**
     * Maps the incoming, outgoing and missed call types to their icons; any other value shows
     * incoming.
     */
    public int getTypeIcon(int typeIcon)  {
        switch(typeIcon)  {
            case CallLog.Calls.INCOMING_TYPE: return R.drawable.incoming;
            case CallLog.Calls.OUTGOING_TYPE: return R.drawable.outgoing;
            case CallLog.Calls.MISSED_TYPE: return R.drawable.missed;
            default: return R.drawable.incoming;
        }
    }

    public int getCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallHistoryViewHolder holder;
        if (convertView == null)  {
            convertView = inflater.inflate(R.layout.callhistory_item_layout, parent, false);
            holder =  CallHistoryViewHolder.create((RelativeLayout) convertView);
            convertView.setTag(holder);
        } else  {
            holder = (CallHistoryViewHolder) convertView.getTag();
        }

        final CallRecord entry = getEntry(position);
        Glide.with(context)
                .load(entry.getPhotoUri())
                .asBitmap()
                .error(R.drawable.avatar_default)
                .placeholder(R.drawable.avatar_default)
                .into(holder.avatarView);

        // New listeners are made on every bind, so a recycled row acts on the record it now shows,
        // not the one it showed before.
        holder.avatarView.setOnClickListener(new CallHistoryDetailListener(this, entry));
        holder.callLayout.setOnClickListener(new CallHistoryCallListener(this, entry));

        // load data to holder
        holder.nameView.setText(entry.getName());
        holder.numberView.setText(entry.getNumber());

        // Date and type both come from the first call detail, so a record's detail list must not
        // be empty.
        Calendar calendar = DateHelper.toCalendar(entry.getCallDetails().get(0).getDate());
        // Date months start at zero, hence the +1. A call on 3 March shows "3/3, " followed by the
        // day name.
        holder.timeView.setText(calendar.getTime().getDate() + "/" + (calendar.getTime().getMonth() + 1)  +
                ", " + DateHelper.getDayName(calendar.getTime().getDay()));
        // Hours are unpadded and minutes padded to two digits, so 9:05 shows as "9:05" and 14:30
        // as "14:30".
        holder.hourView.setText(String.format("%d:%02d", calendar.getTime().getHours(), calendar.getTime().getMinutes()));
        holder.statusView.setImageResource(getTypeIcon(entry.getCallDetails().get(0).getType()));

        holder.detailButton.setOnClickListener(new CallLogDetailListener(this, entry));
        return holder.layout;
    }
}
