/*
 * Robolectric tests drive MainActivity's phone tab by clicking its views and then check the field
 * text, the adapter rows, the started intents and the dialogs. Each test first seeds the call log
 * with addCall, using times relative to MARCH_5. It then starts MainActivity and calls idle()
 * after any change that posts work, before asserting. The helpers near the top type on the keypad,
 * open the history list, and read text or drawable ids from freshly built adapter rows. The last
 * test registers an EventBus subscriber and moves the shadow TelephonyManager from ringing to idle
 * to trigger a history reload.
 */
package com.aldevan.phoneasus.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.aldevan.phoneasus.customview.AddInfoContactView;
import com.aldevan.phoneasus.main.AddContact;
import com.aldevan.phoneasus.main.CallLogDetail;
import com.aldevan.phoneasus.main.InfoPersonal;
import com.aldevan.phoneasus.main.MainActivity;
import com.aldevan.phoneasus.model.CallLogEvent;
import com.dialers.phoneasus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone tab jobs run from MainActivity: keypad, dialing, call history, call log detail and call-end reload. */
public class PhoneTabTest extends host.PhoneHost {

    /**
     * The fixed local time behind the expected strings: March 5 2024 was a Tuesday, so rows show
     * "5/3, Tuesday" (day/month) and "9:07" with an unpadded hour.
     */
    private static final long MARCH_5 = time(2024, Calendar.MARCH, 5, 9, 7);

    /**
     * Calendar months are zero-based, so callers pass Calendar constants rather than the plain
     * number 3.
     */
    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the seconds and milliseconds that getInstance() fills in from the current
        // time, so every timestamp lands exactly on the minute.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Clicks each view id in turn and returns the number field's text afterwards. Any clickable id
     * works here, not only digit keys, and with no ids it just reads the field.
     */
    private static String press(MainActivity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        return ((EditText) activity.findViewById(R.id.put_number)).getText().toString();
    }

    /**
     * A single click on the keypad toggle shows the history list (see
     * keypadButtonSwapsKeypadAndHistoryAndDisablesCall). Calling this twice on one activity would
     * flip back to the keypad.
     */
    private static ListView history(MainActivity activity) {
        activity.findViewById(R.id.control_keypad_btn).performClick();
        return (ListView) activity.findViewById(R.id.historycall_listview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared against R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row on every call, detached from the
        // list. Clicks on its child views still reach the listeners that the adapter attached.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void keysInsertAtCursorAndDeleteRemovesBeforeIt() {
        MainActivity activity = startMain();
        assertEquals("123456789*0#", press(activity, R.id.one_button, R.id.two_button, R.id.three_button,
                R.id.four_button, R.id.five_button, R.id.six_button, R.id.sevent_button, R.id.eight_button,
                R.id.nine_button, R.id.star_button, R.id.zero_button, R.id.sharp_button));
        EditText field = (EditText) activity.findViewById(R.id.put_number);
        // The cursor sits after "1", so the next key is inserted at index 1 ("1" + "5" + rest),
        // not at the end, and the cursor moves to 2.
        field.setSelection(1);
        assertEquals("1523456789*0#", press(activity, R.id.five_button));
        assertEquals(2, field.getSelectionStart());
        // Delete removes the character before the cursor (the inserted 5) and moves the cursor
        // back to 1.
        assertEquals("123456789*0#", press(activity, R.id.delete_phone));
        assertEquals(1, field.getSelectionStart());
        field.setSelection(0);
        // With the cursor at 0 there is nothing before it, so the text stays the same.
        assertEquals("123456789*0#", press(activity, R.id.delete_phone));
        // performLongClick returns true only when a listener consumed it; here the long press
        // clears the whole field.
        assertTrue(activity.findViewById(R.id.delete_phone).performLongClick());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void callButtonDialsTypedNumberAndNothingWhenEmpty() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.control_call_btn).performClick();
        // With an empty field, pressing call starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        press(activity, R.id.zero_button, R.id.nine_button, R.id.one_button, R.id.control_call_btn);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is passed as typed, leading zero included.
        assertEquals("tel:091", call.getData().toString());
    }

    @Test
    public void addContactButtonShowsWithNumberAndOpensAddContact() {
        MainActivity activity = startMain();
        View add = activity.findViewById(R.id.add_phone);
        // The add button is shown only while the field holds text and hides again once it is
        // emptied.
        assertEquals(View.INVISIBLE, add.getVisibility());
        press(activity, R.id.four_button);
        assertEquals(View.VISIBLE, add.getVisibility());
        press(activity, R.id.delete_phone);
        assertEquals(View.INVISIBLE, add.getVisibility());
        // Pressing add hands the number to AddContact and clears the field, which hides the button
        // again.
        assertEquals("", press(activity, R.id.four_button, R.id.two_button, R.id.add_phone));
        assertEquals(View.INVISIBLE, add.getVisibility());
        AddContact screen = open(activity, AddContact.class);
        AddInfoContactView phone = (AddInfoContactView) screen.findViewById(R.id.add_contact_phone);
        assertEquals("42", phone.getValue().getText().toString());
    }

