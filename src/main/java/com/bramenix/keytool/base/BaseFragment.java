/*
 * Base for fragments that inflate the layout from getLayoutId and bind its views with ButterKnife,
 * then run initView and initData once the view exists. EventBus registration follows the fragment
 * itself, from onCreate to onDestroy. The bindings follow the view, from onCreateView to
 * onDestroyView, so a fragment whose view is rebuilt is bound and initialised again.
 */
package com.bramenix.keytool.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * fragment 基类
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    protected Unbinder mUnbinder;
    /**
     * 是否对用户可见
     */
    protected boolean isVisibleToUser;

    /**
     * 获取布局id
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus is asked again in onDestroy, so an override must return the same value both
        // times or the unregister won't match the register.
        if (useEventBus())
            EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data loading can rely on the views it prepares.
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts false and changes only when the framework calls this, as pager adapters do.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY has nothing to unbind; resetting to null keeps a second onDestroyView
        // from unbinding twice.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus())
            EventBus.getDefault().unregister(this);
    }

    /**
     * 是否使用eventBus,默认使用
     */
    protected boolean useEventBus() {
        return true;
    }
}
