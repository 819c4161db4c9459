/*
 * Screen for editing an existing contact received as the serializable "edit_contact" extra.
 * onCreate fills the name and phone fields from that contact, switches the phone field to phone
 * input, and hands cancel, image and done taps to listener objects built with this activity. When
 * a picker started with request code 16 returns OK, onActivityResult keeps the picked image's URI
 * string and shows the image.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.ImageView;

import com.aldevan.phoneasus.customview.AddInfoContactView;
import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

public class EditContact extends Activity {
    AddInfoContactView nameField;
    AddInfoContactView phoneField;
    private Button cancelButton;
    private Button doneButton;
    private ImageView imageView;

    Contact contact;

    /**
     * Null until onActivityResult records a picked image; it is not filled from the edited
     * contact.
     */
    String contactImageUri;

    private void bindViews() {
        cancelButton = (Button) this.findViewById(R.id.edit_contact_cancel);
        doneButton = (Button) this.findViewById(R.id.edit_contact_done);
        imageView = (ImageView) this.findViewById(R.id.edit_contact_image);
        nameField = (AddInfoContactView) this.findViewById(R.id.edit_contact_name);
        phoneField = (AddInfoContactView) this.findViewById(R.id.edit_contact_phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 16 is handled here; other codes are ignored even when OK.
            if (requestCode == 16) {
                Uri selectedImageUri = data.getData();
                contactImageUri = selectedImageUri.toString();

                imageView.setImageURI(selectedImageUri);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_contact_layout);

        bindViews();

        // The extra must be present: a missing one leaves contact null, and contact.getName below
        // throws NullPointerException.
        contact = (Contact) getIntent().getSerializableExtra("edit_contact");

        cancelButton.setOnClickListener(new EditContactCancelListener(this));
        nameField.setValue("Name");
        phoneField.setValue("Phone");
        nameField.setValueText(contact.getName());
        phoneField.setValueText(contact.getNumber());
        // The input type is set after the number text is placed, so it affects later typing.
        phoneField.getValue().setInputType(InputType.TYPE_CLASS_PHONE);

        imageView.setOnClickListener(new EditContactImageClick(this));
        doneButton.setOnClickListener(new EditContactSaveClick(this));
    }
}
