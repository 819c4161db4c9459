/*
 * Shows call records in a list under a spinner with four filters. Callers set the source list with
 * setRecentEntity, then call setupFilter. setupFilter fills the spinner and attaches a
 * FilterSelectedListener, which on each choice rebuilds filterEntities from recentEntities and
 * puts a new CallHistoryAdapter on the list. refilter runs that same path for the current spinner
 * position after the recent entries change. filterEntities and adapter are package fields written
 * by the listener.
 */
package com.aldevan.phoneasus.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.aldevan.phoneasus.adapter.CallHistoryAdapter;
import com.aldevan.phoneasus.model.CallRecord;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class CallHistoryView extends RelativeLayout {
    Context context;
    private Spinner filterSpinner;
    /**
     * The order of these options is the position the listener's switch reads: 0 all, 1 incoming, 2
     * outgoing, 3 missed.
     */
    private ArrayList<String> filterOptions = new ArrayList<>();
    ListView listView;
    ArrayList<CallRecord> filterEntities;
    ArrayList<CallRecord> recentEntities;
    private AttributeSet attributes;
    CallHistoryAdapter adapter;


    public CallHistoryView(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public CallHistoryView(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;
        initView(this.context, this.attributes);
    }

    // Keeps the entries whose first call has the given type
    final ArrayList<CallRecord> filterByType(int type){
        // Builds a new list and leaves recentEntities unchanged; recentEntities must be set before
        // this runs.
        ArrayList<CallRecord> result = new ArrayList<>();

        for(CallRecord entity : recentEntities){
            // Only the first detail counts, so a record whose first call is missed appears only
            // under the missed filter, whatever its later calls are.
            if (entity.getCallDetails().get(0).getType() == type){
                result.add(entity);
            }
        }
        return result;
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.historycall_layout, this);
        filterSpinner = root.findViewById(R.id.select_filter_historycall);
        listView = root.findViewById(R.id.historycall_listview);
    }

    public void setupFilter(){
        filterOptions.add("All calls");
        filterOptions.add("Incoming calls");
        filterOptions.add("Outgoing calls");
        filterOptions.add("Missed calls");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, filterOptions);
        // The closed spinner uses the platform item layout and the open list uses the app's
        // dropdown layout.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        filterSpinner.setAdapter(spinnerArrayAdapter);

        filterSpinner.setOnItemSelectedListener(new FilterSelectedListener(this));
    }

    /**
     * Filters the entries again with the chosen filter, as after new entries were set.
     */
    public void refilter() {
        // Only the position matters, because onItemSelected ignores the view and id; with no
        // selection the position is -1, which falls to the show-all branch.
        new FilterSelectedListener(this).onItemSelected(filterSpinner, null, filterSpinner.getSelectedItemPosition(), 0);
    }

    public void setFilterEntity(ArrayList<CallRecord> call){
        // Replaced by the next filter choice, because the listener always rebuilds this list from
        // recentEntities.
        this.filterEntities = call;
    }

    public void setRecentEntity(ArrayList<CallRecord> call){
        // The source for every filter: filterByType reads it and the show-all branch copies it, so
        // it must be set before any selection is handled.
        this.recentEntities = call;
    }
}
