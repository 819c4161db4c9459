/*
 * Saves edits made on the EditContact screen. It builds a Contact from the name and phone fields
 * and shows a message if either is empty. Otherwise it updates the stored contact through
 * ContactUpdater, and updates the photo too when an image was chosen. On success the new Contact
 * goes back under ResultContact with RESULT_OK. On failure RESULT_CANCELED is returned, and in
 * both cases the screen closes.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.AvatarLoader;
import com.aldevan.phoneasus.util.ContactUpdater;
import com.aldevan.phoneasus.util.MessageUtil;

/**
 * Handle editContact save button clicks This class save all changes made by the
 * user
 */
class EditContactSaveClick implements View.OnClickListener {
	final EditContact contact;

	EditContactSaveClick(EditContact _contact) {
		contact = _contact;
	}

	@Override
	public void onClick(View v) {
		// A null field value makes the click do nothing, without a message.
		if (contact.nameField.getValueFromEdittext() != null
				&& contact.phoneField.getValueFromEdittext() != null) {
			Contact newContact = new Contact();
			newContact
					.setNumber(contact.phoneField.getValueFromEdittext());
			newContact
					.setName(contact.nameField.getValueFromEdittext());
			if (contact.contactImageUri != null) {
				newContact
						.setPhotoUri(contact.contactImageUri);
			}
			if (contact.nameField.getValueFromEdittext()
					.equalsIgnoreCase("")) {
				MessageUtil.showMessage(contact,
								"Can't add this name");
			} else if (contact.phoneField.getValueFromEdittext()
					.equalsIgnoreCase("")) {
				MessageUtil.showMessage(contact,
								"Can't add this phone number");
			} else {
				boolean updateResultState = ContactUpdater
						.updateContact(contact, newContact);
				// The photo update runs whether or not the contact update succeeded, and its
				// outcome does not change the result code.
				if (contact.contactImageUri != null) {
					ContactUpdater.updatePhoto(
							contact,
							AvatarLoader.loadAvatar(contact, Uri
									.parse(contact.contactImageUri), null),
							newContact.getId());
				}
				if (updateResultState) {
					final Intent result = contact.getIntent();
					result.putExtra("ResultContact", newContact);
					MessageUtil.showMessage(contact,
									"Update contact suscessfull");
					contact.setResult(Activity.RESULT_OK, result);
				} else {
					MessageUtil.showMessage(contact,
									"Update contact failed");
					contact.setResult(Activity.RESULT_CANCELED,
							contact.getIntent());
				}
				contact.finish();
			}
		}
	}
}
