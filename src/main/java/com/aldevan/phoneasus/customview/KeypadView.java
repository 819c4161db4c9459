/*
 * A dial pad of twelve ButtonKeypadView keys, a number field, a delete button and an add-contact
 * button. The key and delete listeners edit the package field typedNumber at the field's cursor
 * and then write it back into numberEdit, while getNumber and setNumber work on the field
 * directly. initView first binds the views and attaches the delete, text-watcher and add
 * listeners. It then hides the add button, labels the keys and attaches their listeners; these
 * later steps use fields set during binding, so binding must come first.
 */
package com.aldevan.phoneasus.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dialers.phoneasus.R;

public class KeypadView extends RelativeLayout {
    EditText numberEdit;
    /**
     * Starts empty rather than null, so the first key press inserts into "" at position 0.
     */
    String typedNumber = "";
    private ImageButton deleteButton;
    /**
     * Hidden during initView; package-visible so other classes in this package can reach it.
     */
    TextView addButton;
    private ButtonKeypadView oneButton;
    private ButtonKeypadView threeButton;
    private ButtonKeypadView twoButton;
    private ButtonKeypadView fourButton;
    private ButtonKeypadView fiveButton;
    private ButtonKeypadView sixButton;
    private ButtonKeypadView sevenButton;
    private ButtonKeypadView eightButton;
    private ButtonKeypadView nineButton;
    private ButtonKeypadView starButton;
    private ButtonKeypadView zeroButton;
    private ButtonKeypadView sharpButton;
    /**
     * Kept so AddContactClickListener can start the add-contact screen from this view.
     */
    Context context;


    public KeypadView(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public KeypadView(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    /**
     * Drops the one character at pos: "5551" with pos 2 gives "55" + "1", which is "551". pos must
     * be from 0 to length minus 1; DeleteClickListener passes the cursor minus one and skips
     * cursor 0.
     */
    String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }

    /**
     * The second labels are letters for 2 to 9, "+" for 0, "," for * and ";" for #; key 1 gets an
     * empty second label.
     */
    private void setKeyLabels(){
        oneButton.setLabels("1", "");
        twoButton.setLabels("2", "ABC");
        threeButton.setLabels("3", "DEF");
        fourButton.setLabels("4", "GHI");
        fiveButton.setLabels("5", "JKL");
        sixButton.setLabels("6", "MNO");
        sevenButton.setLabels("7", "PQRS");
        eightButton.setLabels("8", "TUV");
        nineButton.setLabels("9", "WXYZ");
        starButton.setLabels("*", ",");
        zeroButton.setLabels("0", "+");
        sharpButton.setLabels("#", ";");
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.keypad_layout, this);

        // Must run first, because the steps below use the buttons and the add button that it sets.
        bindViews(root);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        addButton.setVisibility(INVISIBLE);
        setKeyLabels();
        setKeyListeners();
    }

    private void bindViews(View root) {
        numberEdit = root.findViewById(R.id.put_number);
        deleteButton = root.findViewById(R.id.delete_phone);
        addButton = root.findViewById(R.id.add_phone);

        oneButton = root.findViewById(R.id.one_button);
        threeButton = root.findViewById(R.id.three_button);
        twoButton = root.findViewById(R.id.two_button);
        fourButton = root.findViewById(R.id.four_button);
        fiveButton = root.findViewById(R.id.five_button);
        sixButton = root.findViewById(R.id.six_button);
        sevenButton = root.findViewById(R.id.sevent_button);
        eightButton = root.findViewById(R.id.eight_button);
        nineButton = root.findViewById(R.id.nine_button);
        starButton = root.findViewById(R.id.star_button);
        zeroButton = root.findViewById(R.id.zero_button);
        sharpButton = root.findViewById(R.id.sharp_button);

        // One button does both jobs: a short press deletes a character and a long press clears
        // everything.
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        deleteButton.setOnLongClickListener(new ClearLongClickListener(this));
        // The watcher is attached at bind time, so every later setText, from the key listeners or
        // from setNumber, also reaches it.
        numberEdit.addTextChangedListener(new NumberTextWatcher(this));
        addButton.setOnClickListener(new AddContactClickListener(this));
    }

    private void setKeyListeners(){
        // Each key gets its own listener that inserts its symbol; star and sharp insert "*" and
        // "#".
        oneButton.setOnClickListener(new Digit1ClickListener(this));
        twoButton.setOnClickListener(new Digit2ClickListener(this));
        threeButton.setOnClickListener(new Digit3ClickListener(this));
        fourButton.setOnClickListener(new Digit4ClickListener(this));
        fiveButton.setOnClickListener(new Digit5ClickListener(this));
        sixButton.setOnClickListener(new Digit6ClickListener(this));
        sevenButton.setOnClickListener(new Digit7ClickListener(this));
        eightButton.setOnClickListener(new Digit8ClickListener(this));
        nineButton.setOnClickListener(new Digit9ClickListener(this));
        starButton.setOnClickListener(new StarClickListener(this));
        zeroButton.setOnClickListener(new Digit0ClickListener(this));
        sharpButton.setOnClickListener(new HashClickListener(this));
    }

    public String getNumber(){
        // Reads the field, not typedNumber, so text placed by setNumber is included.
        return numberEdit.getText().toString();
    }
    public void setNumber(String number){
        // Writes only the field; this method does not change typedNumber.
        numberEdit.setText(number);
    }

}
