/*
 * Turns a spinner position into a call type, rebuilds the history view's filtered list from its
 * recent entries, and sets a fresh CallHistoryAdapter on its list view. Positions 1, 2 and 3 pick
 * the CallLog incoming, outgoing and missed types. Every other position, 0 among them, shows all
 * entries. The view and id arguments are not used.
 */
package com.aldevan.phoneasus.customview;

import android.provider.CallLog;
import android.view.View;
import android.widget.AdapterView;

import com.aldevan.phoneasus.adapter.CallHistoryAdapter;

import java.util.ArrayList;

class FilterSelectedListener implements AdapterView.OnItemSelectedListener {

    final CallHistoryView historyView;

    FilterSelectedListener (CallHistoryView historyView) {
        this.historyView = historyView;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (i) {
            case 1:
                historyView.filterEntities = historyView.filterByType(CallLog.Calls.INCOMING_TYPE);
                // A new adapter for each choice, built on the list just made, so the list view
                // never shows an older filter's entries.
                historyView.adapter = new CallHistoryAdapter(historyView.context, historyView.filterEntities);
                historyView.listView.setAdapter(historyView.adapter);
                break;
            case 2:
                historyView.filterEntities = historyView.filterByType(CallLog.Calls.OUTGOING_TYPE);
                historyView.adapter = new CallHistoryAdapter(historyView.context, historyView.filterEntities);
                historyView.listView.setAdapter(historyView.adapter);
                break;
            case 3:
                historyView.filterEntities = historyView.filterByType(CallLog.Calls.MISSED_TYPE);
                historyView.adapter = new CallHistoryAdapter(historyView.context, historyView.filterEntities);
                historyView.listView.setAdapter(historyView.adapter);
                break;
            default:
                // A new list holding the same records, so later changes to filterEntities do not
                // change recentEntities.
                historyView.filterEntities = new ArrayList<>(historyView.recentEntities);
                historyView.adapter = new CallHistoryAdapter(historyView.context, historyView.filterEntities);
                historyView.listView.setAdapter(historyView.adapter);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
