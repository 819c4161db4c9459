/*
 * Shows one group's members in a two-column grid and handles the results of adding members and
 * renaming. The member list and group name arrive in the launch intent under "View_Group" and
 * "View_Group_name". Request code 934 merges the returned contacts into members by number and
 * saves the group through PreferenceStore. Code 486 reloads the members stored under the returned
 * new name. On back, the latest new name, or null, goes out under "mNewName" with RESULT_OK.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.ContactListAdapter;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactGroup;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

public class ViewDetailGroup extends Activity {

    private TextView groupNameText;

    private ImageButton editButton;

    private TextView numberText;

    private RecyclerView memberList;

    private FloatingActionButton addButton;

    private ContactListAdapter memberAdapter;

    String groupName;

    ArrayList<Contact> members = new ArrayList<>();

    /**
     * Stays null unless a rename result arrives.
     */
    String pendingName = null;

    private void bindViews() {

        groupNameText = (TextView) findViewById(R.id.view_group_name);

        editButton = (ImageButton) findViewById(R.id.view_group_edit);

        numberText = (TextView) findViewById(R.id.view_group_number);

        memberList = (RecyclerView) findViewById(R.id.view_group_list);

        addButton = (FloatingActionButton) findViewById(R.id.view_group_add);

    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            if (requestCode == 934) {

                ArrayList<Contact> resultMembers = (ArrayList<Contact>) data.getSerializableExtra(
                        "Result_Add_Mem"
                );

                // Removes from resultMembers each contact whose number is already in members, at
                // most one per member. Members [111] with results [222, 111] leave [222]; break
                // stops the inner loop right after the list shrinks.
                for (int i = 0; i < members.size(); i++) {

                    for (int j = 0; j < resultMembers.size(); j++) {

                        if (resultMembers.get(j).getNumber().equals(members.get(i).getNumber())) {

                            resultMembers.remove(resultMembers.get(j));

                            break;

                        }

                    }

                }

                // Contacts not already present are appended after the existing members.
                members.addAll(resultMembers);

                ArrayList<ContactGroup> allGroups = DataLoader.getGroups(this);

                // Only the first stored group named groupName is updated; if none matches, the
                // unchanged groups are still saved.
                for (int i = 0; i < allGroups.size(); i++) {

                    if (allGroups.get(i).getName().equals(groupName)) {

                        allGroups.get(i).setMembers(members);

                        allGroups.get(i).setMemberCount(members.size());

                        break;

                    }

                }

                PreferenceStore.saveGroups(this, allGroups);

                memberAdapter.notifyDataSetChanged();

                // Three members, for example, show "3 peoples".
                numberText.setText("" + members.size() + " peoples");

            } else if (requestCode == 486) {

                String newGroupName = data.getStringExtra("Newname");

                ArrayList<ContactGroup> allGroups = DataLoader.getGroups(this);

                // If no stored group has the new name, members keeps its old contents.
                for (int i = 0; i < allGroups.size(); i++) {

                    if (allGroups.get(i).getName().equals(newGroupName)) {

                        // Takes a copy of the stored member list, so later additions reach storage
                        // only through saveGroups.
                        members = new ArrayList<>(allGroups.get(i).getMembers());

                        break;

                    }

                }

                // A new adapter is built because members now refers to a different list.
                memberList.setAdapter(memberAdapter = new ContactListAdapter(this, members));

                numberText.setText("" + members.size() + " peoples");

                groupNameText.setText("Add to " + newGroupName);

                // Later code 934 results then save into the renamed group.
                groupName = newGroupName;

                pendingName = newGroupName;

            }

        }

    }

    @Override

    public void onBackPressed() {

        // The launch intent also serves as the result intent.
        getIntent().putExtra("mNewName", pendingName);

        setResult(RESULT_OK, getIntent());

        finish();

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_group_layout);

        bindViews();

        members = (ArrayList<Contact>) getIntent().getSerializableExtra("View_Group");

        groupName = getIntent().getStringExtra("View_Group_name");

        groupNameText.setText("Add to " + groupName);

        groupNameText.setOnClickListener(new ViewDetailGroupSaveClick(this));

        editButton.setOnClickListener(new ViewDetailGroupEditClick(this));

        addButton.setOnClickListener(new ViewDetailGroupAddMemberClick(this));

        numberText.setText("" + members.size() + " peoples");

        memberAdapter = new ContactListAdapter(this, members);

        // Members are laid out two per row.
        memberList.setLayoutManager(new GridLayoutManager(this, 2));

        memberList.setHasFixedSize(false);

        memberList.setAdapter(memberAdapter);

    }

}
