package com.bramenix.keytool.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseActivity;
import com.bramenix.keytool.util.UiUtils;

public class LauncherActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void cheakFirstLauncher() {
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (sharedPreferences.getBoolean("first_launcher", true)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("first_launcher", false);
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
        cheakFirstLauncher();
    }




    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        if (UiUtils.isDoubleClick()) {
            return;
        }
        UiUtils.startActivity(new Intent(this, SearchDeviceActivity.class));
        finish();
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void onFirstVisible() {

    }

}
