/*
 * Refilters the contact list on every edit of the search box. While text is present, the search
 * icon gives way to the delete button. Only afterTextChanged does any work.
 */
package com.aldevan.phoneasus.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

class SearchTextWatcher implements TextWatcher {

    final ContactFragment fragment;

    SearchTextWatcher(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps keyword in step with the field, since ClearSearchClickListener edits from keyword.
        fragment.keyword = fragment.searchEdit.getText().toString();
        // Cleared first so each edit builds its matches anew instead of adding to the previous
        // ones.
        fragment.filteredContacts.clear();

        if (s.toString().length() > 0) {
            fragment.searchEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            fragment.deleteButton.setVisibility(View.VISIBLE);
        } else {
            fragment.searchEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_edittext, 0, 0, 0);
            fragment.deleteButton.setVisibility(View.INVISIBLE);
        }

        // Empty text restores the full list.
        if (fragment.keyword.equals("")) {
            fragment.adapter.setItems(fragment.contacts);
        } else {
            for (Contact contact : fragment.contacts) {
                // Case-insensitive substring match on name or number. For example, "jo" matches
                // "John" and "Marjo", and "55" matches any number containing 55.
                if (contact.getName().toLowerCase().contains(fragment.keyword.toLowerCase())
                        || contact.getNumber().toLowerCase().contains(fragment.keyword.toLowerCase())) {
                    fragment.filteredContacts.add(contact);
                }
            }

            // Matches keep their order from contacts.
            fragment.adapter.setItems(fragment.filteredContacts);
        }
    }

}
