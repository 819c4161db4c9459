/*
 * Telephone tab: a dial keypad and a call history view sharing one area, with a button to toggle
 * between them and a call button. It is served from one shared instance. onCreateView loads the
 * call log through DataLoader into the history as both recent and filter data, sets up the filter,
 * then shows the keypad first. KeypadToggleClickListener and DialClickListener work through the
 * package-private fields.
 */
package com.aldevan.phoneasus.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.customview.CallHistoryView;
import com.aldevan.phoneasus.customview.KeypadView;
import com.aldevan.phoneasus.model.CallRecord;
import com.aldevan.phoneasus.util.DataLoader;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class TelephoneFragment extends Fragment {

    private static TelephoneFragment instance = null;

    ImageButton keypadButton;
    TextView callButton;
    private ImageButton voiceButton;
    KeypadView keypad;
    CallHistoryView callHistory;

    /**
     * Starts true to match the keypad being visible after onCreateView; KeypadToggleClickListener
     * flips it.
     */
    boolean keypadShown = true;

    public static TelephoneFragment getInstance() {
        if (instance == null) {
            instance = new TelephoneFragment();
        }

        return instance;
    }

    /**
     * Sets the call log anew in the history, which keeps its chosen filter.
     */
    public void loadCallHistory() {
        // Must follow onCreateView, since callHistory is bound there.
        callHistory.setRecentEntity(DataLoader.getCallHistory(getActivity()));
        callHistory.refilter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_telephone_layout, container, false);

        keypadButton = v.findViewById(R.id.control_keypad_btn);
        callButton = v.findViewById(R.id.control_call_btn);
        voiceButton = v.findViewById(R.id.control_voice_btn);

        // The same list is given as both recent and filter data before setupFilter runs.
        ArrayList<CallRecord> data = DataLoader.getCallHistory(getActivity());
        callHistory = v.findViewById(R.id.telephone_callhistory);
        callHistory.setRecentEntity(data);
        callHistory.setFilterEntity(data);
        callHistory.setupFilter();
        keypad = v.findViewById(R.id.telephone_keypad);

        // The keypad is shown first, matching keypadShown's initial value of true.
        callHistory.setVisibility(View.INVISIBLE);
        keypad.setVisibility(View.VISIBLE);

        keypadButton.setOnClickListener(new KeypadToggleClickListener(this));

        // The call button dials the number currently on the keypad.
        callButton.setOnClickListener(new DialClickListener(this));

        return v;
    }
}
