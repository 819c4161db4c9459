/*
 * Shows a contact's number under a type label, with a call button and a message button. Each
 * button's listener keeps this view and reads its context and number fields only when clicked.
 * setContactInfo fills the two labels, while setNumber stores the number the listeners use. The
 * two are kept apart, so callers must call setNumber for the buttons to act on a number.
 */
package com.aldevan.phoneasus.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

public class ActionInfoPersonalView extends RelativeLayout {
    private TextView typeText;
    private TextView numberText;
    private ImageButton callButton;
    private ImageButton messageButton;
    Context context;
    /**
     * Read by CallButtonListener and MessageButtonListener at click time; stays null until
     * setNumber is called.
     */
    String number;
    public ActionInfoPersonalView(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public ActionInfoPersonalView(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root makes the layout's views its children, which is why the
        // lookups below search root.
        View root = inflater.inflate(R.layout.custom_action_info_personal_layout, this);

        typeText = root.findViewById(R.id.custom_action_typecontact);
        numberText = root.findViewById(R.id.custom_action_number);
        callButton = root.findViewById(R.id.custom_action_call);
        messageButton = root.findViewById(R.id.custom_action_message);

        // The listeners get the view rather than a number, so a later setNumber call still reaches
        // them.
        callButton.setOnClickListener(new CallButtonListener(this));
        messageButton.setOnClickListener(new MessageButtonListener(this));


    }

    public void setContactInfo(String type, String number) {
        typeText.setText(type);
        numberText.setText(number);

    }

    public void setNumber(String number) {
        this.number = number;
    }

}
