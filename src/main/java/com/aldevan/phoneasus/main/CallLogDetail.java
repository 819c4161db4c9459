/*
 * Detail screen for one call record received as the serializable "Call_Log" extra. The header
 * shows the record's name, number and phone type, and a ListView shows its call details through
 * CallLogDetailAdapter. Taps on back, the header, a history row, the info button and the message
 * button go to listener objects built with this activity. On an OK result for request code 110, it
 * creates a new MainPagerAdapter, takes its fragment at index 1 as a FavoriteFragment and calls
 * loadFavorites on it.
 */
package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.CallLogDetailAdapter;
import com.aldevan.phoneasus.adapter.MainPagerAdapter;
import com.aldevan.phoneasus.fragment.FavoriteFragment;
import com.aldevan.phoneasus.model.CallRecord;
import com.dialers.phoneasus.R;

public class CallLogDetail extends AppCompatActivity {

    /**
     * Package-visible, unlike the views, so other classes in this package can read the shown
     * record.
     */
    CallRecord callLog;
    private TextView backButton;
    private TextView nameText;
    private RelativeLayout headerLayout;
    private TextView numberText;
    private TextView phoneTypeText;
    private ImageButton infoButton;
    private ImageButton messageButton;
    private ListView historyList;
    private CallLogDetailAdapter historyAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 110 is the only one acted on; other results are ignored.
            if (requestCode == 110) {
                // The cast requires the new adapter's fragment at index 1 to be a
                // FavoriteFragment; any other type throws ClassCastException.
                FavoriteFragment fragment = (FavoriteFragment) new MainPagerAdapter(getSupportFragmentManager()).fragments.get(1);
                fragment.loadFavorites();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calllog_detail_layout);

        backButton = (TextView) findViewById(R.id.calllog_detail_btnback);
        nameText = (TextView) findViewById(R.id.calllog_detail_name);
        headerLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        numberText = (TextView) findViewById(R.id.calllog_detail_number);
        phoneTypeText = (TextView) findViewById(R.id.calllog_detail_phonetype);
        infoButton = (ImageButton) findViewById(R.id.calllog_detail_person_info);
        messageButton = (ImageButton) findViewById(R.id.calllog_detail_person_message);

        historyList = (ListView) findViewById(R.id.calllog_detail_listhistory);


        // getSerializableExtra returns null when the extra is missing, and callLog is dereferenced
        // on the next line, so the launching intent must carry "Call_Log".
        callLog = (CallRecord) getIntent().getSerializableExtra("Call_Log");

        historyAdapter = new CallLogDetailAdapter(this, callLog.getCallDetails());

        backButton.setOnClickListener(new CallLogDetailBackListener(this));
        nameText.setText(callLog.getName());
        numberText.setText(callLog.getNumber());
        phoneTypeText.setText(callLog.getPhoneType());

        // The whole header is clickable, not only the name or number.
        headerLayout.setOnClickListener(new CallLogDetailDialListener(this));

        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new CallLogDetailItemClickListener(this));

        infoButton.setOnClickListener(new CallLogDetailInfoListener(this));
        messageButton.setOnClickListener(new CallLogDetailEditListener(this));
    }


}
