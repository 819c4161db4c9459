/*
 * Saves a new contact entered on the AddContact screen when its save button is clicked. It builds
 * a Contact from the name and phone fields and the chosen image, and shows a message if either
 * text is empty. Otherwise it stores the contact through CallUtils and closes the screen with
 * RESULT_OK.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.CallUtils;
import com.aldevan.phoneasus.util.MessageUtil;

/**
 * Handle AddContact save button clicks This class save the new contact the user
 * entered.
 */
class AddContactSaveClick implements View.OnClickListener {
	final AddContact contact;

	AddContactSaveClick(AddContact contact) {
		this.contact = contact;
	}

	@Override
	public void onClick(View v) {
		// If either field returns null, the click does nothing and shows no message.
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
				{
					// The result is set before finish so the caller receives RESULT_OK together
					// with its original intent.
					CallUtils.addContact(contact, newContact);
					contact.setResult(Activity.RESULT_OK, contact.getIntent());
					contact.finish();
				}
			}
		}
	}
}
