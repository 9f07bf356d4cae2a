package com.bramenix.keytool.util;

import android.webkit.JavascriptInterface;

public class JsAndroid {
    private int connum;
    public JsAndroid(){}

    /**
     * Page JavaScript can read connum here, but only Java code can set it.
     */
    @JavascriptInterface
    public int getload(){
        return connum;
    }
    public void setload(int Tag){
        connum = Tag;
    }
}