    @Test
    public void keypadButtonSwapsKeypadAndHistoryAndDisablesCall() {
        MainActivity activity = startMain();
        View keypad = activity.findViewById(R.id.telephone_keypad);
        View calls = activity.findViewById(R.id.telephone_callhistory);
        View callButton = activity.findViewById(R.id.control_call_btn);
        activity.findViewById(R.id.control_keypad_btn).performClick();
        assertEquals(View.VISIBLE, calls.getVisibility());
        assertEquals(View.INVISIBLE, keypad.getVisibility());
        // The call button is disabled while the history list is showing.
        assertFalse(callButton.isEnabled());
        activity.findViewById(R.id.control_keypad_btn).performClick();
        assertEquals(View.INVISIBLE, calls.getVisibility());
        assertEquals(View.VISIBLE, keypad.getVisibility());
        assertTrue(callButton.isEnabled());
    }

    @Test
    public void historyShowsOneRowPerNumberNewestFirstAndFilters() {
        addCall("111", "Ann", Calls.INCOMING_TYPE, MARCH_5 - 86400000L, 30);
        addCall("222", null, Calls.OUTGOING_TYPE, MARCH_5 - 3600000L, 10);
        // The three calls cover two numbers. Rows collapse to one per number, and the row carries
        // the newest call, so 111's missed call at MARCH_5 ranks above 222's call an hour earlier.
        addCall("111", "Ann", Calls.MISSED_TYPE, MARCH_5, 0);
        ListView list = history(startMain());
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Ann", text(first, R.id.history_item_name));
        assertEquals("111", text(first, R.id.history_item_number));
        assertEquals("5/3, Tuesday", text(first, R.id.history_item_time));
        assertEquals("9:07", text(first, R.id.history_item_hour));
        assertEquals(R.drawable.missed, icon(first, R.id.history_item_status));
        assertEquals("222", text(row(list, 1), R.id.history_item_number));
        assertEquals(R.drawable.outgoing, icon(row(list, 1), R.id.history_item_status));
        Spinner filter = (Spinner) ((View) list.getParent()).findViewById(R.id.select_filter_historycall);
        // counts[i] is the expected row count at spinner position i. Position 3 keeps only missed
        // rows, as endedCallReloadsHistoryKeepingFilter also relies on.
        int[] counts = {2, 0, 1, 1};
        // The loop runs downward because the spinner starts at 0, and setting the same position
        // again would not fire a selection change. Going 3 to 0 changes the position on every
        // step.
        for (int position = 3; position >= 0; position--) {
            filter.setSelection(position);
            idle();
            assertEquals(counts[position], list.getAdapter().getCount());
        }
    }

    @Test
    public void otherCallTypeShowsOnlyUnderAllWithIncomingIconAndMissedText() {
        // A rejected call has none of the three filtered types, so it appears only at position 0.
        // Its row shows the incoming icon, yet the detail screen labels it a missed call.
        addCall("888", null, Calls.REJECTED_TYPE, MARCH_5, 0);
        MainActivity activity = startMain();
        ListView list = history(activity);
        assertEquals(R.drawable.incoming, icon(row(list, 0), R.id.history_item_status));
        row(list, 0).findViewById(R.id.history_item_detail).performClick();
        ListView calls = (ListView) open(activity, CallLogDetail.class).findViewById(R.id.calllog_detail_listhistory);
        assertEquals("Missed Call", text(row(calls, 0), R.id.calllog_detail_item_typecall));
        Spinner filter = (Spinner) ((View) list.getParent()).findViewById(R.id.select_filter_historycall);
        for (int position = 1; position <= 3; position++) {
            filter.setSelection(position);
            idle();
            assertEquals(0, list.getAdapter().getCount());
        }
    }

    @Test
    public void emptyCallLogShowsNoRows() {
        assertEquals(0, history(startMain()).getAdapter().getCount());
    }

    @Test
    public void historyRowCallsOpensDialogAndDetail() {
        addCall("333", "Bob", Calls.INCOMING_TYPE, MARCH_5, 5);
        MainActivity activity = startMain();
        View row = row(history(activity), 0);
        row.findViewById(R.id.history_item_call).performClick();
        assertEquals("tel:333", shadowOf(activity).getNextStartedActivity().getData().toString());
        row.findViewById(R.id.history_item_image).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bob", ((TextView) dialog.findViewById(R.id.dialog_contact_name)).getText().toString());
        // "Mobile" is the phone type the dialog shows for the number seeded by addCall.
        assertEquals("Mobile", ((TextView) dialog.findViewById(R.id.dialog_contact_phonetype)).getText().toString());
        row.findViewById(R.id.history_item_detail).performClick();
        CallLogDetail detail = open(activity, CallLogDetail.class);
        assertEquals("333", ((TextView) detail.findViewById(R.id.calllog_detail_number)).getText().toString());
    }

