/*
 * Base for the app's activities. onCreate registers the activity with the shared AppManager and,
 * if useEventBus allows, with EventBus; it then sets the layout from getLayoutId, binds views with
 * ButterKnife, and calls initView and initData in that order. onResume and onPause track the
 * current foreground activity, onWindowFocusChanged calls onFirstVisible once, and onDestroy
 * undoes the registrations.
 */
package com.bramenix.keytool.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * activity 基类
 */

public abstract class BaseActivity extends FragmentActivity {
    protected final String TAG = this.getClass().getSimpleName();

    public static final String IS_NOT_ADD_ACTIVITY_LIST = "is_add_activity_list";
    protected MyApplication mApplication;
    protected AppManager appManager;
    protected Unbinder mUnbinder;

    /**
     * 获取布局id
     *
     * @return layout Id
     */
    protected abstract
    @LayoutRes
    int getLayoutId();


    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 获取数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = MyApplication.getApplication();
        appManager = mApplication.getAppManager();
        // The activity joins the list when there is no intent, or when the intent has no true
        // value under IS_NOT_ADD_ACTIVITY_LIST; launching with that extra set to true keeps it
        // out.
        boolean isAdd = getIntent() == null || !getIntent().getBooleanExtra(IS_NOT_ADD_ACTIVITY_LIST, false);
        if (isAdd)
            appManager.addActivity(this);

        if (useEventBus()) // 如果要使用EventBus 需要注册
            EventBus.getDefault().register(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and must come before initView so
        // that initView can use the bound fields.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appManager.setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the current activity only if it is still this one, so an activity that has since
        // set itself as current is not wiped.
        if (appManager.getCurrentActivity() == this)
            appManager.setCurrentActivity(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isFirstVisible starts true and is cleared after the first call, so later focus gains do
        // nothing.
        if (hasFocus && isFirstVisible) {
            onFirstVisible();
            isFirstVisible = false;
        }
    }

    private boolean isFirstVisible = true;

    /**
     * 窗口首次获得焦点时调用
     */
    protected abstract void onFirstVisible();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appManager.removeActivity(this);
        if (mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        // This must match the check in onCreate, so useEventBus has to return the same value for
        // the whole lifetime.
        if (useEventBus()) //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        this.mUnbinder = null;
        this.mApplication = null;
    }

    /**
     * 是否使用eventBus,默认使用
     *
     * @return
     */
    protected boolean useEventBus() {
        return true;
    }
}
