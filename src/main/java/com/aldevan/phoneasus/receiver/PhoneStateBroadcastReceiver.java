package com.aldevan.phoneasus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneStateBroadcastReceiver extends BroadcastReceiver {
    int callState;
    Context context;
    String phoneNumber;
    static CallStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast comes to a new receiver: the listener is registered once, so that a call's
        // end is posted once.
        if (listener == null) {
            listener = new CallStateListener(this);
            ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        this.context = context;
    }
}
