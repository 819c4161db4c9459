/*
 * Feeds the main contact list with rows of name and photo, grouped under sticky headers keyed by
 * the uppercased, accent-stripped first letter of each name. Fast-scroll sections are indexed by
 * the character code of that same letter. Header id, header text and section lookups all derive
 * from that letter, so they stay consistent with one another. Rows are reused through holders in
 * the view tag. Each bind attaches fresh listeners: tapping the name opens the contact's details
 * for a result, and the photo gets a DialogClickListener built from the same contact.
 */
package com.aldevan.phoneasus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactSection;
import com.aldevan.phoneasus.util.AccentStripper;
import com.dialers.phoneasus.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ContactAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter   {

	  /**
	   * Package-visible so the click listeners can start activities from it. It also supplies the
	   * inflater and the lifecycle Glide ties its loads to.
	   */
	  Activity activity;
	  /**
	   * Every name must be non-null and non-empty, since headers, header ids and sections all read
	   * its first character.
	   */
	  private ArrayList<Contact> items;
	  private LayoutInflater inflater;

	  private List<ContactSection> sections = null;
	  public ContactAdapter(Activity activity, ArrayList<Contact> items)   {
	    this.activity = activity;
	    this.items = items;
	    
	    this.inflater = LayoutInflater.from(activity);    
	  }

	// header key: first letter of the contact name, as the header shows it
	public String getHeaderKey(int position) {	
		 return AccentStripper.stripAccentString(items.get(position).getName().toUpperCase().charAt(0));
	}

	// items with the same header key share one header
	@Override
	public long getHeaderId(int position) {
		// A one-letter key hashes to its character code, so "B" gives 66, the same number
		// getSectionForPosition returns for that row.
		return getHeaderKey(position).hashCode();
	}

	@Override
	public View getHeaderView(int position, View headerView, ViewGroup parent) {
		HeaderItemHolder headerHolder;
		if (headerView == null)  {
			headerView = inflater.inflate(R.layout.contact_item_header_layout, parent, false); 
			headerHolder = HeaderItemHolder.from((RelativeLayout)headerView);
			headerView.setTag(headerHolder);
		} else  {
			headerHolder = (HeaderItemHolder)headerView.getTag();
		}
		
		Contact contact = getContact(position);
		// Shown text is uppercased and accent-stripped, as the grouping key is.
		String headerText = AccentStripper.stripAccentString(contact.getName().toUpperCase().charAt(0));
		headerHolder.headerView.setText(headerText);
		
		return headerHolder.layout;
	}

	public void setItems(ArrayList<Contact> items)  {
	    this.items = items;
	    notifyDataSetChanged();
	  }

	  public Contact getContact(int position) {
	    return items.get(position);
	  }

	  @Override
	  public int getCount() {
	    return items.size();
	  }

	  @Override
	  public Object getItem(int position) {
	    return getContact(position);
	  }

	  @Override
	  public long getItemId(int position) {
	    return position;
	  }

	  /**
	   * The section is compared as a character code against the header letter, giving the
	   * first matching index or -1 if none; scans linearly.
	   */
	  @Override
	  public int getPositionForSection(int section) {
	      // Example: for names Apple, Berry and Bean with section 66 ('B'), index 0 fails and
	      // index 1 matches, so 1 is returned.
	      for (int i = 0; i < getCount() ; i++)  {
	          String item = items.get(i).getName();
	          // The letter is derived just as in getHeaderKey, so the row found here sits under
	          // the header for this section.
	          if (AccentStripper.stripAccentString(item.toUpperCase().charAt(0)).charAt(0) == section)  {
	        	  return i;
	          }
	      }
	      return -1;
	  }

	 

	  @Override
	  public int getSectionForPosition(int position) {
	    // The section is the character code of the position's header letter, as getPositionForSection takes it.
	    return getHeaderKey(position).charAt(0);
	  }

	  @Override
	  public Object[] getSections() {
	    return null;
	  }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactItemHolder contactHolder;
		
		if (convertView == null)  {
			convertView = inflater.inflate(R.layout.contact_item_layout, parent, false);
			contactHolder = ContactItemHolder.from((RelativeLayout)convertView);
			convertView.setTag(contactHolder);
		} else  {
			contactHolder = (ContactItemHolder)convertView.getTag();
		}
		

		Contact contact = getContact(position);	
		
		contactHolder.nameView.setText(contact.getName());
		Glide.with(activity)
			.load(contact.getPhotoUri())
			.asBitmap()
			.error(R.drawable.avatar_default)
			.placeholder(R.drawable.avatar_default)
			.into(contactHolder.imageView);

		// Listeners are recreated on every bind, so a recycled row opens the contact it now shows.
		contactHolder.nameView.setOnClickListener(new ContactClickListener(this, contact));
		contactHolder.imageView.setOnClickListener(new DialogClickListener(this, contact));
		return contactHolder.layout;
	}

}
