/*
 * Keeps an in-memory copy of a device's key and mouse settings, fills it from reply payloads, and
 * builds the byte commands that read, write and save those settings. Each setting sits at a
 * numeric address (the INDEX_ and COMBINATION constants). Key addresses fall into five contiguous
 * ranges, and each range is backed by one byte array whose slot is the address minus the range
 * start. Replies reach resolveBluetoothData or addBlueData with the payload starting at indata[2],
 * while setIgamepadVirtual updates one address from a local edit. The lookup methods scan the same
 * arrays in a fixed order to turn a stored key value back into an address, and two switch methods
 * map an address to a label or a string resource.
 */
package com.bramenix.keytool.util;

import android.util.Log;

import com.bramenix.keytool.R;
import com.bramenix.keytool.bean.IndexInfo;
import com.bramenix.keytool.util.BluetoothUtil.MouseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来存放所有用到的设备信息
 */
public class DeviceParam {

    /**
     * Equals the step between consecutive COMBINATION addresses: 250 + 1564 = 1814, 1814 + 1564 =
     * 3378, and so on up to 14326.
     */
    public static final int MAX_LEN = 1564;
    public static final int INDEX_NULL = 0;
    /**
     * Address 96 is held in the scalar mouseRight rather than in a key array, so the reverse
     * lookups and getAllIndexInfoss never return it.
     */
    public static final int INDEX_KEW_MOUSE_RIGHT = 96;
    /**
     * Addresses 108 to 112 map to mouseKeys[0..4]; every method that touches them subtracts
     * INDEX_MOUSE_LEFT to get the slot.
     */
    public static final int INDEX_MOUSE_LEFT = 108; //按键参数条目
    public static final int INDEX_MOUSE_RIGHT = 109;
    public static final int INDEX_MOUSE_DURING = 110;
    public static final int INDEX_MOUSE_SIDE1 = 111;
    public static final int INDEX_MOUSE_SIDE2 = 112;//按键参数条目
    /**
     * Addresses 124 through INDEX_KEW_SPACE (164) form one contiguous range of 41 slots in
     * letterNumberKeys: letters, digits, then Enter, Esc, Delete, Tab and Space, with slot =
     * address - 124.
     */
    public static final int INDEX_KEW_A = 124;
    public static final int INDEX_KEW_B = 125;
    public static final int INDEX_KEW_C = 126;
    public static final int INDEX_KEW_D = 127;
    public static final int INDEX_KEW_E = 128;
    public static final int INDEX_KEW_F = 129;
    public static final int INDEX_KEW_G = 130;
    public static final int INDEX_KEW_H = 131;
    public static final int INDEX_KEW_I = 132;
    public static final int INDEX_KEW_J = 133;
    public static final int INDEX_KEW_K = 134;
    public static final int INDEX_KEW_L = 135;
    public static final int INDEX_KEW_M = 136;
    public static final int INDEX_KEW_N = 137;
    public static final int INDEX_KEW_O = 138;
    public static final int INDEX_KEW_P = 139;
    public static final int INDEX_KEW_Q = 140;
    public static final int INDEX_KEW_R = 141;
    public static final int INDEX_KEW_S = 142;
    public static final int INDEX_KEW_T = 143;
    public static final int INDEX_KEW_U = 144;
    public static final int INDEX_KEW_V = 145;
    public static final int INDEX_KEW_W = 146;
    public static final int INDEX_KEW_X = 147;
    public static final int INDEX_KEW_Y = 148;
    public static final int INDEX_KEW_Z = 149;//拉丁字母

    public static final int INDEX_KEW_1 = 150;//数字按键
    public static final int INDEX_KEW_2 = 151;
    public static final int INDEX_KEW_3 = 152;
    public static final int INDEX_KEW_4 = 153;
    public static final int INDEX_KEW_5 = 154;
    public static final int INDEX_KEW_6 = 155;
    public static final int INDEX_KEW_7 = 156;
    public static final int INDEX_KEW_8 = 157;
    public static final int INDEX_KEW_9 = 158;
    public static final int INDEX_KEW_0 = 159;  //数字按键

    public static final int INDEX_KEW_ENTER = 160; //回车键
    public static final int INDEX_KEW_ESC = 161;   //取消键
    public static final int INDEX_KEW_DELETE = 162; //删除键
    public static final int INDEX_KEW_TAB = 163;    //TAB键
    public static final int INDEX_KEW_SPACE = 164;   //空格

    /**
     * 199 to 202 map to directionKeys[0..3] in the order right, left, down, up.
     */
    public static final int INDEX_KEW_RIGHT = 199; //方向键
    public static final int INDEX_KEW_LEFT = 200;
    public static final int INDEX_KEW_DOWN = 201;
    public static final int INDEX_KEW_UP = 202;

    /**
     * 209 to 218 map to numKeys[0..9], with num0 last at slot 9.
     */
    public static final int INDEX_KEW_NUM1=209;
    public static final int INDEX_KEW_NUM2=210;
    public static final int INDEX_KEW_NUM3=211;
    public static final int INDEX_KEW_NUM4=212;
    public static final int INDEX_KEW_NUM5=213;
    public static final int INDEX_KEW_NUM6=214;
    public static final int INDEX_KEW_NUM7=215;
    public static final int INDEX_KEW_NUM8=216;
    public static final int INDEX_KEW_NUM9=217;
    public static final int INDEX_KEW_NUM0=218;

    /**
     * 222 to 228 map to fun2Keys[0..6]. Address 225 has no constant, yet its slot 3 lies inside
     * the range, so it is stored and searched like the others while both label lookups fall to
     * their default results for it.
     */
    public static final int INDEX_KEW_LEFT_CTRL=222;
    public static final int INDEX_KEW_LEFT_SHIFT=223;
    public static final int INDEX_KEW_LEFT_ALT=224;
    public static final int INDEX_KEW_RIGHT_CTRL=226;
    public static final int INDEX_KEW_RIGHT_SHIFT=227;
    public static final int INDEX_KEW_RIGHT_ALT=228;

    /**
     * Byte i of the 16-byte block read at INDEX_MOUSE_DPI is split by resolveBluetoothData in step
     * with address 230 + i: the filter lengths 234 and 235 are bytes 4 and 5, and the multipliers
     * 238 and 240 start at bytes 8 and 10.
     */
    public static final int INDEX_MOUSE_DPI=230;
    public static final int INDEX_MOUSE_FILTER_LEN_X=234;
    public static final int INDEX_MOUSE_FILTER_LEN_Y=235;
    /**
     * INDEX_MOUSE_POWER and INDEX_MOUSE_POWER_X share 236, as the MULTIPLIER pair share 238, so
     * setIgamepadVirtual cannot tell them apart by key and uses MOUSE_TAG to pick the target.
     */
    public static final int INDEX_MOUSE_POWER=236;
    public static final int INDEX_MOUSE_POWER_X=236;
    public static final int INDEX_MOUSE_POWER_Y=237;
    public static final int INDEX_MOUSE_MULTIPLIER=238;
    public static final int INDEX_MOUSE_MULTIPLIER_X=238;
    public static final int INDEX_MOUSE_MULTIPLIER_Y=240;

