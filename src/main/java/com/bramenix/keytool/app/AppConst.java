package com.bramenix.keytool.app;

/**
 * App 常量类
 * 存放全局的常量
 */
public class AppConst {

    /**
     * 第一次打开App
     */
    public static final String KEY_FIRST_LAUNCHER = "first_launcher";

}
