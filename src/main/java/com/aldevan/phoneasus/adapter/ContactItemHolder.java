/*
 * Keeps the name text and image views of one contact row so callers can reach them without
 * repeated lookups; the static factory finds both children by id inside the given row layout.
 */
package com.aldevan.phoneasus.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

class ContactItemHolder {

  public final RelativeLayout layout;
  public final TextView nameView;
  public final ImageView imageView;

  public ContactItemHolder(RelativeLayout layout, TextView nameView, ImageView imageView) {
    this.layout = layout;
    this.nameView = nameView;
    this.imageView = imageView;
  }

  public static ContactItemHolder from(RelativeLayout layout) {
    // findViewById returns null when the row layout lacks the id, and that null is stored in the
    // field.
    TextView textView = (TextView) layout.findViewById(R.id.contact_item_name);
    ImageView imageView = (ImageView) layout.findViewById(R.id.contact_item_image);
    return new ContactItemHolder(layout, textView, imageView);
  }

}
