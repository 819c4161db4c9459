/*
 * Sends a message through CallUtils.sendMessage, using the owner's stored number and context read
 * at click time; the argument order is the reverse of makeCall's.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

class MessageButtonListener implements View.OnClickListener {

    final ActionInfoPersonalView owner;

    MessageButtonListener(ActionInfoPersonalView owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View view) {
        CallUtils.sendMessage(owner.number, owner.context);
    }
}
