/*
 * One keypad key: it inflates a layout with a digit label and a second, smaller label, and
 * setLabels fills both. KeypadView labels each of its twelve keys this way and puts click
 * listeners on the whole key view.
 */
package com.aldevan.phoneasus.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

public class ButtonKeypadView extends RelativeLayout {
    TextView numberText;
    TextView characterText;

    public ButtonKeypadView(Context context) {
        super(context);
        initView(context,null);
    }

    public ButtonKeypadView(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.button_keypad_layout, this);

        numberText = root.findViewById(R.id.number);
        characterText = root.findViewById(R.id.character);

    }
    /**
     * An empty character string leaves the second label blank, as KeypadView does for key 1.
     */
    public void setLabels(String number, String character){
        numberText.setText(number);
        characterText.setText(character);
    }
}
