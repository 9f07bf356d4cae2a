/*
 * Shows a ViewPager whose adapter is built on the fragment manager, and switches its page with two
 * buttons: bt_home goes to page 1 and bt_load goes to page 0.
 */
package com.bramenix.keytool.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseFragment;
import com.bramenix.keytool.view.adapter.ViewPageAdapter;

import java.util.ArrayList;

public class KeyContinuousSendFragment extends BaseFragment implements View.OnClickListener {
    public static KeyContinuousSendFragment newInstance() {
        return new KeyContinuousSendFragment();
    }
    @BindView(R.id.bt_home)
    Button button_home;
    @BindView(R.id.bt_load)
    Button button_load;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    private LoadGameFragment loadGameFragment;
    private HomeFragment homeFragment;
    private ViewPageAdapter viewPageAdapter;
    private ArrayList<BaseFragment> arrayList=new ArrayList<>();





    @Override
    protected void initView() {
        loadGameFragment=LoadGameFragment.newInstance();
        homeFragment=HomeFragment.newInstance();
        viewPageAdapter=new ViewPageAdapter(getFragmentManager());
        // With a limit of 2, up to two pages on each side of the current one stay alive, so
        // switching does not rebuild them.
        viewPager.setOffscreenPageLimit(2);

        changePage(0);
        viewPager.setAdapter(viewPageAdapter);
        button_home.setOnClickListener(this);
        button_load.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_continuous_send;
    }

    private void changePage(int index) {
        // Passing false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_home) {
            changePage(1);
        }else if (v.getId()==R.id.bt_load){
            changePage(0);
        }
    }

    @Override
    protected void initData() {

    }
}
