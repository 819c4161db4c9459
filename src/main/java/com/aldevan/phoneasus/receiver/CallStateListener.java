/*
 * Follows call state changes for PhoneStateBroadcastReceiver and writes the latest state and
 * caller number into that receiver's fields. Whenever the state becomes idle, it posts a
 * refresh_call_log event on the default EventBus, so every subscriber can reload the call log
 * after a call ends.
 */
package com.aldevan.phoneasus.receiver;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.aldevan.phoneasus.model.CallLogEvent;

import org.greenrobot.eventbus.EventBus;

public class CallStateListener extends PhoneStateListener {
    final PhoneStateBroadcastReceiver receiver;

    public CallStateListener(PhoneStateBroadcastReceiver phoneStateBroadcastReceiver) {
        this.receiver = phoneStateBroadcastReceiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // A null or empty number leaves the last known number in place, so the field still holds
        // the earlier caller's number when later callbacks arrive without one.
        if (incomingNumber != null && incomingNumber.length() > 0) {
            this.receiver.phoneNumber = incomingNumber;
        }
        // Other states than these three are ignored.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                this.receiver.callState = TelephonyManager.CALL_STATE_IDLE;
                // Call ended: ask listeners to reload the call log
                EventBus.getDefault().post(new CallLogEvent("refresh_call_log"));
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                this.receiver.callState = TelephonyManager.CALL_STATE_RINGING;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                this.receiver.callState = TelephonyManager.CALL_STATE_OFFHOOK;
                break;
            default:
                break;
        }
    }
}
