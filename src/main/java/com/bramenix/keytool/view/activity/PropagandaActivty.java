/*
 * Shows a three-page swipeable intro whose indicator views and confirm button follow the current
 * page, then hands off to SearchDeviceActivity. Page changes come back through onPageSelected,
 * which enables only the indicator for the current page and shows the confirm button on the last
 * page.
 */
package com.bramenix.keytool.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseActivity;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.adapter.PropagandaAdapter;
import com.bramenix.keytool.view.widget.NoScrollViewPager;

public class PropagandaActivty extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_images)
    NoScrollViewPager vpImages;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private PropagandaAdapter adapter;
    @BindView(R.id.v_navigate1)
    View v_navigate1;
    @BindView(R.id.v_navigate2)
    View v_navigate2;
    @BindView(R.id.v_navigate3)
    View v_navigate3;

    @Override
    protected int getLayoutId() {
        return R.layout.activty_propaganda;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adapter = new PropagandaAdapter(this);
        vpImages.setAdapter(adapter);
        vpImages.setScroll(true);
        vpImages.addOnPageChangeListener(this);
        btConfirm.setVisibility(View.GONE);
        // Applies page 0's indicator and button state directly, since no page-change callback
        // arrives for the starting page.
        onPageSelected(0);
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Disables all three indicators, then enables the one for position; position 2 enables
        // v_navigate3 and shows btConfirm, while 0 and 1 hide it. Any other position leaves every
        // indicator disabled and the button as it was.
        v_navigate1.setEnabled(false);
        v_navigate2.setEnabled(false);
        v_navigate3.setEnabled(false);
        switch (position) {
            case 0:
                btConfirm.setVisibility(View.GONE);
                v_navigate1.setEnabled(true);
                break;
            case 1:
                btConfirm.setVisibility(View.GONE);
                v_navigate2.setEnabled(true);
                break;
            case 2:
                btConfirm.setVisibility(View.VISIBLE);
                v_navigate3.setEnabled(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        if (UiUtils.isDoubleClick()) return;
        // Finishing after starting SearchDeviceActivity takes this screen off the back stack, so
        // Back does not return to the intro.
        UiUtils.startActivity(new Intent(this, SearchDeviceActivity.class));
        finish();
    }
}