    public static final int INDEX_MOUSE_DEAD_MAX=242;
    public static final int INDEX_MOUSE_DEADMAX_TYPE=243;
    public static final int INDEX_MOUSE_X_DEAD_MIN=244;
    public static final int INDEX_MOUSE_Y_DEAD_MIN=245;
    /**
     * Replies for 246 are copied into the 4-byte continuous_Fire and shown as hex text in confire.
     */
    public static final int INDEX_CONTINUOUS_FIRE=246;
    public static final int INDEX_CONTINUOUS_FR=248;
    /**
     * Only setIgamepadVirtual reads it: 0 sends key 236 to mousePower and leaves key 238
     * unhandled, while any other value sends 236 and 238 to mouseParam's X power and X multiplier.
     */
    public int MOUSE_TAG =0;         //鼠标显示隐藏

    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_UP = 1;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_DOWN = 2;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_LEFT = 3;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_RIGHT = 4;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_UP = 5;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_DOWN = 6;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_LEFT = 7;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_RIGHT = 8;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LB = 9;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_RB = 10;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LS = 11;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_RS = 12;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_MENU_LEFT = 13;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_MENU_RIGHT = 14;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_MENU_MAIN = 15;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_SPECIAL = 16;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LT = 17;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_RT = 18;

    public static final int GAMEPAD_VIRTUAL_KEY_ID_LX_L = 23;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LX_R = 24;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LY_U = 25;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LY_D = 26;

    public static final int GAMEPAD_VIRTUAL_KEY_ID_MOVEN = 21;
    /**
     * Reply commands 0x4E (78) and 0x5E (94) lie below every key and mouse address, so their
     * branches in resolveBluetoothData overlap no other branch.
     */
    public static final int GAMEPAD_ID=0x4e;
    public static final int GAMEPAD_ID2=0x5e;
    /**
     * Each address has its own 14-byte buffer in resolveBluetoothData. In manyCmd the first three
     * (below 0x1000) use the packed header, and COMBINATION4 (4942) and above go through newread's
     * three-byte form.
     */
    public static final int COMBINATION1=250;
    public static final int COMBINATION2=1814;
    public static final int COMBINATION3=3378;
    public static final int COMBINATION4=4942;
    public static final int COMBINATION5=6506;
    public static final int COMBINATION6=8070;
    public static final int COMBINATION7=9634;
    public static final int COMBINATION8=11198;
    public static final int COMBINATION9=12762;
    public static final int COMBINATION10=14326;
    

    /**
     * Filled from indata[2] when address 96 is read, or set directly by setIgamepadVirtual.
     */
    private int mouseRight = 0; //鼠标右键键值
    /**
     * Set by setIgamepadVirtual for key 236 only while MOUSE_TAG is 0, and from the first payload
     * byte when 236 is read.
     */
    private int mousePower = 0;   //鼠标加速
    /**
     * Only resolveBluetoothData sets it, little-endian from indata[4] and indata[5].
     */
    private int mouseMultiplier = 0; //鼠标触发
    /**
     * Holds the last block read at INDEX_MOUSE_DPI. A shorter reply overwrites only its first len
     * bytes, yet the parse still reads all 16, so the tail keeps bytes from an earlier reply.
     */
    private byte [] mouse_param=new byte[16];   //鼠标设置
    /**
     * Reused buffers, one per COMBINATION address. A reply copies its len bytes over the front and
     * then all 14 bytes are hex-encoded, so len above 14 makes arraycopy throw.
     */
    private byte [] data1=new byte[14];//组合数据1 10个
    private byte [] data2=new byte[14];
    private byte [] data3=new byte[14];
    private byte [] data4=new byte[14];
    private byte [] data5=new byte[14];
    private byte [] data6=new byte[14];
    private byte [] data7=new byte[14];
    private byte [] data8=new byte[14];
    private byte [] data9=new byte[14];
    private byte [] data10=new byte[14];
    /**
     * Buffers for the GAMEPAD_ID (16 bytes) and GAMEPAD_ID2 (2 bytes) replies.
     */
    private byte [] dataid=new byte[16];
    private byte [] dataid2=new byte[2];

    /**
     * Grows by one two-digit hex string per payload byte in addBlueData and is never cleared here.
     */
    private ArrayList<String> readArr = new ArrayList<>();
    /**
     * Receives the hex strings of the COMBINATION replies and of both GAMEPAD_ID replies, so an ID
     * string can sit between combination strings.
     */
    private ArrayList<String> strJSArr=new ArrayList<String>();

    /**
     * Eight hex characters after a 4-byte reply at 246; empty until then.
     */
    private String confire="";
    /**
     * Hold 32 and 4 hex characters after their replies; the setters let callers overwrite them,
     * and the next reply replaces them again.
     */
    private String dataidstr="";
    private String dataidstr2="";
    /**
     * Returns the live list, so a caller that clears or edits it changes the list later replies
     * append to.
     */
    public ArrayList<String> getStrJSArr() {
        return strJSArr;
    }

    public ArrayList<String> getReadArr() {
        return readArr;
    }

    public void setReadArr(ArrayList<String> readArr) {
        // Swaps the list that later addBlueData calls append to; the old list is no longer
        // touched.
        this.readArr = readArr;
    }
    public String getConfire() {
        return confire;
    }

    public void setConfire(String confire) {
        this.confire = confire;
    }
    public String getDataidstr() {
        return dataidstr;
    }

    public void setDataidstr(String dataidstr) {
        this.dataidstr = dataidstr;
    }


    public String getDataidstr2() {
        return dataidstr2;
    }

    public void setDataidstr2(String dataidstr2) {
        this.dataidstr2 = dataidstr2;
    }

    //各类按键的虚拟键值
    private byte [] mouseKeys=new byte[5];  //鼠标键
    /**
     * The lengths 5, 41, 4, 10 and 7 equal the sizes of the address ranges. A replacement array
     * passed to a setter below must keep its length, or the offset writes and scans throw.
     */
    private byte [] letterNumberKeys=new byte[41]; //字母数字键
    private byte [] directionKeys=new byte[4]; //方向键
    private byte [] numKeys=new byte[10]; //小键盘
    private byte[] fun2Keys=new byte[7]; //功能键, 包含 (Ctrl\alt shift) 左右
    private byte[] continuous_Fire=new byte[4]; //连发

    /**
     * The getters return the arrays themselves, not copies, so a caller's writes change what the
     * lookups match.
     */
    public byte[] getMouseKeys() {
        return mouseKeys;
    }

    public void setMouseKeys(byte[] mouseKeys) {
        this.mouseKeys = mouseKeys;
    }

    public byte[] getLetterNumberKeys() {
        return letterNumberKeys;
    }

    public void setLetterNumberKeys(byte[] letterNumberKeys) {
        this.letterNumberKeys = letterNumberKeys;
    }

    public byte[] getDirectionKeys() {
        return directionKeys;
    }

    public void setDirectionKeys(byte[] directionKeys) {
        this.directionKeys = directionKeys;
    }

