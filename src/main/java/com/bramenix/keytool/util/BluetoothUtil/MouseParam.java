/*
 * Holds eleven integer settings, all starting at 0, exposed through getter and setter pairs that
 * store any value without checks or ranges. Alongside them, get_mousedata joins a list of hex text
 * pieces into one int.
 */
package com.bramenix.keytool.util.BluetoothUtil;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class MouseParam {

    private int mouse_dpi = 0;

    private int x_filter_len = 0;//鼠标轴X消抖度

    private int y_filter_len = 0;//鼠标轴Y消抖度

    private int x_power     = 0 ;//鼠标指数X

    private int y_power     = 0 ;//鼠标指数Y

    private int x_multiplier   = 0 ;//鼠标倍增X

    private int y_multiplier   = 0 ;//鼠标倍增Y

    private int deadmax        = 0 ;//摇杆最大回中

    private int deadmin_type    = 0 ;//摇杆最小回中类型

    private int x_deadmin      = 0 ;//摇杆最小回中X

    private int y_deadmin      = 0 ;//摇杆最小回中Y



    public void setMouse_dpi(int mouse_dpi) {
        this.mouse_dpi = mouse_dpi;
    }

    public int getMouse_dpi() {
        return mouse_dpi;
    }

    public int getX_filter_len() {
        return x_filter_len;
    }

    public void setX_filter_len(int x_filter_len) {
        this.x_filter_len = x_filter_len;
    }

    public int getY_filter_len() {
        return y_filter_len;
    }

    public void setY_filter_len(int y_filter_len) {
        this.y_filter_len = y_filter_len;
    }

    public void setX_power(int x_power) {
        this.x_power = x_power;
    }

    public int getX_power() {
        return x_power;
    }

    public int getY_power() {
        return y_power;
    }

    public void setY_power(int y_power) {
        this.y_power = y_power;
    }

    public int getX_multiplier() {
        return x_multiplier;
    }

    public void setX_multiplier(int x_multiplier) {
        this.x_multiplier = x_multiplier;
    }

    public int getY_multiplier() {
        return y_multiplier;
    }

    public void setY_multiplier(int y_multiplier) {
        this.y_multiplier = y_multiplier;
    }

    public int getDeadmax() {
        return deadmax;
    }

    public void setDeadmax(int deadmax) {
        this.deadmax = deadmax;
    }

    public int getDeadmin_type() {
        return deadmin_type;
    }

    public void setDeadmin_type(int deadmin_type) {
        this.deadmin_type = deadmin_type;
    }

    public int getX_deadmin() {
        return x_deadmin;
    }

    public void setX_deadmin(int x_deadmin) {
        this.x_deadmin = x_deadmin;
    }

    public int getY_deadmin() {
        return y_deadmin;
    }

    public void setY_deadmin(int y_deadmin) {
        this.y_deadmin = y_deadmin;
    }
    /**
     * Reverses the caller's list in place, so the last element becomes the most significant hex
     * digits; the list stays reversed after return.
     */
    public int get_mousedata(ArrayList<String> Data){
        int value=0;

        Collections.reverse(Data);//集合反转
        //将 thisListstringName 转换为 数组string[]
        String[] ArrSum= Data.toArray(new String[Data.size()]);
        //对数组string[]进行拼接
        StringBuffer sb =new StringBuffer();
        // Example: ["34", "12"] is reversed to ["12", "34"], joined to "1234", which parses to
        // 4660.
        for (int a=0;a<ArrSum.length;a++){
            sb.append(ArrSum[a]);
        }
        String substringS= sb.toString();
        Log.d("mouseda",substringS);
        // Parsed as a signed int: text that is not hex, or a value above 7FFFFFFF such as eight
        // digits starting with 8, throws NumberFormatException.
        value = Integer.parseInt(substringS,16);//把16进制string转换成int

        return value;
    }
}
