/*
 * Supplies the four pages of the main pager in fixed order: telephone, favorites, contacts and
 * groups. The fragments are obtained once in the constructor and handed out by position.
 */
package com.aldevan.phoneasus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.aldevan.phoneasus.fragment.ContactFragment;
import com.aldevan.phoneasus.fragment.FavoriteFragment;
import com.aldevan.phoneasus.fragment.GroupFragment;
import com.aldevan.phoneasus.fragment.TelephoneFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);

        fragments.add(TelephoneFragment.getInstance());
        fragments.add(FavoriteFragment.getInstance());
        fragments.add(ContactFragment.getInstance());
        fragments.add(GroupFragment.getInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Equals the number of fragments the constructor adds, so getItem is only asked for
        // positions 0 to 3.
        return 4;
    }

}
