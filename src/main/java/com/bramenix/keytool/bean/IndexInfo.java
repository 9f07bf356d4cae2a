/*
 * Pairs a device address index with a string resource whose text the wheel shows through toString.
 */
package com.bramenix.keytool.bean;

import com.bramenix.keytool.base.MyApplication;

/**
 * 滚轮的一项：设备地址和它的文字资源
 */
public class IndexInfo {
    private int index;
    private int resId;

    public IndexInfo(int index, int resId) {
        this.index = index;
        this.resId = resId;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 滚轮显示的文字
     */
    @Override
    public String toString() {
        // Resolved on every call through the application context, so it follows the current
        // locale.
        return MyApplication.getContext().getString(resId);
    }
}
