/*
 * Checks MainActivity's four-page pager and tab buttons, the rating prompt shown on back, and the
 * pages it reloads in onActivityResult. Each test starts from PhoneHost's empty phone. Tab icons
 * are compared by the drawable resource each button was created from, using assertIcons. The
 * prompt is always the latest dialog, clicked through clickPrompt.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactGroup;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import host.PhoneHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its pages and tabs, the rating prompt on back and the results it reloads pages for.
 */
public class MainScreenTest extends PhoneHost {

    @Test
    public void startsWithFourPagesPhoneFirstAndListensWhileVisible() {
        // The activity is built directly so the test can drive pause and stop. It is registered on
        // the EventBus after setup and unregistered once stopped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(EventBus.getDefault().isRegistered(activity));
        controller.pause().stop();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void tabButtonsAndSwipesShowTheirPageAndHighlightOnlyItsIcon() {
        MainActivity activity = startMain();
        activity.contactsButton.performClick();
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Only the selected page's icon uses its _show drawable, and the others keep the plain
        // one.
        assertIcons(activity, R.drawable.telephone, R.drawable.favorite, R.drawable.contact_show, R.drawable.group);
        // A swipe, done here through setCurrentItem, updates the icons just as the buttons do.
        activity.viewPager.setCurrentItem(3);
        idle();
        assertIcons(activity, R.drawable.telephone, R.drawable.favorite, R.drawable.contact, R.drawable.group_show);
        activity.favoritesButton.performClick();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertIcons(activity, R.drawable.telephone, R.drawable.favorite_show, R.drawable.contact, R.drawable.group);
    }

    @Test
    public void backAsksForARatingUntilConfirmed() {
        MainActivity activity = startMain();
        activity.onBackPressed();
        // Cancelling the prompt lets the activity finish.
        clickPrompt(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(activity.isFinishing());

        activity = startMain();
        activity.onBackPressed();
        // Confirming opens the market link for this package, dismisses the prompt, records check=1
        // in the launchMarket preferences and keeps the activity open. The next back then finishes
        // without asking again.
        clickPrompt(cn.pedant.SweetAlert.R.id.confirm_button);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), market.getData());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, activity.getSharedPreferences("launchMarket", Context.MODE_PRIVATE).getInt("check", 0));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStorePageOpensOnTheWebWhenNoAppTakesTheMarketLink() {
        MainActivity activity = startMain();
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // store link is given a resolver, so openMarket must fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.openMarket();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void resultsReloadTheirPages() {
        MainActivity activity = startMain();
        View favoritesEmpty = activity.findViewById(R.id.favorite_null);
        View groupsEmpty = activity.findViewById(R.id.group_null);
        Contact contact = new Contact();
        contact.setName("Ann");
        contact.setNumber("555");
        PreferenceStore.addFavorite(activity, contact);
        PreferenceStore.addGroup(activity, new ContactGroup("Work", 0, new ArrayList<Contact>()));
        addContact("Bob", "777");

        // A cancelled result leaves favorites empty. Only request code 10 with RESULT_OK reloads
        // favorites, and it leaves the groups page still empty.
        activity.onActivityResult(10, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, favoritesEmpty.getVisibility());
        activity.onActivityResult(10, Activity.RESULT_OK, null);
        assertEquals(View.INVISIBLE, favoritesEmpty.getVisibility());
        assertEquals(View.VISIBLE, groupsEmpty.getVisibility());
        // Request code 2354 reloads the groups page.
        activity.onActivityResult(2354, Activity.RESULT_OK, null);
        assertEquals(View.INVISIBLE, groupsEmpty.getVisibility());

        StickyListHeadersListView contacts = (StickyListHeadersListView) activity.findViewById(R.id.contact_list);
        assertEquals(0, contacts.getCount());
        // The contact added after start appears only after the result with request code 14.
        activity.onActivityResult(14, Activity.RESULT_OK, null);
        assertEquals(1, contacts.getCount());
    }

    @Test
    public void theGroupsDetailResultReloadsGroupsAndFavorites() {
        MainActivity activity = startMain();
        Contact contact = new Contact();
        contact.setName("Ann");
        PreferenceStore.addFavorite(activity, contact);
        PreferenceStore.addGroup(activity, new ContactGroup("Work", 0, new ArrayList<Contact>()));
        // This one request code reloads both groups and favorites.
        activity.onActivityResult(3563, Activity.RESULT_OK, null);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.favorite_null).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.group_null).getVisibility());
    }

    /**
     * Asserts that the newest dialog is showing, clicks the given button in it, then idles so the
     * click's effects run.
     */
    private static void clickPrompt(int button) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(button).performClick();
        idle();
    }

    /**
     * Buttons are in pager order, so icons[i] is checked against the button for page i. Passing
     * fewer icons checks only the first buttons.
     */
    private static void assertIcons(MainActivity activity, int... icons) {
        ImageButton[] buttons = {activity.telephoneButton, activity.favoritesButton, activity.contactsButton,
                activity.groupsButton};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], shadowOf(buttons[i].getDrawable()).getCreatedFromResId());
        }
    }

}
