/*
 * Keeps a device's key mapping as one byte or int per numeric index, and converts it to and from
 * command frames. Indices fall into five contiguous ranges (mouse buttons, letter/digit/editing
 * keys, arrows, keypad, modifiers) plus three single slots: a separate mouse right-button value, a
 * power value and a multiplier. getIgamepadVirtual and setIgamepadVirtual route an index to its
 * range array by subtracting the range start, and resolveBluetoothData fills the same arrays from
 * reply bytes. getReadCmd and getWriteCmd build request frames that pack an index together with a
 * length, and getNextIndex walks the index space in range order. The static list and resource
 * helpers enumerate the ranged indices and map each one to a display string.
 */
package com.bramenix.keytool.util;

import com.bramenix.keytool.R;
import com.bramenix.keytool.bean.IndexInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-index values live in instance fields, so each instance is a separate table; the static
 * methods touch none of that state and can be called without an instance.
 */
@Deprecated
public class DeviceParambf {
    // 五个固定鼠标按键编码(左键 右键 中键 侧键1 、侧键2)
    public static final int INDEX_MOUSE_LEFT     = 108;
    public static final int INDEX_MOUSE_RIGHT     = 109;
    public static final int INDEX_MOUSE_DURING     = 110;
    public static final int INDEX_MOUSE_SIDE1     = 111;
    public static final int INDEX_MOUSE_SIDE2     = 112;

    // 键盘字母数字键编码（A-Z 0-9 Enter Esc Delete Tab Space）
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
    public static final int INDEX_KEW_Z = 149;

    public static final int INDEX_KEW_1 = 150;
    public static final int INDEX_KEW_2 = 151;
    public static final int INDEX_KEW_3 = 152;
    public static final int INDEX_KEW_4 = 153;
    public static final int INDEX_KEW_5 = 154;
    public static final int INDEX_KEW_6 = 155;
    public static final int INDEX_KEW_7 = 156;
    public static final int INDEX_KEW_8 = 157;
    public static final int INDEX_KEW_9 = 158;
    public static final int INDEX_KEW_0 = 159;

    public static final int INDEX_KEW_ENTER = 160;
    public static final int INDEX_KEW_ESC = 161;
    public static final int INDEX_KEW_DELETE = 162;
    public static final int INDEX_KEW_TAB = 163;
    public static final int INDEX_KEW_SPACE = 164;

    // 键盘控制键编码（上下左右 ，小键盘0-9,Ctrl,Shift,Alt）
    public static final int INDEX_KEW_RIGHT = 199;
    public static final int INDEX_KEW_LEFT = 200;
    public static final int INDEX_KEW_DOWN  = 201;
    public static final int INDEX_KEW_UP  = 202;

    public static final int INDEX_KEW_NUM1 = 209;
    public static final int INDEX_KEW_NUM2 = 210;
    public static final int INDEX_KEW_NUM3 = 211;
    public static final int INDEX_KEW_NUM4 = 212;
    public static final int INDEX_KEW_NUM5 = 213;
    public static final int INDEX_KEW_NUM6 = 214;
    public static final int INDEX_KEW_NUM7 = 215;
    public static final int INDEX_KEW_NUM8 = 216;
    public static final int INDEX_KEW_NUM9 = 217;
    public static final int INDEX_KEW_NUM0 = 218;

    public static final int INDEX_KEW_LEFT_CTRL         = 222;
    public static final int INDEX_KEW_LEFT_SHIFT         = 223;
    public static final int INDEX_KEW_LEFT_ALT             = 224;
    public static final int INDEX_KEW_RIGHT_CTRL         = 226;
    public static final int INDEX_KEW_RIGHT_SHIFT         = 227;
    public static final int INDEX_KEW_RIGHT_ALT             = 228;

    // 单独存储的鼠标右键编码
    public static final int INDEX_KEW_MOUSE_RIGHT    = 96;

