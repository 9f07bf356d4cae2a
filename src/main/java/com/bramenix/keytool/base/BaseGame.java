/*
 * Base for game logic objects that hold an activity, a context and a DeviceUtil, all set through
 * setters. Each object acts as both RxJava source and observer, and subclasses supply subscribe,
 * the Observer callbacks and onStart. It also manages one modal loading popup: showInitDialog
 * creates and shows it, hideAlertDialog dismisses it, and the dismiss listener clears the field.
 */
package com.bramenix.keytool.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.view.widget.CustomPopupWindow;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/**
 * 活动基类 实现io成面想回调
 */

public abstract class BaseGame implements ObservableOnSubscribe, Observer {
    /**
     * Non-null only while the loading popup is showing; the dismiss listener resets it to null.
     */
    public CustomPopupWindow customPopupWindow;
    private DeviceUtil deviceUtil;
    private Activity activity;

    public DeviceUtil getDeviceUtil() {
        return deviceUtil;
    }

    public void setDeviceUtil(DeviceUtil deviceUtil) {
        this.deviceUtil = deviceUtil;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * 初始化程序
     */
    public abstract void onStart();

    /**
     * 隐藏弹出框
     */
    public void hideAlertDialog() {
        if (customPopupWindow != null)
            customPopupWindow.dismiss();
    }

    /**
     * 显示加载宽
     */
    public void showInitDialog() {
        // While a popup is already showing, further calls return early, so only one popup shows at
        // a time.
        if (customPopupWindow != null) {
            return;
        }
        // setActivity must have been called first, because the layout is inflated with that
        // activity.
        View view = CustomPopupWindow.inflateView(this.getActivity(), R.layout.dialog_loading);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        TextView loadMessage = (TextView) contentView.findViewById(R.id.tv_message);
                        loadMessage.setText(R.string.load_game_data);
                    }
                })
                .build();
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the reference lets the next showInitDialog build a fresh popup.
                customPopupWindow = null;
            }
        });
        customPopupWindow.show();

    }
}
