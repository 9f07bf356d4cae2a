/*
 * Start screen. On the very first launch it records that fact and goes straight to
 * PropagandaActivty; on later launches it stays until the confirm button opens
 * SearchDeviceActivity. The first-launch flag is stored in preferences named after the package.
 */
package com.bramenix.keytool.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.bramenix.keytool.R;
import com.bramenix.keytool.app.AppConst;
import com.bramenix.keytool.base.BaseActivity;
import com.bramenix.keytool.util.UiUtils;

public class LauncherActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The flag defaults to true when it is absent, so only a first start or cleared data takes
     * this branch. It is set to false before leaving so that the next start skips it.
     */
    private void checkFirstLauncher() {
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (sharedPreferences.getBoolean(AppConst.KEY_FIRST_LAUNCHER, true)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(AppConst.KEY_FIRST_LAUNCHER, false);
            editor.commit();
            UiUtils.startActivity(new Intent(this, PropagandaActivty.class));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_launcher;
    }


    @Override
    protected void initView() {
        //检测是否为第一次启动
        checkFirstLauncher();
    }




    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // A repeated tap detected by UiUtils.isDoubleClick is ignored, so the search screen is not
        // opened twice.
        if (UiUtils.isDoubleClick()) {
            return;
        }
        UiUtils.startActivity(new Intent(this, SearchDeviceActivity.class));
        // Finishing removes the launcher, so Back from the search screen does not come back here.
        finish();
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void onFirstVisible() {

    }

}
