package com.aldevan.phoneasus.receiver;

import android.telephony.PhoneStateListener;

import com.aldevan.phoneasus.model.CallLogEvent;

import org.greenrobot.eventbus.EventBus;

public class CallStateListener extends PhoneStateListener {
    final PhoneStateBroadcastReceiver receiver;

    public CallStateListener(PhoneStateBroadcastReceiver phoneStateBroadcastReceiver) {
        this.receiver = phoneStateBroadcastReceiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Empty or null numbers keep the last known number instead of overwriting it.
        if (incomingNumber != null && incomingNumber.length() > 0) {
            this.receiver.phoneNumber = incomingNumber;
        }
        // States follow TelephonyManager: 0 idle, 1 ringing, 2 offhook; other values are ignored.
        switch (state) {
            case 0:
                this.receiver.callState = 0;
                // Call ended: ask listeners to reload the call log
                EventBus.getDefault().post(new CallLogEvent("refresh_call_log"));
                break;
            case 1:
                this.receiver.callState = 1;
                break;
            case 2:
                this.receiver.callState = 2;
                break;
            default:
                break;
        }
    }
}
