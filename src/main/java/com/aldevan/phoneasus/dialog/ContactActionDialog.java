/*
 * Shows a dialog for one contact, without a title bar. It shows the contact's photo, a randomly
 * chosen cover image, the name, the number and the phone type, plus controls to message, call,
 * view the profile or edit. The constructor stores the activity and contact in package-private
 * fields, and the four click listeners in this package read them when tapped. Each of those
 * listeners dismisses the dialog. All view lookup and binding happens in onCreate, so the view
 * fields stay null until the dialog is first shown.
 */
package com.aldevan.phoneasus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dialers.phoneasus.R;
import com.aldevan.phoneasus.model.Contact;

public class ContactActionDialog extends Dialog {

    /**
     * Package-private so the click listeners can reach the host activity and the contact being
     * shown.
     */
    Activity activity;
    Contact contact;

    private ImageView avatar;
    private ImageView cover;
    private TextView nameText;
    private TextView numberText;
    private ImageButton editButton;
    private TextView number2Text;
    private TextView phoneTypeText;
    private ImageButton messageButton;
    private RelativeLayout callLayout;
    private RelativeLayout profileLayout;

    /**
     * Must run after setContentView, since findViewById searches the dialog's inflated layout.
     */
    private void bindViews() {
        avatar = findViewById(R.id.dialog_contact_avatar);
        cover = findViewById(R.id.dialog_contact_cover);
        nameText = findViewById(R.id.dialog_contact_name);
        numberText = findViewById(R.id.dialog_contact_number);
        editButton = findViewById(R.id.dialog_contact_edit);
        number2Text = findViewById(R.id.dialog_contact_number2);
        phoneTypeText = findViewById(R.id.dialog_contact_phonetype);
        messageButton = findViewById(R.id.dialog_contact_message);
        callLayout = findViewById(R.id.dialog_contact_call);
        profileLayout = findViewById(R.id.dialog_contact_viewprofiles);
    }

    /**
     * Returns a value from start to end inclusive. With 1 and 10, Math.random() is in [0,1), so
     * the product lies in [0,10), truncation gives 0..9, and adding 1 yields 1..10.
     */
    public int randomInt(int start, int end) {
        int result = start + (int) (Math.random() * ((end - start) + 1));
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass only cancels a cancelable dialog, so this call closes the dialog in
        // either case.
        this.dismiss();
    }

    public ContactActionDialog(Activity activity, Contact contact) {
        super(activity);
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_contact_action_layout);

        bindViews();

        // Glide loads the photo asynchronously; the default avatar shows while loading and if the
        // load fails.
        Glide.with(activity)
                .load(contact.getPhotoUri())
                .error(R.drawable.avatar_default)
                .placeholder(R.drawable.avatar_default)
                .into(avatar);

        // pick one of the cover1..cover10 drawables at random
        final int randomCover = randomInt(1, 10);
        // Resolves the name cover1..cover10 to a drawable id at runtime, so all ten drawables must
        // exist in the app package. A missing one yields id 0, and getDrawable then throws.
        int coverID = activity.getResources().getIdentifier("drawable/cover" + randomCover, null, activity.getPackageName());
        Drawable resCover = activity.getResources().getDrawable(coverID);
        cover.setImageDrawable(resCover);

        nameText.setText(contact.getName());
        // Both number views show the same single number.
        numberText.setText(contact.getNumber());
        number2Text.setText(contact.getNumber());
        // A contact without a phone type is labelled Mobile.
        if (contact.getPhoneType() == null) {
            phoneTypeText.setText("Mobile");
        } else {
            phoneTypeText.setText(contact.getPhoneType());
        }

        messageButton.setOnClickListener(new MessageClickListener(this));

        callLayout.setOnClickListener(new CallClickListener(this));

        profileLayout.setOnClickListener(new ProfileClickListener(this));

        editButton.setOnClickListener(new EditClickListener(this));

    }
}
