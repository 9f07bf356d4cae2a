package com.bramenix.keytool.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Knife注解控制工具注册绑定
 */
public class KnifeUtil {

    /**
     * Checks Activity, then View, then Dialog. Any other content, null included, yields
     * Unbinder.EMPTY, so callers can always call unbind().
     */
    public static Unbinder bindTarget(Object target, Object content) {
        if (content instanceof Activity) {
            return ButterKnife.bind(target, (Activity) content);
        } else if (content instanceof View) {
            return ButterKnife.bind(target, (View) content);
        } else if (content instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog) content);
        }
        return Unbinder.EMPTY;
    }

}
