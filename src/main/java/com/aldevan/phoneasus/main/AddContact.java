/*
 * Screen for creating a new contact. onCreate binds the name and phone fields, the avatar and two
 * buttons, and prefills the phone when the launching intent carries a "NewContact" extra. Cancel,
 * avatar and done taps are handed to listener objects that each receive this activity. When a
 * picker started with request code 12 returns OK, onActivityResult stores the picked image's URI
 * as a string and shows the image in the avatar.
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
import com.dialers.phoneasus.R;

public class AddContact extends Activity {
    AddInfoContactView nameField;
    AddInfoContactView phoneField;
    private Button cancelButton;
    private Button doneButton;
    private ImageView avatarImage;

    /**
     * Null until onActivityResult records a picked image; it then holds that image's URI string.
     */
    String contactImageUri = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 12 is handled; any other code is ignored, even with RESULT_OK.
            if (requestCode == 12) {
                Uri selectedImageUri = data.getData();
                contactImageUri = selectedImageUri.toString();

                avatarImage.setImageURI(selectedImageUri);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_contact_layout);

        cancelButton = (Button) this.findViewById(R.id.add_contact_cancel);
        doneButton = (Button) this.findViewById(R.id.add_contact_done);
        avatarImage = (ImageView) this.findViewById(R.id.add_contact_image);
        nameField = (AddInfoContactView) this.findViewById(R.id.add_contact_name);
        phoneField = (AddInfoContactView) this.findViewById(R.id.add_contact_phone);

        Intent intent = this.getIntent();
        String phone = intent.getStringExtra("NewContact");
        nameField.setValue("Name");
        phoneField.setValue("Phone");
        // Switches the phone field's editable view to the phone-number input type.
        phoneField.getValue().setInputType(InputType.TYPE_CLASS_PHONE);

        // Without the extra the phone field keeps only its "Phone" setup; with it, the passed
        // number is shown as text the user can still edit.
        if (phone != null) {
            phoneField.setValueText(phone);
        }

        cancelButton.setOnClickListener(new AddContactCancelListener(this));
        avatarImage.setOnClickListener(new AddContactImageClick(this));
        doneButton.setOnClickListener(new AddContactSaveClick(this));
    }
}
