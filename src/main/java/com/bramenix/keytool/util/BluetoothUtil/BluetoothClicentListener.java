/*
 * Callback contract through which BluetoothClientManager reports adapter on/off changes, BLE scan
 * progress, connection changes, read and write results, notify setup and incoming characteristic
 * notifications to one registered receiver.
 */
package com.bramenix.keytool.util.BluetoothUtil;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.UUID;

public interface BluetoothClicentListener {

    /**开始搜索*/
    public static final int SEARCH_START = 0;
    /**找到设备*/
    public static final int SEARCH_FOUN_DEVICE = 1;
    /**停止搜索*/
    public static final int SEARCH_STOP = 2;
    /**取消搜索*/
    public static final int SEARCH_CANCELED = 3;



    /**
     * Used for notifyStatus and as the first argument of connectState; readResponse and
     * writeResponse instead receive the library's raw result code.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAIL = 1;

    /**蓝牙开关状态*/
    public void openStaus(boolean status);

    /**搜索状态*/
    public void onSearchStatus(int status,SearchResult results);

    /**蓝牙连接状态*/
    public void connectState(int state,int status,BleGattProfile profile);

    /**读取*/
    public void readResponse(int status,byte[] value);

    /**写*/
    public void writeResponse(int  tatus);

    /**信道*/
    public void notifyStatus(int status);

    /**响应*/
    public void bluetoothNotifyResponse(UUID service, UUID character, byte[] value);


}
