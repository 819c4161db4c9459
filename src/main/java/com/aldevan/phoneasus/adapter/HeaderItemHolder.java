/*
 * Holds a header row's layout and its text view. The private constructor leaves the static
 * factory, which finds the text view by id, as the only way to build one.
 */
package com.aldevan.phoneasus.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

class HeaderItemHolder {

  public final RelativeLayout layout;
  public final TextView headerView;

  private HeaderItemHolder(RelativeLayout layout, TextView headerView) {
    this.layout = layout;
    this.headerView = headerView;
  }

  public static HeaderItemHolder from(RelativeLayout layout) {
    TextView headerView = (TextView) layout.findViewById(R.id.contact_item_text_header);
    return new HeaderItemHolder(layout, headerView);
  }

}
