/*
 * Static helpers shared by the UI: a process-wide click throttle, activity starts with or without
 * a shown activity, toasts, colours and clamping, all resolved through MyApplication's context,
 * plus permission requests and asset reading.
 */
package com.bramenix.keytool.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bramenix.keytool.base.MyApplication;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * UI 工具类
 */
public class UiUtils {
    /**
     * 两次点击的最短间隔
     */
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    /**
     * 距上次点击不到 CLICK_INTERVAL 毫秒时为重复点击
     */
    public static boolean isDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Each call stores its own time, even one judged a repeat. With calls at 1000, 1300 and
        // 1900 ms, the second is a repeat (300 < 500) and the third is not (600); the first call
        // after lastClickTime is 0 never is.
        boolean dublic = lastClickTime != 0 && time - lastClickTime < CLICK_INTERVAL;
        lastClickTime = time;
        return dublic;
    }

    /**
     * 从当前显示的activity启动，没有时从Application新开任务栈
     */
    public static void startActivity(Intent intent) {
        // Depends on callers keeping AppManager's current activity up to date.
        Activity current = MyApplication.getApplication().getAppManager().getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            // Android requires a new task when an activity is started from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }
    }

    /**
     * 关闭所有activity 退出程序
     */
    public static void killAll() {
        MyApplication.getApplication().getAppManager().killAll();
    }

    public static void makeText(int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a colour resource; the result is a packed ARGB int.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getContext(), resId);
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size tells RecyclerView that changes to its items will not change its own size.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 申请运行时权限
     */
    public static void requestPermission(Activity activity, Action<List<String>> granted, Action<List<String>> denied, String... permissions) {
        AndPermission.with(activity).runtime().permission(permissions).onGranted(granted).onDenied(denied).start();
    }

    /**
     * 两次输入的密码是否一致
     */
    public static boolean eqpassword(String password, String repassword) {
        // A null password never matches, and neither does a null repeat of a non-null one.
        return password != null && password.equals(repassword);
    }

    /**
     * 不超过最大值
     */
    public static int getStrData(int value, int max) {
        // getStrData(300, 255) gives 255.
        return Math.min(value, max);
    }

    /**
     * 不低于最小值
     */
    public static int getmin(int value, int min) {
        // getmin(-4, 0) gives 0.
        return Math.max(value, min);
    }

    /**
     * 读取assets中的文件，失败时返回已读内容
     */
    public static String getJson(String fileName, Context context) {
        // A new LoadGame is made on every call.
        return new LoadGame().getJson(fileName, context);
    }
}
