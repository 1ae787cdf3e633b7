/*
 * Keeps two parallel lists, fragments and titles, that are always changed together at the same
 * index. Position i therefore yields the fragment and the title of the same tab. The two-argument
 * addFrag appends by inserting at the current size.
 */
package com.ixmerex.fan.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The event detail's tabs: a fragment and a title each, in order; addFrag with an index inserts.
 */
public class GameDetailTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public GameDetailTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFrag(Fragment fragment, String title) {
        addFrag(fragment, title, fragments.size());
    }

    /**
     * index must be between 0 and the current size, otherwise the first List.add throws
     * IndexOutOfBoundsException before either list changes. Inserting shifts the later tabs right:
     * adding X at 1 to [A, B] gives [A, X, B].
     */
    public void addFrag(Fragment fragment, String title, int index) {
        fragments.add(index, fragment);
        titles.add(index, title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
