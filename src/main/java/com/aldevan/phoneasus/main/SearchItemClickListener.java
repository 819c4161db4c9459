/*
 * While a search filter is active, toggles the checked flag of the tapped contact in
 * filteredContacts, so the position matches the filtered rows on screen, then redraws the list.
 */
package com.aldevan.phoneasus.main;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchTextWatcher watcher;

    SearchItemClickListener(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The same Contact objects are in selectedContacts, because filteredContacts is built from
        // them, so the check carries over when the filter is cleared.
        if (!watcher.item.filteredContacts.get(position).isChecked()) {

            watcher.item.filteredContacts.get(position).setChecked(true);

        } else {

            watcher.item.filteredContacts.get(position).setChecked(false);

        }

        watcher.item.contactAdapter.notifyDataSetChanged();

    }

}
