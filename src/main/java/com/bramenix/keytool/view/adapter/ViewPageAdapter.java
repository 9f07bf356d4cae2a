/*
 * Supplies two fragments to a ViewPager. Each is created on its first request and kept in a
 * SparseArray for reuse, and getFragment and getArrayList expose those same instances. Position
 * TAB_HOME (0) creates a LoadGameFragment and TAB_LOAD (1) creates a HomeFragment.
 */
package com.bramenix.keytool.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.bramenix.keytool.view.fragment.HomeFragment;
import com.bramenix.keytool.view.fragment.LoadGameFragment;

public class ViewPageAdapter   extends FragmentPagerAdapter {

    public static final int TAB_HOME= 0;
    public static final int TAB_LOAD = 1;
    public static final int TAB_NUM= 2;

    public SparseArray<Fragment> getArrayList() {
        return arrayList;
    }
    /**
     * Keyed by tab position and filled only by getItem.
     */
    private SparseArray<Fragment> arrayList = new SparseArray<>();

    public ViewPageAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        final Fragment fragment = getArrayList().get(position);
        if (null != fragment) return fragment;
        switch (position) {
            case TAB_HOME:
                LoadGameFragment fragment0 = LoadGameFragment.newInstance();
                arrayList.put(TAB_HOME, fragment0);
                break;
            case TAB_LOAD:
                HomeFragment fragment1 = HomeFragment.newInstance();
                arrayList.put(TAB_LOAD, fragment1);
                break;
        }
        // The fragment is read back from the array after the switch, so any position other than 0
        // or 1 yields null.
        return getArrayList().get(position);
    }

    public Fragment getFragment(int position) {
        return getItem(position);
    }


    @Override
    public int getCount() {
        // Fixed at TAB_NUM, which is 2, matching the two cases in getItem.
        return TAB_NUM;
    }
}
