/*
 * Screen for editing one group. It receives the members as the "Edit_Group" list and the current
 * name as "Edit_name", shows the name in an editable field, and shows the members in a vertical
 * DragListView through FavoriteAdapter. saveGroup takes members from groupItems in the order that
 * list holds, drops the selected ones, and loads all groups. It then updates the first group whose
 * name equals the original name with the new name, the kept members and their count, and saves
 * every group through PreferenceStore. The back key finishes with RESULT_CANCELED.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.FavoriteAdapter;
import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactGroup;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

public class EditDetailGroup extends Activity {
    private DragListView dragList;

    /**
     * Replaced in onCreate by the "Edit_Group" extra; if that extra is missing this becomes null
     * and building groupItems throws.
     */
    private ArrayList<Contact> originalMembers = new ArrayList<Contact>();

    private ArrayList<Pair<Long, Contact>> groupItems;

    private TextView backButton;
    private TextView cancelButton;
    private TextView doneButton;
    EditText nameField;

    /**
     * The name the group had on entry; saveGroup uses it as the lookup key, because nameField may
     * hold an edited name by then.
     */
    private String groupName = "";

    private void bindViews() {
        backButton = (TextView) this.findViewById(R.id.edit_group_detail_backbtn);
        cancelButton = (TextView) this.findViewById(R.id.edit_group_detail_cancel);
        doneButton = (TextView) this.findViewById(R.id.edit_group_detail_done);
        nameField = (EditText) this.findViewById(R.id.edit_group_detail_name);
        dragList = (DragListView) this.findViewById(R.id.edit_group_detail_list);
    }

    private void setupList() {
        dragList.setLayoutManager(new LinearLayoutManager(this));
        FavoriteAdapter mItemAdapter = new FavoriteAdapter(this, groupItems, R.layout.edit_favorite_item_layout, R.id.edit_favorite_item_dragbtn, false);
        dragList.setAdapter(mItemAdapter, true);
        dragList.setCanDragHorizontally(false);
        dragList.setCustomDragItem(new EditDetailGroupDragItem(this, R.layout.edit_favorite_item_layout));
    }

    /**
     * Works in three steps: order the members, filter out the selected ones, then write the result
     * into the matching stored group.
     */
    final void saveGroup() {
        ArrayList<Contact> sorted = new ArrayList<Contact>();
        ArrayList<Contact> result = new ArrayList<Contact>();

        for(Pair<Long, Contact> pair: groupItems)
            sorted.add(pair.second);

        for(Contact contact: sorted) {
            // A selected member is left out of the saved group, e.g. [A, B, C] with A selected
            // keeps [B, C].
            if(!contact.isSelected())
                result.add(contact);
        }

        ArrayList<ContactGroup> allGroups = DataLoader.getGroups(this);
        for(int i = 0; i < allGroups.size(); i++) {
            // Matches by the original name. Renaming "Work" to "Office" finds the group stored as
            // "Work" and sets "Office". If no group matches, the groups are saved unchanged; if
            // several share the name, only the first is updated.
            if(allGroups.get(i).getName().equals(groupName)) {
                allGroups.get(i).setName(nameField.getText().toString());
                allGroups.get(i).setMembers(result);
                // The count follows the kept list, e.g. 5 members with 2 selected store a count of
                // 3.
                allGroups.get(i).setMemberCount(result.size());
                break;
            }
        }
        // Every group is written back, not only the edited one.
        PreferenceStore.saveGroups(this, allGroups);
    }

    @Override
    public void onBackPressed() {
        // Returns the launching intent with RESULT_CANCELED and finishes, bypassing
        // super.onBackPressed.
        setResult(RESULT_CANCELED, getIntent());
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_group_detail_layout);

        bindViews();

        originalMembers = (ArrayList<Contact>) getIntent().getSerializableExtra("Edit_Group");
        groupName = getIntent().getStringExtra("Edit_name");
        nameField.setText(groupName);

        backButton.setOnClickListener(new EditDetailGroupCancelClick(this));
        cancelButton.setOnClickListener(new EditDetailGroupCloseClick(this));
        doneButton.setOnClickListener(new EditDetailGroupSaveClick(this));

        dragList.getRecyclerView().setVerticalScrollBarEnabled(true);
        ArrayList<Contact> items = originalMembers;

        groupItems = new ArrayList<Pair<Long, Contact>>();
        for (int i = 0; i < items.size(); i++) {
            // Each member gets its load position as its Long key, e.g. the first member gets 0L.
            groupItems.add(new Pair<Long, Contact>((long) i, items.get(i)));
        }

        setupList();
    }
}
