/*
 * Shows the message briefly as a toast over the given context.
 */
package com.aldevan.phoneasus.util;

import android.content.Context;
import android.widget.Toast;

public class MessageUtil {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
