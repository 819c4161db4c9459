// Stand-in: the sticky-header adapter type under the short name the app's adapters implement.
// It hands the StickyListHeaders library's two header calls on to the adapters' own a() methods.
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;

public interface j extends StickyListHeadersAdapter {

    /**
     * The header key of the item: items with the same key share one header.
     */
    String a(int position);

    /**
     * The header view of the item.
     */
    View a(int position, View convertView, ViewGroup parent);

    @Override
    default long getHeaderId(int position) {
        return a(position).hashCode();
    }

    @Override
    default View getHeaderView(int position, View convertView, ViewGroup parent) {
        return a(position, convertView, parent);
    }

}