    // 鼠标威力、倍数编码
    public static final int INDEX_MOUSE_POWER      = 236;
    /**
     * INDEX_MOUSE_POWER_X shares 236 with INDEX_MOUSE_POWER, so both names reach the same
     * mousePower slot; INDEX_MOUSE_POWER_Y (237) is matched by no branch of the table methods.
     */
    public static final int INDEX_MOUSE_POWER_X    = 236;
    public static final int INDEX_MOUSE_POWER_Y    = 237;
    public static final int INDEX_MOUSE_MULTIPLIER      = 238;
    /**
     * Likewise INDEX_MOUSE_MULTIPLIER_X equals INDEX_MOUSE_MULTIPLIER, while
     * INDEX_MOUSE_MULTIPLIER_Y (240) is handled by none of the table methods.
     */
    public static final int INDEX_MOUSE_MULTIPLIER_X    = 238;
    public static final int INDEX_MOUSE_MULTIPLIER_Y    = 240;

    // 未配置
    public static final int INDEX_NULL = 0;

    /**
     * These gamepad identifiers use their own numbering from 0x01 to 0x1a, with 0x13 to 0x16 left
     * unnamed.
     */
    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_UP           = 0x01;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_DOWN      = 0x02;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_LEFT          = 0x03;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_L_RIGHT      = 0x04;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_UP           = 0x05;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_DOWN      = 0x06;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_LEFT          = 0x07;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_R_RIGHT      = 0x08;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LB              = 0x09;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_RB              = 0x0A;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LS              = 0x0B;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_RS              = 0x0C;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_MENU_LEFT      = 0x0D;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_MENU_RIGHT      = 0x0E;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_MENU_MAIN      = 0x0f;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_SPECIAL        = 0x10;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LT              = 0x11;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_RT              = 0x12;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LX_L            = 0x17;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LX_R            = 0x18;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LY_U            = 0x19;
    public static final int GAMEPAD_VIRTUAL_KEY_ID_LY_D            = 0x1a;



    /**
     * Holds the value for INDEX_KEW_MOUSE_RIGHT as a full int; unlike the range arrays it is not
     * truncated to a byte on write.
     */
    private int mouseRight = 0;
    /**
     * Filled from one unsigned reply byte in resolveBluetoothData, but setIgamepadVirtual stores
     * whatever int it is given.
     */
    private int mousePower = 0;
    /**
     * Built from two little-endian reply bytes, so values from resolveBluetoothData span 0 to
     * 65535.
     */
    private int mouseMultiplier = 0;
    /**
     * One byte per mouse button index 108 to 112; the slot is index - 108.
     */
    private byte[] mouseKeys = new byte[5];
    /**
     * Sized from the constant span, 164 - 124 + 1 = 41 slots covering A to Space in constant
     * order; INDEX_KEW_TAB (163) lands in slot 39.
     */
    private byte[] letterNumberKeys =  new byte[INDEX_KEW_SPACE -  INDEX_KEW_A  + 1];
    /**
     * 202 - 199 + 1 = 4 slots, ordered right, left, down, up as the constants are.
     */
    private byte[] directionKeys = new byte[INDEX_KEW_UP - INDEX_KEW_RIGHT + 1];
    /**
     * 218 - 209 + 1 = 10 slots; keypad 0 sits last because INDEX_KEW_NUM0 has the highest value.
     */
    private byte[] numKeys = new byte[INDEX_KEW_NUM0 - INDEX_KEW_NUM1 + 1];
    /**
     * 228 - 222 + 1 = 7 slots; slot 3 (index 225) has no named constant but is still read, written
     * and enumerated like the others.
     */
    private byte[] fun2Keys = new byte[INDEX_KEW_RIGHT_ALT - INDEX_KEW_LEFT_CTRL + 1];

