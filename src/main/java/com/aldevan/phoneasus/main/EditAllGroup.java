/*
 * Screen for reordering groups and removing selected ones. onCreate loads the groups through
 * DataLoader, wraps each in a Pair keyed by its starting index, and setupList shows them in a
 * vertical DragListView through SelectableGroupAdapter with a custom drag item. saveGroups reads
 * groupItems in the order it holds when called, keeps only groups that are not selected, and
 * passes that list to PreferenceStore.saveGroups. Back, cancel and done taps go to listener
 * objects; the back key finishes with RESULT_CANCELED.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.aldevan.phoneasus.adapter.SelectableGroupAdapter;
import com.aldevan.phoneasus.model.ContactGroup;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

public class EditAllGroup extends Activity {
    private DragListView dragList;

    /**
     * Each Pair couples a group with the Long index it had when loaded; setupList hands this list
     * to the adapter.
     */
    private ArrayList<Pair<Long, ContactGroup>> groupItems;

    private TextView backButton;
    private TextView cancelButton;
    private TextView doneButton;

    private void setupList() {
        dragList.setLayoutManager(new LinearLayoutManager(this));
        SelectableGroupAdapter mItemAdapter = new SelectableGroupAdapter(this, groupItems, R.layout.edit_all_group_item_layout, R.id.edit_all_group_item_dragbtn, false);
        dragList.setAdapter(mItemAdapter, true);
        // Limits dragging to vertical movement, matching the vertical LinearLayoutManager.
        dragList.setCanDragHorizontally(false);
        dragList.setCustomDragItem(new EditAllGroupDragItem(this, R.layout.edit_all_group_item_layout));
    }

    /**
     * Builds the saved list in two passes: first the groups in groupItems order, then only the
     * ones not selected.
     */
    final void saveGroups() {
        ArrayList<ContactGroup> sorted = new ArrayList<ContactGroup>();
        ArrayList<ContactGroup> result = new ArrayList<ContactGroup>();

        for(Pair<Long, ContactGroup> pair: groupItems)
            sorted.add(pair.second);

        for(ContactGroup group: sorted) {
            // A selected group is left out of what is saved. Example: [A, B, C] with B selected
            // saves [A, C].
            if(!group.isSelected())
                result.add(group);
        }

        PreferenceStore.saveGroups(this, result);
    }

    @Override
    public void onBackPressed() {
        // Returns the launching intent with RESULT_CANCELED and finishes, skipping
        // super.onBackPressed.
        setResult(RESULT_CANCELED, getIntent());
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_all_group_layout);

        backButton = (TextView) this.findViewById(R.id.edit_all_group_btnback);
        cancelButton = (TextView) this.findViewById(R.id.edit_all_group_cancel);
        doneButton = (TextView) this.findViewById(R.id.edit_all_group_done);
        dragList = (DragListView) this.findViewById(R.id.edit_all_group_list);

        backButton.setOnClickListener(new EditAllGroupCancelListener(this));
        cancelButton.setOnClickListener(new EditAllGroupDismissListener(this));
        doneButton.setOnClickListener(new EditAllGroupDoneListener(this));

        dragList.getRecyclerView().setVerticalScrollBarEnabled(true);
        ArrayList<ContactGroup> items = DataLoader.getGroups(this);

        groupItems = new ArrayList<Pair<Long, ContactGroup>>();
        for (int i = 0; i < items.size(); i++) {
            // The key is the group's load position, e.g. the third group gets 2L; it travels with
            // that group inside its Pair.
            groupItems.add(new Pair<Long, ContactGroup>((long) i, items.get(i)));
        }

        // Runs last, because the adapter needs the filled groupItems.
        setupList();
    }
}
