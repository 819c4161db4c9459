/*
 * A labelled input row. setValue puts one string into the label and into the field's hint, and
 * setValueText fills the field itself. The getters return either the field or its current text.
 */
package com.aldevan.phoneasus.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

public class AddInfoContactView extends RelativeLayout {
    TextView nameText;
    EditText valueEdit;

    public AddInfoContactView(Context context) {
        super(context);
        initView(context, null);
    }

    public AddInfoContactView(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.custom_add_info_contact_layout, this);

        nameText = root.findViewById(R.id.info_contact_name);
        valueEdit = root.findViewById(R.id.info_contact_value);
    }

    /**
     * Returns the EditText itself, so callers can attach listeners to it or change it directly.
     */
    public EditText getValue(){
        return valueEdit;
    }

    /**
     * Returns what the user typed now; for an empty field this is the empty string, not the hint.
     */
    public String getValueFromEdittext(){
        return valueEdit.getText().toString();
    }

    /**
     * The same string serves as label and hint, so an empty field shows its label as a
     * placeholder.
     */
    public void setValue(String value){
        nameText.setText(value);
        valueEdit.setHint(value);
    }
    /**
     * Sets the real text, unlike setValue, which only sets the hint.
     */
    public void setValueText(String value){
       valueEdit.setText(value);
    }

}