    public byte[] getNumKeys() {
        return numKeys;
    }

    public void setNumKeys(byte[] numKeys) {
        this.numKeys = numKeys;
    }

    public byte[] getFun2Keys() {
        return fun2Keys;
    }

    public void setFun2Keys(byte[] fun2Keys) {
        this.fun2Keys = fun2Keys;
    }



    public byte[] getContinuous_Fire() {
        return continuous_Fire;
    }

    public void setContinuous_Fire(byte[] continuous_Fire) {
        this.continuous_Fire = continuous_Fire;
    }

    public void setMOUSE_TAG(int MOUSE_TAG) {
        this.MOUSE_TAG = MOUSE_TAG;
    }

    /**
     * Receives per-axis mouse settings from setIgamepadVirtual and from the 230 block parse;
     * getMouseParam returns this same instance.
     */
    private MouseParam mouseParam=new MouseParam();

    public MouseParam getMouseParam() {
        return mouseParam;
    }

    private void getaddr(int index){
    }
    /**
     * 参数重设
     *
     * @param key
     * @param value
     */
    public void setIgamepadVirtual(int key, int value) {

        // Branches are tested in order and the first match wins. A key outside every branch, such
        // as 113 or 165, changes nothing.
        if (INDEX_KEW_MOUSE_RIGHT == key) {
            mouseRight=value;
        } else if (INDEX_MOUSE_SIDE2 >= key && INDEX_MOUSE_LEFT <= key) {//键鼠键值设置  type中对应的值
            // value & 0xFF keeps the low byte, so 0x1A5 is stored as 0xA5, which the byte holds as
            // -91.
            mouseKeys[key-INDEX_MOUSE_LEFT]=(byte)(value& 0xFF);
        } else if (INDEX_KEW_SPACE >= key && INDEX_KEW_A <= key) {
            // Key 130 (G) goes to slot 130 - 124 = 6.
            letterNumberKeys[key-INDEX_KEW_A]=(byte)(value& 0xFF);
        } else if (INDEX_KEW_UP >= key && INDEX_KEW_RIGHT <= key) {
            directionKeys[key-INDEX_KEW_RIGHT]=(byte)(value& 0xFF);
        } else if (INDEX_KEW_NUM0 >= key && INDEX_KEW_NUM1 <= key) {
            numKeys[key-INDEX_KEW_NUM1]=(byte)(value& 0xFF);
        } else if (INDEX_KEW_RIGHT_ALT >= key && INDEX_KEW_LEFT_CTRL <= key) {
            // Address 225 falls inside this range and lands in slot 3.
            fun2Keys[key-INDEX_KEW_LEFT_CTRL]=(byte)(value& 0xFF);
        } else if (INDEX_MOUSE_POWER == key&&MOUSE_TAG==0) {
            mousePower =value;
        } else if (INDEX_MOUSE_DPI == key) {
                    mouseParam.setMouse_dpi(value);
        } else if (key == INDEX_MOUSE_FILTER_LEN_X) {
                    mouseParam.setX_filter_len(value);
        } else if (key == INDEX_MOUSE_FILTER_LEN_Y) {
                    mouseParam.setY_filter_len(value);
        } else if (key == INDEX_MOUSE_POWER &&MOUSE_TAG!= 0) {
                    mouseParam.setX_power(value);
        } else if(key==INDEX_MOUSE_POWER_Y) {
            mouseParam.setY_power(value);
        } else if (key == INDEX_MOUSE_MULTIPLIER &&MOUSE_TAG!=0) {
                mouseParam.setX_multiplier(value);
        } else if (key == INDEX_MOUSE_MULTIPLIER_Y) {
               mouseParam.setY_multiplier(value);
        } else if (key ==INDEX_MOUSE_DEAD_MAX) {
                mouseParam.setDeadmax(value);
        } else if (key ==INDEX_MOUSE_DEADMAX_TYPE) {
                mouseParam.setDeadmin_type(value);
        } else if (key ==INDEX_MOUSE_X_DEAD_MIN) {
                mouseParam.setX_deadmin(value);
        } else if (key ==INDEX_MOUSE_Y_DEAD_MIN) {
                mouseParam.setY_deadmin(value);
        }


    }


