/*
 * Hosts the four main tabs in a ViewPager backed by MainPagerAdapter, with one ImageButton per
 * tab. Page changes swap the button icons so only the current tab's "_show" icon is lit. Results
 * from child screens and CallLogEvent posts from the EventBus go straight to the fragment at a
 * fixed adapter index: 0 phone, 1 favorites, 2 contacts, 3 groups. Each of these triggers that
 * fragment's reload. Back opens a rating dialog while the stored "check" value is 0, and otherwise
 * simply finishes.
 */
package com.aldevan.phoneasus.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aldevan.phoneasus.adapter.MainPagerAdapter;
import com.aldevan.phoneasus.fragment.ContactFragment;
import com.aldevan.phoneasus.fragment.FavoriteFragment;
import com.aldevan.phoneasus.fragment.GroupFragment;
import com.aldevan.phoneasus.fragment.TelephoneFragment;
import com.aldevan.phoneasus.model.CallLogEvent;
import com.dialers.phoneasus.R;
import com.phonedialer.asuszenui.AppSetup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    ImageButton telephoneButton;

    ImageButton favoritesButton;

    ImageButton contactsButton;

    ImageButton groupsButton;

    ViewPager viewPager;

    /**
     * Its fragments list is indexed by page. The casts in onActivityResult and onCallLogEvent need
     * the telephone, favorite, contact and group fragments at 0 to 3.
     */
    private MainPagerAdapter pagerAdapter;

    /**
     * First tries the store app's market: link. If no app handles it, falls back to the web page,
     * and if that also fails, shows a short toast.
     */
    public void openMarket() {

        Uri uri = Uri.parse("market://details?id=" + getPackageName());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {

            startActivity(intent);

        } catch (ActivityNotFoundException ex) {

            try {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + getPackageName())));

            } catch (Exception e1) {

                Toast.makeText(this, "unable to find market app", Toast.LENGTH_SHORT).show();

            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // This activity is registered only between onStart and onStop, so call log events posted
        // while it is stopped are not delivered here.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, mirroring the registration after super.onStart.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    /**
     * A call has ended, so the phone tab reloads its call history.
     */
    @Subscribe
    public void onCallLogEvent(CallLogEvent event) {

        ((TelephoneFragment) pagerAdapter.fragments.get(0)).loadCallHistory();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // Only RESULT_OK reaches here. Codes 10 and 110 reload favorites, 14 reloads contacts,
            // 2354 and 7843 reload groups, and 3563 reloads groups and then favorites; any other
            // code does nothing.
            if (requestCode == 10 || requestCode == 110) {

                ((FavoriteFragment) this.pagerAdapter.fragments.get(1)).loadFavorites();

            } else if (requestCode == 14) {

                ((ContactFragment) pagerAdapter.fragments.get(2)).loadContacts();

            } else if (requestCode == 2354 || requestCode == 7843) {

                ((GroupFragment) pagerAdapter.fragments.get(3)).loadGroups();

            } else if (requestCode == 3563) {

                ((GroupFragment) pagerAdapter.fragments.get(3)).loadGroups();

                ((FavoriteFragment) pagerAdapter.fragments.get(1)).loadFavorites();

            }

        }

    }

    @Override
    public void onBackPressed() {

        // The editor writes to the "launchMarket" store and is handed only to the confirm
        // listener.
        SharedPreferences preferences = getSharedPreferences("launchMarket", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        // A missing "check" value reads as 0, so the dialog keeps appearing until something stores
        // a non-zero value.
        if (getSharedPreferences("launchMarket", Context.MODE_PRIVATE).getInt("check", 0) == 0) {

            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);

            pDialog.setTitleText("Please!");

            pDialog.setContentText("Rate our app 5 stars! Thank you much!");

            pDialog.setCustomImage(R.drawable.ic_star);

            pDialog.setCancelText("Later");

            pDialog.setConfirmText("Yes");

            pDialog.showCancelButton(true);

            pDialog.setCancelClickListener(new MainRateDialogLaterClick(this, pDialog));

            // In this branch back does not finish the activity; what happens next is left to the
            // two dialog listeners.
            pDialog.setConfirmClickListener(new MainRateDialogConfirmClick(this, editor, pDialog)).show();

        } else {

            // Once "check" is non-zero, back closes the activity without a prompt.
            finish();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        AppSetup.init(this, "dialerasusv2", "android");

        telephoneButton = (ImageButton) findViewById(R.id.main_telephone);

        favoritesButton = (ImageButton) findViewById(R.id.main_favorites);

        contactsButton = (ImageButton) findViewById(R.id.main_contacts);

        groupsButton = (ImageButton) findViewById(R.id.main_Groups);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // With this activity as page listener, onPageSelected keeps the icons in step with swipes
        // as well as button taps.
        viewPager.setOnPageChangeListener(this);

        // With four pages, this limit keeps every page's view alive, so switching tabs never
        // rebuilds one.
        viewPager.setOffscreenPageLimit(4);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        telephoneButton.setOnClickListener(new MainPhoneTabClick(this));

        favoritesButton.setOnClickListener(new MainFavoriteTabClick(this));

        contactsButton.setOnClickListener(new MainContactTabClick(this));

        groupsButton.setOnClickListener(new MainGroupTabClick(this));

    }

    /**
     * Scroll progress is not used; only page selection changes the icons.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Exactly one button shows its "_show" icon; a position outside 0 to 3 changes nothing.
        if (position == 0) {

            telephoneButton.setImageResource(R.drawable.telephone_show);

            favoritesButton.setImageResource(R.drawable.favorite);

            contactsButton.setImageResource(R.drawable.contact);

            groupsButton.setImageResource(R.drawable.group);

        } else if (position == 1) {

            telephoneButton.setImageResource(R.drawable.telephone);

            favoritesButton.setImageResource(R.drawable.favorite_show);

            contactsButton.setImageResource(R.drawable.contact);

            groupsButton.setImageResource(R.drawable.group);
        } else if (position == 2) {

            telephoneButton.setImageResource(R.drawable.telephone);

            favoritesButton.setImageResource(R.drawable.favorite);

            contactsButton.setImageResource(R.drawable.contact_show);

            groupsButton.setImageResource(R.drawable.group);

        } else if (position == 3) {

            telephoneButton.setImageResource(R.drawable.telephone);

            favoritesButton.setImageResource(R.drawable.favorite);

            contactsButton.setImageResource(R.drawable.contact);

            groupsButton.setImageResource(R.drawable.group_show);

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