    // 返回索引对应的虚拟键码
    public int getIgamepadVirtual(int index){
        // Each branch tests a disjoint range or single value, so at most one matches; the
        // subtraction turns the index into a zero-based slot.
        if(INDEX_KEW_MOUSE_RIGHT == index){
            return mouseRight;
        }else if(INDEX_MOUSE_SIDE2 >= index && INDEX_MOUSE_LEFT <= index){
            return mouseKeys[index - (int)INDEX_MOUSE_LEFT];
        }else if( INDEX_KEW_SPACE >= index && INDEX_KEW_A <= index){
            return letterNumberKeys[index - (int)INDEX_KEW_A];
        }else if( INDEX_KEW_UP >= index && INDEX_KEW_RIGHT <= index){
            return directionKeys[index - (int)INDEX_KEW_RIGHT];
        }else if(INDEX_KEW_NUM0 >= index && INDEX_KEW_NUM1 <= index){
            return numKeys[index - (int)INDEX_KEW_NUM1];
        }else if(INDEX_KEW_RIGHT_ALT >= index && INDEX_KEW_LEFT_CTRL <= index){
            return fun2Keys[index - (int)INDEX_KEW_LEFT_CTRL];
        }else if(INDEX_MOUSE_POWER == index){
            return mousePower;
        }else if(INDEX_MOUSE_MULTIPLIER == index){
            return mouseMultiplier;
        }
        // Any index outside the ranges and single slots, including INDEX_NULL and
        // INDEX_MOUSE_POWER_Y, reads as 0.
        return 0;
    }

    // 保存索引对应的虚拟键码
    public void  setIgamepadVirtual(int index, int value){
        // An index that matches no branch is ignored without error.
        if(INDEX_KEW_MOUSE_RIGHT == index){
            mouseRight = value;
        }else if(INDEX_MOUSE_SIDE2 >= index && INDEX_MOUSE_LEFT <= index){
            // Only the low 8 bits are kept in every range array: a value of 0x1FF is stored as the
            // byte 0xFF, and bits 8 and up are lost.
            mouseKeys[index - (int)INDEX_MOUSE_LEFT] = (byte)(value & 0xff);
        }else if( INDEX_KEW_SPACE >= index && INDEX_KEW_A <= index){
            letterNumberKeys[index - (int)INDEX_KEW_A] = (byte)(value & 0xff);
        }else if(INDEX_KEW_UP >= index && INDEX_KEW_RIGHT <= index){
            directionKeys[index - (int)INDEX_KEW_RIGHT] = (byte)(value & 0xff);
        }else if(INDEX_KEW_NUM0 >= index && INDEX_KEW_NUM1 <= index){
            numKeys[index - (int)INDEX_KEW_NUM1] = (byte)(value & 0xff);
        }else if(INDEX_KEW_RIGHT_ALT >= index && INDEX_KEW_LEFT_CTRL <= index){
            fun2Keys[index - (int)INDEX_KEW_LEFT_CTRL] = (byte)(value & 0xff);
        }else if(INDEX_MOUSE_POWER == index){
            // The single-value slots keep the full int, so no masking is applied here.
            mousePower = value;
        }else if(INDEX_MOUSE_MULTIPLIER == index){
            mouseMultiplier = value;
        }
    }