    /**
     * command is the address the reply belongs to and len the number of payload bytes, which start
     * at indata[2]; indata must hold at least len + 2 bytes. Branches are tried in order, and an
     * unknown command is ignored.
     */
    public void resolveBluetoothData(int command, int len, byte[] indata) {
        if (INDEX_KEW_MOUSE_RIGHT == command) {//目前是按键键值设置  type中对应的值
            // & 0xFF makes the byte unsigned, so 0xF0 gives 240 rather than -16.
            mouseRight = indata[2] & 0xFF;

        }  else if (INDEX_MOUSE_LEFT == command) {//目前是按键键值设置  type中对应的值

            // Only a reply starting exactly at 108 is taken, and it always fills from slot 0; len
            // must be at most 5.
            System.arraycopy(indata, 2, mouseKeys, 0, len);


        } else if (INDEX_KEW_SPACE >= command && INDEX_KEW_A <= command) {
            // A reply may start anywhere from 124 to 164. If it would run past slot 40, only 41 -
            // offset bytes are copied: command 160 with len 8 has offset 36, and 36 + 8 = 44, so 5
            // bytes fill slots 36 to 40 and the rest is dropped.
            if(command-INDEX_KEW_A+len <letterNumberKeys.length){
                System.arraycopy(indata, 2, letterNumberKeys, command-INDEX_KEW_A, len);
            }else{//防止数组越界 接收报错
                System.arraycopy(indata, 2, letterNumberKeys, command-INDEX_KEW_A,INDEX_KEW_SPACE-command+1);
            }
        } else if (INDEX_KEW_RIGHT == command) {
            // Direction, keypad and modifier replies are taken only when they start at the first
            // address of their range, and they fill from slot 0 onward.
            System.arraycopy(indata, 2, directionKeys, 0, len);
        } else if (INDEX_KEW_NUM1 == command) {
            System.arraycopy(indata, 2, numKeys, 0, len);
        } else if (INDEX_KEW_LEFT_CTRL == command) {
            System.arraycopy(indata, 2, fun2Keys, 0, len);
        }  else if (INDEX_MOUSE_POWER == command) {//目前是按键键值设置  type中对应的值

            // Reads payload bytes 0, 2 and 3 only; indata[3] is skipped. Bytes 0x2C then 0x01 in
            // indata[4] and indata[5] give 0x012C = 300.
            mousePower = indata[2] & 0xFF;
            mouseMultiplier = (indata[4] & 0xFF)|((indata[5] & 0xFF) <<8);


        } else if (INDEX_MOUSE_DPI == command) {//目前是按键键值设置  type中对应的值
            // After the copy the loop walks all 16 bytes of mouse_param, not just len. Fields are
            // bytes 0-3 dpi, 4 and 5 the filter lengths, 6 and 7 the powers, 8-9 and 10-11 the
            // multipliers, 12 deadmax, 13 the deadmin type, and 14 and 15 the dead minimums.
            System.arraycopy(indata, 2, mouse_param, 0, len);
            ArrayList<String> str = new ArrayList<String>();
            for (int i = 0; i < mouse_param.length; i++) {
                // Two hex digits per byte, so 0x05 becomes "05". str holds one field's bytes in
                // order and is cleared after each field, so every field sees only its own bytes.
                str.add(String.format("%02X", mouse_param[i] & 0xFF));
                // Each else-if bound is the last byte of one field. Earlier bytes of a multi-byte
                // field enter its branch but fail the == test, so they stay in str: at i = 8, 8 <=
                // 9 but 8 != 9, so X_multiplier waits for byte 9 and then gets two strings.
                if(i<=3) {//dpi
                    if (i==3) {
                        mouseParam.setMouse_dpi(mouseParam.get_mousedata(str));
                        Log.d("dpi",mouseParam.getMouse_dpi()+"");
                        str.clear();
                    }
                }
                else if(i<=4) { //X_filter_len

                    if (i==4) {
                        mouseParam.setX_filter_len(mouseParam.get_mousedata(str));
                        Log.d("X_filter_len",mouseParam.getX_filter_len()+"");
                        str.clear();}


                }
                else if(i<=5) { //Y_filter_len

                    if (i==5) {
                        mouseParam.setY_filter_len(mouseParam.get_mousedata(str));
                        Log.d("Y_filter_len",mouseParam.getY_filter_len()+"");
                        str.clear();
                    }
                }
                else if(i<=6) {   //X_power

                    if (i==6) {
                        mouseParam.setX_power(mouseParam.get_mousedata(str));
                        Log.d("X_power",mouseParam.getX_power()+"");
                        str.clear();
                    }
                }
                else if(i<=7) { //Y_power

                    if (i==7) {
                        mouseParam.setY_power(mouseParam.get_mousedata(str));
                        Log.d("Y_power",mouseParam.getY_power()+"");
                        str.clear();
                    }
                }
                else if(i<=9) { //X_multiplier

                    if (i==9) {
                        mouseParam.setX_multiplier(mouseParam.get_mousedata(str));
                        Log.d("X_multiplier",mouseParam.getX_multiplier()+"");
                        str.clear();
                    }
                }
                else if(i<=11){//Y_multiplie

                    if (i==11){
                        mouseParam.setY_multiplier(mouseParam.get_mousedata(str));
                        Log.d("Y_multiplie",mouseParam.getY_multiplier()+"");
                        str.clear();
                    }
                }
                else if(i<=12){//Deadmax

                    if (i==12){
                        mouseParam.setDeadmax(mouseParam.get_mousedata(str));
                        Log.d("Deadmax",mouseParam.getDeadmax()+"");
                        str.clear();
                    }
                }
                else if(i<=13){//Deadmin_type
                    if (i==13){
                        mouseParam.setDeadmin_type(mouseParam.get_mousedata(str));
                        Log.d("Deadmin_type",mouseParam.getDeadmin_type()+"");
                        str.clear();
                    }
                }
                else if(i<=14){//X_deadmin
                    if (i==14){
                        mouseParam.setX_deadmin(mouseParam.get_mousedata(str));
                        Log.d("X_deadmin",mouseParam.getX_deadmin()+"");
                        str.clear();
                    }
                }
                else if(i<=15){//Y_deadmin
                    if (i==15){
                        mouseParam.setY_deadmin(mouseParam.get_mousedata(str));
                        Log.d("Y_deadmin",mouseParam.getY_deadmin()+"");
                        str.clear();
                    }
                }
            }

        }else if(command==INDEX_CONTINUOUS_FIRE) {
            // Cleared before the copy, so a copy that throws leaves it empty rather than holding
            // the previous reply.
            confire="";
            System.arraycopy(indata, 2, continuous_Fire, 0, len);
            // All 4 bytes are encoded, so a reply shorter than 4 still shows bytes left from an
            // earlier one.
            StringBuffer stringBuffer =printArray("接收指令", continuous_Fire);
            confire=new String(stringBuffer);
            Log.d("confire",confire);
        }else if( command==COMBINATION1 ){
            // Each reception appends a 28-character string (14 bytes) to strJSArr. A full read
            // (DeviceUtil.readDeviceParams) starts the list empty, so it holds that read in arrival order.
            System.arraycopy(indata, 2, data1, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data1);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data1",jd);
        }
        else if (command==COMBINATION2){
            // Same steps as COMBINATION1 with its own buffer, and the same holds for the branches
            // up to COMBINATION10; the log tag names the buffer.
            System.arraycopy(indata, 2, data2, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data2);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data2",jd);
        }else if (command==COMBINATION3){
            System.arraycopy(indata, 2, data3, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data3);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data3",jd);
        }else if (command==COMBINATION4){
            System.arraycopy(indata, 2, data4, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data4);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data4",jd);
        }else if (command==COMBINATION5){
            System.arraycopy(indata, 2, data5, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data5);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data5",jd);
        }else if (command ==COMBINATION6){
            System.arraycopy(indata, 2, data6, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data6);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data6",jd);
        }else if (command ==COMBINATION7){
            System.arraycopy(indata, 2, data7, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data7);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data7",jd);
        }else if (command ==COMBINATION8){
            System.arraycopy(indata, 2, data8, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data8);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data8",jd);
        }else if (command ==COMBINATION9){
            System.arraycopy(indata, 2, data9, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data9);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data9",jd);
        }else if(command ==COMBINATION10){
            System.arraycopy(indata, 2, data10, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", data10);
            String jd=new String(stringBuffer);
            strJSArr.add(jd);
            Log.d("data10",jd);
        }else if(command ==GAMEPAD_ID){
            // dataidstr is replaced rather than appended to, and the same string is also added to
            // strJSArr.
            dataidstr="";
            System.arraycopy(indata, 2, dataid, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", dataid);
            dataidstr=new String(stringBuffer);
            strJSArr.add(dataidstr);
            Log.d("dataidstr",dataidstr);
        }else if(command ==GAMEPAD_ID2){
            dataidstr2="";
            // dataid2 has 2 bytes, so len must be at most 2 here.
            System.arraycopy(indata, 2, dataid2, 0, len);
            StringBuffer stringBuffer = printArray("接收指令", dataid2);
            dataidstr2=new String(stringBuffer);
            strJSArr.add(dataidstr2);
            Log.d("dataidstr2",dataidstr2);
        }

    }

    /**
     * 解析 指令数据 添加到列表
     * @param indata
     * @param len
     */
    public void addBlueData(byte[] indata, int len) {
        // A fresh array of exactly len bytes, so unlike the field buffers nothing from an older
        // reply gets encoded. This local shadows the field data1, which stays unchanged.
        byte[] data1= new byte[len];

        System.arraycopy(indata, 2, data1, 0, len);
        StringBuffer data = printArray("接收指令", data1);
        // Payload {0x0A, 0xFF} becomes "0AFF" and then two entries, "0A" and "FF", appended to
        // readArr.
        splitString(new String(data), getReadArr());
    }
    /**
     * Appends to arr without clearing it, two characters per entry in string order: "0A1B2C" adds
     * "0A", "1B" and "2C".
     */
    public void splitString(String result, ArrayList<String> arr) {
        int resultLength = result.length();
        String errorMsg = "数据长度不对";
        // printArray output always has even length, so this throw is reached only through other
        // callers.
        if (resultLength % 2 != 0) {
            throw new ArithmeticException(errorMsg);
        }

        int reslutLengthTimes = result.length() / 2;
        for (int i = 0; i < reslutLengthTimes; i++) {//分割字符串
            arr.add(result.substring(i * 2, i * 2 + 2));

        }
    }

    public int getMouseRight() {
        return mouseRight;
    }

    public int getMousePower() {
        return mousePower;
    }

    public int getMouseMultiplier() {
        return mouseMultiplier;
    }

    /**
     * 输出
     * @param sign
     * @param bytes
     * @return
     */
    private StringBuffer printArray(String sign, byte[] bytes) {
        // Every caller wraps the returned StringBuffer in new String(...). The whole array is
        // encoded, never just the received bytes.
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            // %02X prints the boxed byte unsigned in two upper-case digits, so -1 prints as FF and
            // 5 as 05.
            sb.append(String.format("%02X", b));
        }

        // Logs each encoded array at error level under the tag "Tag", once per reply.
        Log.e("Tag", sb.toString());
        return sb;
    }

    /**
     * Returns the address of the first slot holding virtual, scanning mouse, letter/number,
     * direction, keypad and modifier ranges in that order, or INDEX_NULL if none matches. Slots
     * are bytes and are sign-extended before ==, so only virtual in -128..127 can match: a stored
     * 0xA5 equals -91, never 165. Slots never written hold 0, so virtual 0 matches the first of
     * them.
     */
    public int getIndexWithVirtualKey(int virtual, int m) {//目前是按键键值设置  type中对应的值
        for (int i = INDEX_MOUSE_LEFT; i <= INDEX_MOUSE_SIDE2; i++) {
            if (mouseKeys[i-INDEX_MOUSE_LEFT] == virtual) {
                // Mouse matches count only when m is at most 112. With a larger m they are skipped
                // and the scan goes on, so a match in another range or INDEX_NULL comes back
                // instead.
                if(m<=INDEX_MOUSE_SIDE2) {
                    return i;
                }
            }

        }
        for (int i = INDEX_KEW_A; i <= INDEX_KEW_SPACE; i++) {
            if (letterNumberKeys[i-INDEX_KEW_A] == virtual) {
                return i;
            }
        }
        for (int i = INDEX_KEW_RIGHT; i<=INDEX_KEW_UP; i++) {
            if (directionKeys[i-INDEX_KEW_RIGHT]  == virtual) {
                return i;
            }
        }
        for(int i=INDEX_KEW_NUM1;i<=INDEX_KEW_NUM0;i++){
            if(numKeys[i-INDEX_KEW_NUM1]==virtual){
                return  i;
            }
        }
        for (int i =INDEX_KEW_LEFT_CTRL;i<=INDEX_KEW_RIGHT_ALT;i++){
            if(fun2Keys[i-INDEX_KEW_LEFT_CTRL]==virtual){
                return i;
            }
        }
        return INDEX_NULL;
    }

    /**
     * Collects every address whose slot holds virtual, in the same range order as the lookups, as
     * a raw list of Integer; the list is empty, not null, when nothing matches. Sign extension
     * limits matches as in getIndexWithVirtualKey.
     */
    public ArrayList getArrTextIndexWithVirtualKey(int virtual) {//目前是按键键值设置  type中对应的值

        ArrayList list2=new ArrayList();
        for (int i = INDEX_MOUSE_LEFT; i <= INDEX_MOUSE_SIDE2; i++) {
            if (mouseKeys[i-INDEX_MOUSE_LEFT] == virtual) {
                list2.add(i);
            }
        }
        for (int i = INDEX_KEW_A; i <= INDEX_KEW_SPACE; i++) {
            if (letterNumberKeys[i-INDEX_KEW_A] == virtual) {
                list2.add(i);
            }
        }
        for (int i = INDEX_KEW_RIGHT; i<=INDEX_KEW_UP; i++) {
            if (directionKeys[i-INDEX_KEW_RIGHT]  == virtual) {
                list2.add(i);
            }
        }
        for(int i=INDEX_KEW_NUM1;i<=INDEX_KEW_NUM0;i++){
            if(numKeys[i-INDEX_KEW_NUM1]==virtual){
                list2.add(i);
            }
        }
        for (int i =INDEX_KEW_LEFT_CTRL;i<=INDEX_KEW_RIGHT_ALT;i++){
            if(fun2Keys[i-INDEX_KEW_LEFT_CTRL]==virtual){
                list2.add(i);
            }
        }

        return list2;
    }
    /**
     * Same scan as the two-argument form, with every mouse match accepted; returns the first
     * address found or INDEX_NULL.
     */
    public int getIndexWithVirtualKey(int virtual) {//目前是按键键值设置  type中对应的值

        for (int i = INDEX_MOUSE_LEFT; i <= INDEX_MOUSE_SIDE2; i++) {
            if (mouseKeys[i-INDEX_MOUSE_LEFT] == virtual) {
                return i;
            }
        }
        for (int i = INDEX_KEW_A; i <= INDEX_KEW_SPACE; i++) {
            if (letterNumberKeys[i-INDEX_KEW_A] == virtual) {
                return i;
            }
        }
        for (int i = INDEX_KEW_RIGHT; i<=INDEX_KEW_UP; i++) {
            if (directionKeys[i-INDEX_KEW_RIGHT]  == virtual) {
                return i;
            }
        }
        for(int i=INDEX_KEW_NUM1;i<=INDEX_KEW_NUM0;i++){
            if(numKeys[i-INDEX_KEW_NUM1]==virtual){
                return  i;
            }
        }
        for (int i =INDEX_KEW_LEFT_CTRL;i<=INDEX_KEW_RIGHT_ALT;i++){
            if(fun2Keys[i-INDEX_KEW_LEFT_CTRL]==virtual){
                return i;
            }
        }
        return INDEX_NULL;
    }

    /**
     * 获取读命令 1字节长度
     *
     * @param type
     * @return
     */
    public static byte[] getReadCmd(int type, int len) {//目前是按键键值设置  type中对应的值

            // Bytes 1 to 3 are little-endian (type << 4 | len % 16). Type 96, len 1 gives 0x601,
            // so the result is {0x21, 0x01, 0x06, 0x00}. len 16 encodes as 0. Types above 0xFFF
            // go on in byte 3, as newread gives them: 14326, len 14 gives 6E 7F 03.
            byte[] cmdBytes = new byte[4];
            cmdBytes[0] = 0x21;
            // % and << bind tighter than |, so this is (len % 16) | (type << 4); len 17 would
            // encode as 1.
            int m = len % 16 | type << 4;
            cmdBytes[1] = (byte) (m & 0xff);
            cmdBytes[2] = (byte) ((m >> 8) & 0xff);
            cmdBytes[3] = (byte) ((m >> 16) & 0xff);

        return cmdBytes;
    }
    /**
     * 获取读命令 大于1字节长度
     * @param type
     * @return
     */
    public static byte[] newReadCmd(String[] type) {
            // Takes the little-endian hex pairs that readCmd or newread produce: readCmd(96, 1)
            // gives ["01", "06"], which becomes {0x21, 0x01, 0x06, 0x00}, the same bytes as
            // getReadCmd(96, 1). Fewer than two strings throws ArrayIndexOutOfBoundsException, and
            // text that is not hex throws NumberFormatException.
            byte[] cmdBytes = new byte[4];
            cmdBytes[0] = 0x21;
            cmdBytes[1]=(byte)Integer.parseInt(type[0],16);//addr low
            cmdBytes[2]=(byte)Integer.parseInt(type[1],16);//addr high
            // A two-part address leaves the top byte 0.
            if(type.length==2){
                cmdBytes[3]=0;
            }else{
                cmdBytes[3]=(byte)Integer.parseInt(type[2],16);

            }
        return cmdBytes;
    }

    /**
     * 获取下载命令
     *
     * @return
     */
    public static byte[] dlCmd(int type, int len) {
        // Header as in getReadCmd but starting with 0x22, and byte 3 is always 0, so a type above
        // 0xFFF loses its high bits. type 96 with len 2 gives {0x22, 0x02, 0x06, 0x00, 0, 0}, with
        // the payload left at zero for the caller to fill.
        byte[] dlcmdBytes = new byte[len + 4];
        dlcmdBytes[0] = 0x22;
        int m = len % 16 | type << 4;
        dlcmdBytes[1] = (byte) (m & 0xff);
        dlcmdBytes[2] = (byte) ((m >> 8) & 0xff);
        dlcmdBytes[3] = 0;
        for (int i = 4; i < dlcmdBytes.length; i++) {
            dlcmdBytes[i] = 0;

        }
        return dlcmdBytes;
    }
    /**
     * Splits s into one-character strings in order; an empty s gives an empty array.
     */
    public static String[] getStrings(String s) {
        String[] strings = new String[s.length()];
        int index = 0;

        while (index < strings.length) {
            strings[index] = s.substring(index, index + 1);
            index++;
        }

        return strings;
    }

    /**
     * Splits type into bytes, lowest first, as ints. The hex form gets a leading 0 when its digit
     * count is odd and is cut into two-digit pairs, which are stored in reverse. 1814 is "716",
     * padded to "0716", giving [0x16, 0x07] = [22, 7]; 250 is "fa", giving [250].
     */
    public static ArrayList<Integer>  getData(int type) {
        int len = Integer.toHexString(type).length()%2;
        if (len!=0){
            ArrayList<Integer> integers = new ArrayList<>();
            String s = "0" + Integer.toHexString(type);
            String[] s1 = new String[s.length() / 2];
            int s1index=s1.length-1;
            String[] s2index = getStrings(s);
            for (int i = 0; i < s2index.length/2; i++) {

                // s1index counts down while i counts up, so the leftmost, most significant pair
                // lands in the last slot.
                s1[s1index--]=s2index[2 * i]+s2index[2 * i+1];
            }
            for (int i = 0; i < s1.length; i++){
                integers.add(Integer.parseInt(s1[i],16));
            }
            return integers;
        }
        ArrayList<Integer> integers = new ArrayList<>();
        String s = Integer.toHexString(type);
        String[] s1 = new String[s.length() / 2];
        int s1index=s1.length-1;
        String[] s2index = getStrings(s);
        for (int i = 0; i < s2index.length/2; i++) {

            s1[s1index--]=s2index[2 * i]+s2index[2 * i+1];
        }
        for (int i = 0; i < s1.length; i++){
            integers.add(Integer.parseInt(s1[i],16));
        }

        return integers;
    }

    /**
     * 获取下载命令超过一个字节
     *
     * @return
     */
    public static byte[] manyCmd(int type, ArrayList<Integer> integers) {
        // The payload length is the list size, and only sizes 1 to 16 fit the header's length
        // digit, with 16 sent as 0.
        int len=integers.size();
        byte[] dlcmdBytes = new byte[len+ 4];
        Log.e("cmdBytes",""+len);
        dlcmdBytes[0] = 0x22;
        // For type 250 with 14 values this test fails: m = 14 | 0xFA0 = 0xFAE gives AE 0F 00. From
        // 0x1000 up, for example 14326 with 14 values, newread supplies 6E 7F 03 and so carries
        // the third address byte that the packed form leaves at 0.
        if (Integer.toHexString(type).length()>=4){//地址的十六进制不少于4位时按字符串拆分
            String[] newread = newread(type, len);
            dlcmdBytes[1]=(byte)Integer.parseInt(newread[0],16);
            dlcmdBytes[2]=(byte)Integer.parseInt(newread[1],16);
            dlcmdBytes[3]=(byte)Integer.parseInt(newread[2],16);
        }else {//地址和长度按位拼接
             int m=len % 16|type<<4;
            Log.d("----cmd---",m+"");
             dlcmdBytes[1]=(byte) (m& 0xff);
             dlcmdBytes[2]=(byte) ((m>>8)& 0xff);
            dlcmdBytes[3]=0;
        }
        // Each value is cast to its low 8 bits, so 300 would be sent as 0x2C; zeros are written as
        // 0.
        for(int i=0;i<len;i++){
            if (integers.get(i)!=0){

                dlcmdBytes[i+4]=(byte)(int)integers.get(i);
            }else {
                dlcmdBytes[i+4]= 0x0;
            }
        }



        return dlcmdBytes;

    }

    /**
     * 获取写命令 1字节长度
     *
     * @param type，添加配置的key
     * @param value，添加的vk值 或DPI 灵敏度
     * @return
     */
    public static byte[] getWriteCmd(int type, int value) {
        byte[] datas;
        // For 236 both bytes are the low byte of value, one for each of INDEX_MOUSE_POWER_X and
        // INDEX_MOUSE_POWER_Y (236, 237). For 238 the 16-bit value is written twice, low byte
        // first, so 300 gives {0x2C, 0x01, 0x2C, 0x01}. Any other address gets only the low byte.
        if (INDEX_MOUSE_POWER == type) {
            datas = new byte[2];
            datas[0] = (byte) (value & 0xff);//低
            datas[1] = (byte) (value & 0xff);
        } else if (INDEX_MOUSE_MULTIPLIER == type) {
            byte low=(byte) (value & 0xff);//低
            // & 0xff00 then >> 8 takes bits 8 to 15; bits above 15 are dropped.
            byte high=(byte) ((value & 0xff00)>>8);//高
            datas = new byte[4];
            //低 高
            datas[0] = low;
            datas[1] = high;
            datas[2] = low;
            datas[3] = high;

        }else {
            datas = new byte[1];
            datas[0] = (byte) (value & 0xff);
        }
        return getWriteCmd(type, datas);
    }

    /**
     * 获取写命令 大于1byte 长度
     *
     * @param type，添加配置的key
     * @param value，添加的值
     * @return
     */
    public static byte[] getWriteCmd(int type, byte[] value) {
        // Four header bytes followed by value in order.
        byte[] cmdBytes = new byte[value.length + 4];
        cmdBytes[0] = 0x22;
         // No % 16 here, so value must hold 1 to 15 bytes, since 16 would set bit 4 and change the
         // address. type 238 with 4 bytes gives m = 0xEE0 | 4 = 0xEE4, header 22 E4 0E 00. Byte 3
         // is always 0, so type must be at most 0xFFF.
         int m = value.length|type<<4;

        cmdBytes[1] = (byte) (m & 0xff);
        cmdBytes[2] = (byte) ((m >> 8) & 0xff);
        cmdBytes[3] = 0;
        for (int i = 0; i < value.length; i++) {
            cmdBytes[i + 4] = value[i];
        }
        return cmdBytes;
    }
    /**
     * 写出保存命令
     * @return
     */
    public static byte[] getWriteSaveCmd() {
        byte[] cmdBytes = new byte[1];
        cmdBytes[0] = 0x10;
        return cmdBytes;
    }
    /**
     * 游戏手柄最后的标记0x13
     * @return
     */
    public static byte[] getWriteswitchCmd(int value) {
        byte[] cmdBytes = new byte[2];
        cmdBytes[0] = 0x13;
        // The cast keeps the low 8 bits, so 256 is sent as 0.
        cmdBytes[1]=(byte)value;
        return cmdBytes;
    }

    /**
     * 获取所有的参数，不包含手柄
     *
     * @return
     */
    public static List<IndexInfo> getAllIndexInfoss() {
        // Builds 68 entries in lookup order: INDEX_NULL, then the 5 mouse, 41 letter/number, 4
        // direction, 10 keypad and 7 modifier addresses. 225 is in the modifier loop, so its entry
        // gets R.string.unknown, and address 96 is not listed.
        List<IndexInfo> indexInfoList = new ArrayList<>();
        indexInfoList.add(new IndexInfo(INDEX_NULL, getResIdWithIndex(INDEX_NULL)));
        for (int i = INDEX_MOUSE_LEFT; i <= INDEX_MOUSE_SIDE2; i++) {

            indexInfoList.add(new IndexInfo(i, getResIdWithIndex(i)));
        }
        for (int i = INDEX_KEW_A; i <= INDEX_KEW_SPACE; i++) {
            indexInfoList.add(new IndexInfo(i, getResIdWithIndex(i)));
        }
        for (int i = INDEX_KEW_RIGHT; i<= INDEX_KEW_UP; i++) {
            indexInfoList.add(new IndexInfo(i, getResIdWithIndex(i)));
        }
        for (int i = INDEX_KEW_NUM1; i<= INDEX_KEW_NUM0; i++) {
            indexInfoList.add(new IndexInfo(i, getResIdWithIndex(i)));
        }

        for (int i = INDEX_KEW_LEFT_CTRL; i<= INDEX_KEW_RIGHT_ALT; i++) {
            indexInfoList.add(new IndexInfo(i, getResIdWithIndex(i)));
        }
        return indexInfoList;
    }

    /**
     * 读单字节参数的命令
     *
     * @param Stype 地址 low
     * @param len
     * @return
     */
    public static String[] readCmd(int Stype, int len) {

        // Writes the address in hex followed by one length digit, pads with leading zeros, cuts
        // the text into pairs and reverses them so entry 0 is the low byte. Address 5 with len 1
        // gives "0051", so ["51", "00"]. Address 0x37F6 (14326) with len 14 gives "037f6e", so
        // ["6e", "7f", "03"].
        String hexType=Integer.toHexString(Stype);
        String strlen;
        // 16 becomes "0", matching len % 16 in getReadCmd; other lengths must be 1 to 15 to stay
        // one digit.
        if (len==16){
            strlen="0";
        }else {
            strlen=Integer.toHexString(len);
        }
        String s = "";
        String[] strings2;
        // A one-digit address gets two zeros, and a longer one gets one.
        if (hexType.length()==1){
            s="00"+hexType+strlen;
        }else {
            s="0"+hexType+strlen;
        }
        strings2=new String[s.length()/2];
        int s1index=strings2.length-1;
        for (int i = 0; i < strings2.length; i++) {
            strings2[s1index--]=s.substring(2*i,2*i+2);
        }
        return strings2;
    }
    /**
     *写地址容量超过FF的命令
     */
    public static String[] newread(int type,int len2) {

        // Same steps and output as readCmd; manyCmd uses it for addresses of four hex digits.
        String hexType=Integer.toHexString(type);
        String strlen;
        if (len2==16){
            strlen="0";
        }else {
            strlen=Integer.toHexString(len2);
        }
        String s = "";
        String[] strings2;
        if (hexType.length()==1){
            s="00"+hexType+strlen;
        }else {
            s="0"+hexType+strlen;
        }
        strings2=new String[s.length()/2];
        int s1index=strings2.length-1;
        for (int i = 0; i < strings2.length; i++) {
            strings2[s1index--]=s.substring(2*i,2*i+2);
        }
        return strings2;
    }

    /**
     * 普通键值参数获取文本
     * @param type
     * @return
     */
    public static String getTextResIdWithIndex(int type){
        // Returns a fixed label for each listed address, "" for INDEX_NULL, and a single space for
        // any other address, such as 96 or 225.
        switch (type) {
            case INDEX_NULL:
                return "";

            case INDEX_MOUSE_LEFT:
                return"左键";

            case INDEX_MOUSE_RIGHT:
                return "右键";

            case INDEX_MOUSE_DURING:
                return "中键";

            case INDEX_MOUSE_SIDE1:
                return "侧键1";


            case INDEX_MOUSE_SIDE2:
                return "侧键2";

            case INDEX_KEW_A:
                return "A";

            case INDEX_KEW_B:
                return "B";


            case INDEX_KEW_C:
                return "C";

            case INDEX_KEW_D:
                return "D";



            case INDEX_KEW_E:
                return "E";


            case INDEX_KEW_F:
                return "F";


            case INDEX_KEW_G:
                return "G";


            case INDEX_KEW_H:
                return "H";


            case INDEX_KEW_I:
                return  "I";


            case INDEX_KEW_J:
                return  "J";


            case INDEX_KEW_K:
                return  "K";


            case INDEX_KEW_L:
                return  "L";


            case INDEX_KEW_M:
                return "M";



            case INDEX_KEW_N:
                return "N";


            case INDEX_KEW_O:
                return  "O";


            case INDEX_KEW_P:
                return "P";


            case INDEX_KEW_Q:

                return "Q";


            case INDEX_KEW_R:

                return "R";


            case INDEX_KEW_S:

                return "S";

            case INDEX_KEW_T:

                return "T";


            case INDEX_KEW_U:

                return "U";


            case INDEX_KEW_V:

                return "V";


            case INDEX_KEW_W:

                return "W";


            case INDEX_KEW_X:

                return "X";


            case INDEX_KEW_Y:

                return "Y";


            case INDEX_KEW_Z:

                return "Z";



            case INDEX_KEW_1:

                return "1";


            case INDEX_KEW_2:

                return "2";


            case INDEX_KEW_3:

                return "3";



            case INDEX_KEW_4:

                return "4";


            case INDEX_KEW_5:

                return "5";


            case INDEX_KEW_6:

                return "6";



            case INDEX_KEW_7:

                return "7";


            case INDEX_KEW_8:

                return "8";


            case INDEX_KEW_9:

                return "9";



            case INDEX_KEW_0:

                return "0";



            case INDEX_KEW_ENTER:
                return  "ENTHER";



            case INDEX_KEW_ESC:
                return "ESC";

            case INDEX_KEW_DELETE:
                return "DELETE";

            case INDEX_KEW_TAB:
                return "TAB";


            case INDEX_KEW_SPACE:

                return  "SPACE";



            case INDEX_KEW_RIGHT:

                return "Right";


            case INDEX_KEW_LEFT:

                return "Left";



            case INDEX_KEW_DOWN:
                return "Down";


            case INDEX_KEW_UP:

                return "Up";



            case INDEX_KEW_NUM1:

                return "num1";



            case INDEX_KEW_NUM2:

                return "num2";


            case INDEX_KEW_NUM3:
                return  "num3";


            case INDEX_KEW_NUM4:
                return  "num4";



            case INDEX_KEW_NUM5:
                return  "num5";


            case INDEX_KEW_NUM6:
                return  "num6";


            case INDEX_KEW_NUM7:
                return  "num7";



            case INDEX_KEW_NUM8:

                return  "num8";


            case INDEX_KEW_NUM9:

                return  "num9";

            case INDEX_KEW_NUM0:

                return  "num0";

            case INDEX_KEW_LEFT_CTRL:
                return "左_CTRL";

            case INDEX_KEW_LEFT_SHIFT:
                return "左_SHIFT";

            case INDEX_KEW_LEFT_ALT:
                return "左_ALT";

            case INDEX_KEW_RIGHT_CTRL:
                return "右_CTRL";

            case INDEX_KEW_RIGHT_SHIFT:
                return "右_SHIFT";

            case INDEX_KEW_RIGHT_ALT:
                return "右_ALT";
        }

        return " ";
    }

    /**
     * 普通键值参数获取文本资源
     * @param type
     * @return
     */
    public static int getResIdWithIndex(int type){
        // Covers the same addresses as getTextResIdWithIndex but returns string resource ids;
        // INDEX_NULL maps to R.string.not_config and any unlisted address to R.string.unknown.
        switch (type) {
            case INDEX_NULL:
                return R.string.not_config;
            case INDEX_MOUSE_LEFT:
                return R.string.mouse_left;

            case INDEX_MOUSE_RIGHT:
                return R.string.mouse_right;

            case INDEX_MOUSE_DURING:
                return R.string.mouse_centre;

            case INDEX_MOUSE_SIDE1:
                return R.string.mouse_side1;


            case INDEX_MOUSE_SIDE2:
                return R.string.mouse_side2;

            case INDEX_KEW_A:
                return R.string.key_a;

            case INDEX_KEW_B:
                return R.string.key_b;


            case INDEX_KEW_C:
                return R.string.key_c;

            case INDEX_KEW_D:
                return R.string.key_d;



            case INDEX_KEW_E:
                return R.string.key_e;


            case INDEX_KEW_F:
                return R.string.key_f;


            case INDEX_KEW_G:
                return R.string.key_g;


            case INDEX_KEW_H:
                return R.string.key_h;


            case INDEX_KEW_I:
                return  R.string.key_i;


            case INDEX_KEW_J:
                return  R.string.key_j;


            case INDEX_KEW_K:
                return  R.string.key_k;


            case INDEX_KEW_L:
                return  R.string.key_l;


            case INDEX_KEW_M:
                return R.string.key_m;



            case INDEX_KEW_N:
                return R.string.key_n;


            case INDEX_KEW_O:
                return  R.string.key_o;


            case INDEX_KEW_P:
                return R.string.key_p;


            case INDEX_KEW_Q:

                return R.string.key_q;


            case INDEX_KEW_R:

                return R.string.key_r;


            case INDEX_KEW_S:

                return R.string.key_s;

            case INDEX_KEW_T:

                return R.string.key_t;


            case INDEX_KEW_U:

                return R.string.key_u;


            case INDEX_KEW_V:

                return R.string.key_v;


            case INDEX_KEW_W:

                return R.string.key_w;


            case INDEX_KEW_X:

                return R.string.key_x;


            case INDEX_KEW_Y:

                return R.string.key_y;


            case INDEX_KEW_Z:

                return R.string.key_z;



            case INDEX_KEW_1:

                return R.string.key_1;


            case INDEX_KEW_2:

                return R.string.key_2;


            case INDEX_KEW_3:

                return R.string.key_3;



            case INDEX_KEW_4:

                return R.string.key_4;


            case INDEX_KEW_5:

                return R.string.key_5;


            case INDEX_KEW_6:

                return R.string.key_6;



            case INDEX_KEW_7:

                return R.string.key_7;


            case INDEX_KEW_8:

                return R.string.key_8;


            case INDEX_KEW_9:

                return R.string.key_9;



            case INDEX_KEW_0:

                return R.string.key_0;



            case INDEX_KEW_ENTER:
                return  R.string.key_enter;



            case INDEX_KEW_ESC:
                return R.string.key_esc;

            case INDEX_KEW_DELETE:
                return R.string.key_delete;

            case INDEX_KEW_TAB:
                return R.string.key_tab;


            case INDEX_KEW_SPACE:

        return R.string.key_space;



            case INDEX_KEW_RIGHT:

                return R.string.key_right;


            case INDEX_KEW_LEFT:

                return R.string.key_left;



            case INDEX_KEW_DOWN:
                return R.string.key_dwon;


            case INDEX_KEW_UP:

                return R.string.key_up;



            case INDEX_KEW_NUM1:

                return R.string.key_num1;



            case INDEX_KEW_NUM2:

                return R.string.key_num2;


            case INDEX_KEW_NUM3:
                return  R.string.key_num3;


            case INDEX_KEW_NUM4:
                return  R.string.key_num4;



            case INDEX_KEW_NUM5:
                return  R.string.key_num5;


            case INDEX_KEW_NUM6:
                return  R.string.key_num6;


            case INDEX_KEW_NUM7:
                return  R.string.key_num7;



            case INDEX_KEW_NUM8:

                return  R.string.key_num8;


            case INDEX_KEW_NUM9:

                return  R.string.key_num9;

            case INDEX_KEW_NUM0:

                return R.string.key_num0;

            case INDEX_KEW_LEFT_CTRL:
                return R.string.key_left_ctrl;

            case INDEX_KEW_LEFT_SHIFT:
                return R.string.key_left_shift;

            case INDEX_KEW_LEFT_ALT:
                return R.string.key_left_alt;

            case INDEX_KEW_RIGHT_CTRL:
                return R.string.key_right_ctrl;

            case INDEX_KEW_RIGHT_SHIFT:
                return R.string.key_right_shift;

            case INDEX_KEW_RIGHT_ALT:
                return R.string.key_right_alt;
        }

        return R.string.unknown;
    }


}
