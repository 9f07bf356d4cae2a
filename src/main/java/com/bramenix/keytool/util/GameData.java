package com.bramenix.keytool.util;

import android.webkit.JavascriptInterface;

public class GameData {
    private String strData;

    /**
     * Only the getter is exposed to page JavaScript; strData can be set only from Java.
     */
    @JavascriptInterface
    public String getStrData() {
        return strData;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }
}