    /**
     * Copies a reply payload starting at data[2] into the table, with mode as the byte count. For
     * the mouse, arrow, keypad and modifier ranges, only the range's first index is recognised,
     * and mode bytes are copied from slot 0 on. mode must not exceed the target array length, and
     * data must hold at least 2 + mode bytes, or System.arraycopy throws
     * IndexOutOfBoundsException.
     */
    public void resolveBluetoothData(int index, int mode, byte[] data){
        if(INDEX_KEW_MOUSE_RIGHT == index){
            // Masking with 0xff reads the byte as unsigned, giving 0 to 255.
            mouseRight = data[2] & 0xff;
        }else if(INDEX_MOUSE_LEFT == index){
            System.arraycopy(data, 2, mouseKeys, 0, mode);
        }else if(INDEX_KEW_SPACE >= index && INDEX_KEW_A <= index){
            // The letter range accepts any index inside it and writes at that offset, clamping the
            // count at the array end. Example: index 163 gives offset 39; with mode 4, 39 + 4 = 43
            // is not below 41, so 164 - 163 + 1 = 2 bytes go into slots 39 and 40.
            int offset = index - INDEX_KEW_A;
            if(offset + mode < letterNumberKeys.length){
                System.arraycopy(data, 2, letterNumberKeys, offset, mode);
            }else{
                // When offset + mode equals the length exactly, this branch copies the same mode
                // bytes the other branch would.
                System.arraycopy(data, 2, letterNumberKeys, offset, INDEX_KEW_SPACE - index + 1);
            }
        }else if(INDEX_KEW_RIGHT == index){
            System.arraycopy(data, 2, directionKeys, 0, mode);
        }else if(INDEX_KEW_NUM1 == index){
            System.arraycopy(data, 2, numKeys, 0, mode);
        }else if(INDEX_KEW_LEFT_CTRL == index){
            System.arraycopy(data, 2, fun2Keys, 0, mode);
        }else if(INDEX_MOUSE_POWER == index){
            // The power reply carries the power byte at data[2] and the multiplier as a
            // little-endian pair at data[4] and data[5]; data[3] is not read, so data must hold at
            // least 6 bytes.
            mousePower = data[2] & 0xff;
            // Example: data[4] = 0x2C and data[5] = 0x01 give 0x2C | 0x01 << 8 = 300; the 0xff
            // masks keep a negative byte from sign-extending into the upper bits.
            mouseMultiplier =  data[4] & 0xff |  (data[5] & 0xff) << 8;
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
     * Scans the range arrays in the same order as getAllIndexs and returns the first index whose
     * slot equals virtualKey, so when two indices hold the same value the earlier one wins. It
     * returns INDEX_NULL when nothing matches, and the three single slots are not searched.
     */
    public int getIndexWithVirtualKey(int virtualKey){
        for(int i = (int)INDEX_MOUSE_LEFT; i <= (int) INDEX_MOUSE_SIDE2; i++)
        {
            if(mouseKeys[i - (int)INDEX_MOUSE_LEFT] == virtualKey){
                return i;
            }
        }
        for(int i = (int)INDEX_KEW_A; i <= (int) INDEX_KEW_SPACE; i++)
        {
            if(letterNumberKeys[i - (int)INDEX_KEW_A] == virtualKey){
                return i;
            }
        }
        for(int i = (int)INDEX_KEW_RIGHT; i <= (int) INDEX_KEW_UP; i++)
        {
            if(directionKeys[i - (int)INDEX_KEW_RIGHT] == virtualKey){
                return i;
            }
        }
        for(int i = (int)INDEX_KEW_NUM1; i <= (int) INDEX_KEW_NUM0; i++)
        {
            if(numKeys[i - (int)INDEX_KEW_NUM1] == virtualKey){
                return i;
            }
        }
        for(int i = (int)INDEX_KEW_LEFT_CTRL; i <= (int) INDEX_KEW_RIGHT_ALT; i++)
        {
            if(fun2Keys[i - (int)INDEX_KEW_LEFT_CTRL] == virtualKey){
                return i;
            }
        }
        return INDEX_NULL;
    }

    /**
     * Builds a 4-byte read request: opcode 0x21, then a 16-bit little-endian argument with the
     * index in the upper 12 bits and mode in the low 4, then a zero byte.
     */
    public static byte[] getReadCmd(int address, int mode){
        byte[] data = new byte[4];
        data[0] = 0x21;
        // % binds tighter than |, so mode is reduced modulo 16 before being ORed in. Example:
        // address 124 (0x7C) with mode 5 gives 0x7C0 | 5 = 0x7C5, sent as bytes 0xC5, 0x07.
        int arg = (address << 4) | mode % 16;
        // Only 16 bits of arg are sent, so an address of 4096 or more loses its top bits; every
        // index constant here is at most 240, and 240 << 4 = 3840 fits.
        data[1] = (byte) (arg & 0xff);
        data[2] = (byte) ((arg >> 8) & 0xff);
        data[3] = 0;
        return data;
    }

    /**
     * Picks the payload shape from the index: the power slot gets its low byte twice, the
     * multiplier gets its low and high bytes repeated as l, h, l, h, and every other index gets
     * one low byte. The header is then added by the byte[] overload.
     */
    public static byte[] getWriteCmd(int address, int virtualKey){
        byte[] saveData = null;
        if(INDEX_MOUSE_POWER == address){
            saveData = new byte[2];
            saveData[0] = (byte)(virtualKey & 0xff);
            saveData[1] = saveData[0];
        }else if(INDEX_MOUSE_MULTIPLIER == address){
            byte l = (byte)(virtualKey & 0xff);
            // Example: 300 = 0x012C gives l = 0x2C and h = 0x01, so the payload is 0x2C, 0x01,
            // 0x2C, 0x01, and the header argument is 238 << 4 | 4 = 0xEE4, sent as 0xE4, 0x0E.
            byte h = (byte)((virtualKey & 0xff00) >> 8);
            saveData = new byte[]{l,h,l,h};
        }else{
            saveData = new byte[]{(byte)(virtualKey & 0xff)};
        }
        return getWriteCmd(address, saveData);
    }

    /**
     * Frame layout: opcode 0x22, a 16-bit little-endian argument with the address in the upper 12
     * bits and the payload length in the low 4, a zero byte, then the payload. The length is ORed
     * in unmasked, so a payload longer than 15 bytes would spill into the address bits; saveData
     * must not be null.
     */
    public static byte[] getWriteCmd(int address, byte[] saveData){
        byte[] data = new byte[saveData.length + 4];
        data[0] = 0x22;
        int arg = (address << 4) | saveData.length;
        data[1] = (byte) (arg & 0xff);
        data[2] = (byte) ((arg >> 8) & 0xff);
        data[3] = 0;
        for (int i = 0; i < saveData.length; i++) {
            data[i + 4] = saveData[i];
        }
        return data;
    }

    /**
     * A one-byte command 0x10, with no address or payload, unlike the read and write frames.
     */
    public static byte[] getWriteSaveCmd(){
        byte[] data = new byte[1];
        data[0] = 0x10;
        return data;
    }

    /**
     * Returns the ranged indices in range order: 5 mouse buttons, 41 letter keys, 4 arrows, 10
     * keypad keys and 7 modifiers, 67 entries in all. The three single slots and INDEX_NULL are
     * not included.
     */
    public static List<Integer> getAllIndexs(){
        List<Integer> list = new ArrayList<>();
        for (int i = (int)INDEX_MOUSE_LEFT; i <= (int) INDEX_MOUSE_SIDE2; i++)
        {
            list.add(new Integer(i));
        }

        for (int i = (int)INDEX_KEW_A; i <= (int) INDEX_KEW_SPACE; i++)
        {
            list.add(new Integer(i));
        }
        for (int i = (int)INDEX_KEW_RIGHT; i <= (int) INDEX_KEW_UP; i++)
        {
            list.add(new Integer(i));
        }
        for (int i = (int)INDEX_KEW_NUM1; i <= (int) INDEX_KEW_NUM0; i++)
        {
            list.add(new Integer(i));
        }
        for (int i = (int)INDEX_KEW_LEFT_CTRL; i <= (int) INDEX_KEW_RIGHT_ALT; i++)
        {
            list.add(new Integer(i));
        }
        return list;
    }

    /**
     * Uses the same order as getAllIndexs but starts with an INDEX_NULL entry, giving 68 entries.
     * Each pairs an index with its string resource from getResIdWithIndex, and index 225 gets the
     * unknown string because it has no case there.
     */
    public static List<IndexInfo> getAllIndexInfoss(){
        List<IndexInfo> list = new ArrayList<>();
        list.add(new IndexInfo(0, DeviceParambf.getResIdWithIndex(0)));
        for (int i = (int) INDEX_MOUSE_LEFT; i <= (int) INDEX_MOUSE_SIDE2; i++) {
            list.add(new IndexInfo(i, DeviceParambf.getResIdWithIndex(i)));
        }

        for (int i = (int) INDEX_KEW_A; i <= (int) INDEX_KEW_SPACE; i++) {
            list.add(new IndexInfo(i, DeviceParambf.getResIdWithIndex(i)));
        }
        for (int i = (int) INDEX_KEW_RIGHT; i <= (int) INDEX_KEW_UP; i++) {
            list.add(new IndexInfo(i, DeviceParambf.getResIdWithIndex(i)));
        }
        for (int i = (int) INDEX_KEW_NUM1; i <= (int) INDEX_KEW_NUM0; i++) {
            list.add(new IndexInfo(i, DeviceParambf.getResIdWithIndex(i)));
        }
        for (int i = (int) INDEX_KEW_LEFT_CTRL; i <= (int) INDEX_KEW_RIGHT_ALT; i++) {
            list.add(new IndexInfo(i, DeviceParambf.getResIdWithIndex(i)));
        }
        return list;
    }




    /**
     * Steps through the index space: inside a range it adds 1, and at each range end it jumps to
     * the next range start, running from the mouse right slot through the ranges to power and then
     * multiplier. Example: 96 gives 108, 111 gives 112, 112 gives 124, and 164 gives 199.
     */
    public static int getNextIndex(int currentIndex){
        int nextIndex = INDEX_NULL;
        switch (currentIndex){
            case INDEX_KEW_MOUSE_RIGHT:
                nextIndex = INDEX_MOUSE_LEFT;
                break;
            case INDEX_MOUSE_SIDE2:
                nextIndex = INDEX_KEW_A;
                break;
            case INDEX_KEW_SPACE:
                nextIndex = INDEX_KEW_RIGHT;
                break;
            case INDEX_KEW_UP:
                nextIndex = INDEX_KEW_NUM1;
                break;
            case INDEX_KEW_NUM0:
                nextIndex = INDEX_KEW_LEFT_CTRL;
                break;
            case INDEX_KEW_RIGHT_ALT:
                nextIndex = INDEX_MOUSE_POWER;
                break;
            case INDEX_MOUSE_POWER:
                nextIndex = INDEX_MOUSE_MULTIPLIER;
                break;
            // Values without a case, including the multiplier index 238 and values outside every
            // range, simply return currentIndex + 1.
            default:
                nextIndex = currentIndex + 1;
                break;
        }
        return nextIndex;
    }


    /**
     * Maps an index to a string resource id for display. Any index without a case, such as 225,
     * 96, 236 or 238, falls through to the unknown string.
     */
    public static int getResIdWithIndex(int addr){
        switch (addr) {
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

            // 键盘字母数字键编码（A-Z 0-9 Enter Esc Delete Tab Space）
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
                return R.string.key_i;
            case INDEX_KEW_J:
                return R.string.key_j;
            case INDEX_KEW_K:
                return R.string.key_k;
            case INDEX_KEW_L:
                return R.string.key_l;
            case INDEX_KEW_M:
                return R.string.key_m;
            case INDEX_KEW_N:
                return R.string.key_n;
            case INDEX_KEW_O:
                return R.string.key_o;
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
                return R.string.key_enter;
            case INDEX_KEW_ESC:
                return R.string.key_esc;
            case INDEX_KEW_DELETE:
                return R.string.key_delete ;
            case INDEX_KEW_TAB:
                return R.string.key_tab;
            case INDEX_KEW_SPACE:
                return R.string.key_space;

            // 键盘控制键编码（上下左右 ，小键盘0-9,Ctrl,Shift,Alt）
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
                return R.string.key_num3;
            case INDEX_KEW_NUM4:
                return R.string.key_num4;
            case INDEX_KEW_NUM5:
                return R.string.key_num5;
            case INDEX_KEW_NUM6:
                return R.string.key_num6;
            case INDEX_KEW_NUM7:
                return R.string.key_num7;
            case INDEX_KEW_NUM8:
                return R.string.key_num8;
            case INDEX_KEW_NUM9:
                return R.string.key_num9 ;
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
            // Having 0 as a case lets the leading entry of getAllIndexInfoss show the
            // not-configured label instead of the unknown string.
            case INDEX_NULL:
                return R.string.not_config;

        }
        return R.string.unknown;
    }
}
