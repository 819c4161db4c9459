// Stand-in for an ad and analytics SDK's set-up call, which the app makes at start.
// It does nothing: no such service is reached from here.
package com.phonedialer.asuszenui;

import android.content.Context;

public class AppSetup {

    public static void init(Context context, String appId, String platform) {
    }

}
