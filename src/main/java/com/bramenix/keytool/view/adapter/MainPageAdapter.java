/*
 * Supplies the four tabs of a ViewPager with fragments. Each fragment is built on its first
 * request and cached in a SparseArray keyed by position. getFragment goes through the same cache,
 * so it returns the instance that getItem created for that position.
 */
package com.bramenix.keytool.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.bramenix.keytool.view.fragment.AutoHangUpFragment;
import com.bramenix.keytool.view.fragment.KeyContinuousSendFragment;
import com.bramenix.keytool.view.fragment.KeyMappedFragment;
import com.bramenix.keytool.view.fragment.SendMultipleFragment;

public class MainPageAdapter extends FragmentStatePagerAdapter {
    public static final int TAB_KEY_MAPPED = 0;
    public static final int TAB_KEY_CONTINUOUS_SEND = 1;
    public static final int TAB_SEND_MULTIPLE = 2;
    public static final int TAB_AUTO_HANG_UP = 3;
    public static final int TAB_NUM = 4;

    /**
     * Sized to TAB_NUM, with one slot for each tab constant.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>(TAB_NUM);

    public MainPageAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned as is, so each position keeps a single instance for the
        // adapter's lifetime.
        Fragment fragment = fragments.get(position);
        if (fragment != null)
            return fragment;

        // A position outside 0 to 3 matches no case and returns null without being cached.
        switch (position) {
            case TAB_KEY_MAPPED:
                fragment = KeyMappedFragment.newInstance();
                fragments.put(position, fragment);
                break;
            case TAB_KEY_CONTINUOUS_SEND:
                fragment = KeyContinuousSendFragment.newInstance();
                fragments.put(position, fragment);
                break;
            case TAB_SEND_MULTIPLE:
                fragment = SendMultipleFragment.newInstance();
                fragments.put(position, fragment);
                break;
            case TAB_AUTO_HANG_UP:
                fragment = AutoHangUpFragment.newInstance();
                fragments.put(position, fragment);
                break;
        }
        return fragment;
    }

    public Fragment getFragment(int position) {
        return getItem(position);
    }

    @Override
    public int getCount() {
        // Fixed at TAB_NUM, which is 4, matching the four cases in getItem.
        return TAB_NUM;
    }
}