    @Test
    public void callLogDetailShowsCallsAndActs() {
        addCall("444", "Cy", Calls.OUTGOING_TYPE, MARCH_5 - 86400000L, 65);
        addCall("444", "Cy", Calls.INCOMING_TYPE, MARCH_5, 7);
        // Seeded out of order to show that the detail list sorts newest first: the incoming call
        // at MARCH_5, then the outgoing one a day earlier, then the missed one two days earlier.
        addCall("444", "Cy", Calls.MISSED_TYPE, MARCH_5 - 2 * 86400000L, 0);
        MainActivity activity = startMain();
        row(history(activity), 0).findViewById(R.id.history_item_detail).performClick();
        CallLogDetail detail = open(activity, CallLogDetail.class);
        assertEquals("Cy", ((TextView) detail.findViewById(R.id.calllog_detail_name)).getText().toString());
        assertEquals("Mobile", ((TextView) detail.findViewById(R.id.calllog_detail_phonetype)).getText().toString());
        ListView calls = (ListView) detail.findViewById(R.id.calllog_detail_listhistory);
        assertEquals(3, calls.getAdapter().getCount());
        View newest = row(calls, 0);
        assertEquals("5/3, Tuesday", text(newest, R.id.calllog_detail_item_time));
        assertEquals("9:07", text(newest, R.id.calllog_detail_item_hour));
        // Durations are seconds shown as m:ss: 7 s becomes "0:07", and 65 s below becomes 1 min 5
        // s, "1:05".
        assertEquals("0:07", text(newest, R.id.calllog_detail_item_duration));
        assertEquals("Incoming Call", text(newest, R.id.calllog_detail_item_typecall));
        assertEquals(R.drawable.incoming, icon(newest, R.id.calllog_detail_item_type));
        assertEquals("1:05", text(row(calls, 1), R.id.calllog_detail_item_duration));
        assertEquals("Outgoing Call", text(row(calls, 1), R.id.calllog_detail_item_typecall));
        assertEquals("Missed Call", text(row(calls, 2), R.id.calllog_detail_item_typecall));
        assertEquals(R.drawable.missed, icon(row(calls, 2), R.id.calllog_detail_item_type));
        detail.findViewById(R.id.relativeLayout).performClick();
        assertEquals("tel:444", shadowOf(detail).getNextStartedActivity().getData().toString());
        // Tapping any past call, here the missed one, dials the number again.
        calls.performItemClick(row(calls, 2), 2, 0);
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        detail.findViewById(R.id.calllog_detail_person_message).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:444", sms.getData().toString());
        detail.findViewById(R.id.calllog_detail_person_info).performClick();
        InfoPersonal info = open(detail, InfoPersonal.class);
        assertEquals("Cy", ((TextView) info.findViewById(R.id.info_personal_name)).getText().toString());
        detail.findViewById(R.id.calllog_detail_btnback).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void endedCallReloadsHistoryKeepingFilter() {
        addCall("555", null, Calls.MISSED_TYPE, MARCH_5, 0);
        MainActivity activity = startMain();
        ListView list = history(activity);
        Spinner filter = (Spinner) ((View) list.getParent()).findViewById(R.id.select_filter_historycall);
        // The missed filter is chosen first so the test can check that the reload keeps it.
        filter.setSelection(3);
        idle();
        // These broadcasts go out before CallEnds is registered, so nothing they trigger can add
        // to ends.count.
        for (int broadcast = 0; broadcast < 2; broadcast++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .setPackage(activity.getPackageName()));
            idle();
        }
        CallEnds ends = new CallEnds();
        EventBus.getDefault().register(ends);
        addCall("666", null, Calls.MISSED_TYPE, MARCH_5 + 60000, 0);
        addCall("777", null, Calls.INCOMING_TYPE, MARCH_5 + 120000, 9);
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "777");
        // While ringing, no reload has happened yet, so the two new calls are not listed.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        // Going back to idle reloads the list under the kept missed filter. That gives 555 and the
        // new 666 (the incoming 777 is filtered out), with the newest first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("666", text(row(list, 0), R.id.history_item_number));
        assertEquals(3, filter.getSelectedItemPosition());
        // Exactly one CallLogEvent is posted, for the single move to idle.
        assertEquals(1, ends.count);
    }

    /** Counts the call ends posted on the event bus. */
    public static class CallEnds {
        int count;

        @Subscribe
        public void onCallEnded(CallLogEvent event) {
            count++;
        }
    }
}
