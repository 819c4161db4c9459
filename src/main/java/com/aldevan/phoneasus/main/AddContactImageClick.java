package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker for the new contact's picture; AddContact takes its result with request
 * code 12.
 */
class AddContactImageClick implements View.OnClickListener {

    final AddContact contact;

    AddContactImageClick(AddContact contact) {
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        // ACTION_PICK on the external image store returns the chosen image's content uri in the
        // activity result.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        contact.startActivityForResult(intent, 12);
    }

}
