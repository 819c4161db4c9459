/*
 * Screen for building a new group from a name and a list of members. onCreate binds the views,
 * attaches the back, cancel, done and add-member listeners, and shows members in a RecyclerView
 * through AddMemberGroupAdapter. When a result with request code 132 comes back OK,
 * onActivityResult reads the "Add_Contact" list, drops picked contacts whose number already
 * belongs to a member, appends the rest to members and refreshes the adapter.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.AddMemberGroupAdapter;
import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class AddGroup extends Activity {
    private TextView backButton;
    private ImageButton addButton;
    private TextView cancelButton;
    private TextView doneButton;
    EditText nameField;

    private RecyclerView groupList;

    private AddMemberGroupAdapter groupAdapter;

    /**
     * Handed to groupAdapter in onCreate; an add followed by notifyDataSetChanged is how new
     * members reach the screen.
     */
    ArrayList<Contact> members = new ArrayList<Contact>();

    private void bindViews() {
        backButton = (TextView) findViewById(R.id.add_group_backbtn);
        addButton = (ImageButton) findViewById(R.id.add_group_add);
        cancelButton = (TextView) findViewById(R.id.add_group_cancel);
        doneButton = (TextView) findViewById(R.id.add_group_done);
        nameField = (EditText) findViewById(R.id.add_group_name);
        groupList = (RecyclerView) findViewById(R.id.add_group_list);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 132 is read; anything else leaves members unchanged.
        if(resultCode == RESULT_OK && requestCode == 132){
            ArrayList<Contact> result = (ArrayList<Contact>) data.getSerializableExtra("Add_Contact");

            // drop picked contacts whose phone is already a member
            for(int i = 0; i < members.size(); i++){
                // For each existing member this removes at most the first picked contact with an
                // equal number, then breaks. Example: members [A:111] and picked [B:111, C:222]
                // leave [C:222].
                for(int j = 0; j < result.size(); j++){
                    if(result.get(j).getNumber().equals(members.get(i).getNumber())){
                        result.remove(result.get(j));
                        break;
                    }
                }
            }

            // The surviving picked contacts are appended after the current members, in their
            // picked order.
            members.addAll(result);

            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_group_layout);

        bindViews();

        backButton.setOnClickListener(new AddGroupCancelClick(this));
        cancelButton.setOnClickListener(new AddGroupCloseClick(this));
        doneButton.setOnClickListener(new AddGroupSaveClick(this));
        addButton.setOnClickListener(new AddGroupAddMemberClick(this));

        groupAdapter = new AddMemberGroupAdapter(members, this);

        groupList.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter changes never alter its own size.
        groupList.setHasFixedSize(true);
        groupList.setAdapter(groupAdapter);
    }

}
