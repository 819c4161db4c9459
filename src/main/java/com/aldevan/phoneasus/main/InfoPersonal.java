/*
 * Shows one contact's profile: a random cover picture, the name, the avatar, phone actions and a
 * favorite toggle. onCreate reads the Contact passed under "info_contact", fills the views from
 * it, and sets isFavorite when a stored favorite has the same number. A RESULT_OK under request
 * code 101 reloads the contact by number and refills the same views. Back always returns RESULT_OK
 * with the launch intent. favoriteButton, contact and isFavorite are package-visible.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevan.phoneasus.customview.ActionInfoPersonalView;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.MessageUtil;
import com.dialers.phoneasus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InfoPersonal extends Activity {

    private ImageView coverImage;

    private ImageButton backButton;

    private TextView nameText;

    ImageButton favoriteButton;

    private ImageButton editButton;

    private CircleImageView avatarImage;

    private ActionInfoPersonalView actionView;

    Contact contact;

    /**
     * Set only in onCreate, to true when a stored favorite shares this contact's number.
     */
    boolean isFavorite = false;

    private void bindViews() {

        coverImage = (ImageView) findViewById(R.id.info_personal_cover);

        backButton = (ImageButton) findViewById(R.id.info_personal_backbtn);

        nameText = (TextView) findViewById(R.id.info_personal_name);

        favoriteButton = (ImageButton) findViewById(R.id.info_personal_favoritebtn);

        editButton = (ImageButton) findViewById(R.id.info_personal_editbtn);

        avatarImage = (CircleImageView) findViewById(R.id.info_personal_avatar);

        actionView = (ActionInfoPersonalView) findViewById(R.id.info_personal_action);

    }

    /**
     * Returns a whole number from min to max inclusive. Math.random() is below 1, so with min 1
     * and max 10 the product is below 10, the cast gives 0 to 9, and adding min gives 1 to 10.
     */
    public int randomInt(int min, int max) {

        int randomNum = (int) (Math.random() * ((max - min) + 1)) + min;

        return randomNum;

    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result under code 101 is handled; every other result is ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == 101) {

                Contact modContact = (Contact) data.getSerializableExtra("ResultContact");

                // The stored contact is found again by the returned number, so the screen shows
                // the saved data rather than the returned copy.
                contact = DataLoader.findContact(this, modContact.getNumber());

                // When no stored contact has that number, contact becomes null and the views keep
                // their previous content.
                if (contact != null) {

                    nameText.setText(contact.getName());

                    if (contact.getPhotoUri() != null) {

                        avatarImage.setImageURI(Uri.parse(contact.getPhotoUri()));

                    } else {

                        avatarImage.setImageResource(R.drawable.avatar_default);

                    }

                    actionView.setContactInfo(contact.getPhoneType(), contact.getNumber());

                    actionView.setNumber(contact.getNumber());

                } else {

                    MessageUtil.showMessage(this, "Failed");

                }

            }

        }

    }

    @Override

    public void onBackPressed() {

        // Every exit is reported as a success; MainActivity, for example, reloads favorites on
        // RESULT_OK for codes 10 and 110.
        setResult(RESULT_OK, getIntent());

        finish();

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_personal_layout);

        bindViews();

        contact = (Contact) getIntent().getSerializableExtra("info_contact");

        // Looks up a drawable named cover1 to cover10 by name; getIdentifier returns 0 when no
        // such resource exists.
        int coverID = getResources().getIdentifier("drawable/cover" + randomInt(1, 10), null, this.getPackageName());

        Drawable drawable = getResources().getDrawable(coverID);

        coverImage.setImageDrawable(drawable);

        backButton.setOnClickListener(new InfoPersonalCloseClick(this));

        nameText.setText(contact.getName());

        // A contact with no photo URI gets the default avatar.
        if (contact.getPhotoUri() != null) {

            avatarImage.setImageURI(Uri.parse(contact.getPhotoUri()));

        } else {

            avatarImage.setImageResource(R.drawable.avatar_default);

        }

        actionView.setContactInfo(contact.getPhoneType(), contact.getNumber());

        actionView.setNumber(contact.getNumber());

        editButton.setOnClickListener(new InfoPersonalEditClick(this));

        ArrayList<Contact> favoriteContacts = DataLoader.getFavorites(this);

        // A null favorites list counts as "not a favorite".
        if (favoriteContacts != null) {

            for (Contact c : favoriteContacts) {

                // Matching is by number only, and the loop stops at the first match.
                if (c.getNumber().equals(contact.getNumber())) {

                    isFavorite = true;

                    break;

                }

            }

        }

        // The button icon shows the state found above.
        if (isFavorite) {

            favoriteButton.setImageResource(R.drawable.favorite_info_clicked);


        } else {

            favoriteButton.setImageResource(R.drawable.favorite_info);

        }


        favoriteButton.setOnClickListener(new InfoPersonalFavoriteToggleClick(this));

    }

}
