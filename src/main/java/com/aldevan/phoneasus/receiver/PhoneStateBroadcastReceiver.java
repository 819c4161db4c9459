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

    @Override
    public void onReceive(Context context2, Intent intent) {
        ((TelephonyManager) context2.getSystemService(Context.TELEPHONY_SERVICE)).listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
        this.context = context2;
    }
}
