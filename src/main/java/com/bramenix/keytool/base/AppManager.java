/*
 * Tracks the open activities, with no duplicates, and separately the one currently shown, which
 * callers set themselves. Removing an activity also forgets it as current. killAll finishes every
 * tracked activity.
 */
package com.bramenix.keytool.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有打开的activity 以及当前显示的activity
 */
public class AppManager {
    private Application mApplication;
    private List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
    }

    public void addActivity(Activity activity) {
        // contains compares with equals, so adding the same activity twice keeps one entry.
        if (!mActivityList.contains(activity))
            mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        // The current pointer is cleared only when it is this exact instance.
        if (mCurrentActivity == activity)
            mCurrentActivity = null;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /**
     * 关闭所有activity
     */
    public void killAll() {
        // Loops over a copy, so a removeActivity call made while an activity finishes cannot
        // change the list under the loop; mCurrentActivity is left as it was.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
    }
}
