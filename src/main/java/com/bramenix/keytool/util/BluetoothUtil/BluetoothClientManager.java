/*
 * Wraps a single BluetoothClient as a process-wide singleton and turns its scan, connect, read,
 * write and notify callbacks into calls on one BluetoothClicentListener. Callers set the listener,
 * scan with searchDevice, connect with connectDeviceIfNeeded, then use the overloads without a
 * MAC, which target currentMAC. The connect response and mConnectStatusListener share
 * isConnecting, isConnection and currentMAC: the first clears isConnecting and records success,
 * while the second notifies the caller and clears state on disconnect. Each response object is one
 * field reused across requests, so read and write results carry no sign of which request they
 * answer.
 */
package com.bramenix.keytool.util.BluetoothUtil;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.UUID;

public class BluetoothClientManager {
    /**
     * Lazily created by getInstance; later calls return this same instance and ignore their
     * Context argument.
     */
    private static BluetoothClientManager bluetoothClientManager;
    private BluetoothClient mClient;
    private BluetoothClicentListener clicentListener;
    private boolean isConnection = false;
    private boolean isConnecting = false;
    private String currentMAC;
    private String nextMAC;

    /**
     * Field initializers and the instance initializer block below run before this body, so
     * mBluetoothStateListener is already assigned when it is registered here.
     */
    private BluetoothClientManager(Context context){
        if(mClient==null) {
            mClient = new BluetoothClient(context);
            mClient.registerBluetoothStateListener(mBluetoothStateListener);
        }
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two threads that both saw null from building two clients.
     */
    public static BluetoothClientManager  getInstance(Context context) {
        if (bluetoothClientManager==null){
            synchronized (BluetoothClientManager.class){
                if (bluetoothClientManager==null){
                    bluetoothClientManager =new BluetoothClientManager(context);
                }
            }
        }
        return bluetoothClientManager;
    }

    /**获取连接状态*/
    public boolean isConnection(){
        // Set true by a successful connect response or a status-16 change, and false by
        // disconnect, a failed response or a status-32 change.
        return isConnection;
    }

    /**获取蓝牙开关状态*/
    public boolean isOpen(){
      // Reads the adapter state from the library each time rather than from a cached flag.
      return mClient.isBluetoothOpened();
    }

    /**蓝牙数据的回调接口*/
    public void setClicentListener(BluetoothClicentListener clicentListener) {
        this.clicentListener = clicentListener;
    }

    /**打开蓝牙*/
    public void openBluetooth(){
        // When the adapter is already on, the receiver is told at once; otherwise openStaus(true)
        // arrives later through mBluetoothStateListener.
        if(!mClient.isBluetoothOpened()){
            mClient.openBluetooth();
        }else{
            if (clicentListener!=null){
                clicentListener.openStaus(true);
            }
        }
    }

    /**关闭蓝牙*/
    public void closeBluetooth(){
        // Mirror of openBluetooth: an adapter that is already off reports false immediately.
        if(mClient.isBluetoothOpened()){
            mClient.closeBluetooth();
        }else{
            if (clicentListener!=null){
                clicentListener.openStaus(false);
            }
        }
    }

    /**搜索设备*/
    public void searchDevice(){
        // Scans only for BLE devices, for 5000 ms; each device seen goes to onSearchStatus with
        // SEARCH_FOUN_DEVICE, while start, stop and cancel events arrive with a null result.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000)
                .build();
        if (mClient!=null){
            mClient.search(request, mSearchResponse);
        }

    }

    /**停止搜索*/
    public void stopSearch(){
        if (mClient!=null){
           mClient.stopSearch();
        }
    }

    /**获取远程连接设备的信息*/
    public BluetoothDevice getRemoteDevice(String mac){
        // Goes through the library helper and touches neither mClient nor currentMAC.
        return BluetoothUtils.getRemoteDevice(mac);
    }

    /**连接设备，并设置回调*/
    public void connectDeviceIfNeeded(final String mac){
            if (mClient!=null){
                // A second call while an attempt is pending is dropped, even for a different MAC;
                // isConnecting is cleared by the connect response or by a status change in
                // mConnectStatusListener.
                if (isConnecting){
                    return;
                }
                // The status listener is registered before connecting so the receiver gets
                // connectState for this MAC.
                mClient.registerConnectStatusListener(mac, mConnectStatusListener);
                isConnecting = true;
                connectDevice(mac);
            }
    }

    /**断开蓝牙连接*/
    public void disconnect(){
        // With no recorded MAC only the flag is cleared; currentMAC itself is cleared later, when
        // the status-32 change arrives.
        if (!TextUtils.isEmpty(currentMAC)) {
            mClient.registerConnectStatusListener(currentMAC, mConnectStatusListener);
            mClient.disconnect(currentMAC);
        }
       /**连接状态*/
        isConnection =false;
    }

    /**内部调用连接方法，传入mac参数连接设备*/
    private void connectDevice(final String mac){
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)   // 连接如果失败重试3次
                .setConnectTimeout(20000)   // 连接超时变更
                .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                .setServiceDiscoverTimeout(10000)  // 发现服务超时时间变更
                .build();
        // This result only updates isConnecting, isConnection and currentMAC. The caller hears about
        // the connection through mConnectStatusListener.
        mClient.connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // The attempt is over, whether it connected or not.
                isConnecting = false;
                // 0 表示请求成功
                if (code== 0){
                    // currentMAC is what the MAC-less read, write, notify and unnotify overloads
                    // use.
                    currentMAC = mac;
                    isConnection =true;
                }else {
                    // currentMAC keeps its previous value on failure.
                    isConnection =false;
                }

            }
        });
    }

    /**回调的信道监听*/
    private final BleUnnotifyResponse mUnnotifyRsp = new BleUnnotifyResponse() {
        // The unnotify result is ignored, so the receiver gets no callback for it.
        @Override
        public void onResponse(int code) {

        }
    };
    /**回调的信道监听*/
    private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
        // Called for each notification on a subscribed characteristic of any device, passing the
        // service, characteristic and bytes through as received.
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            if (clicentListener!=null){
                clicentListener.bluetoothNotifyResponse(service,character,value);
            }
        }

        // Result of enabling notifications, reduced to STATUS_SUCCESS or STATUS_FAIL; the library
        // code itself is not forwarded.
        @Override
        public void onResponse(int code) {
            // 0 表示请求成功
            if (code == 0) {
                if (clicentListener!=null){
                    clicentListener.notifyStatus(BluetoothClicentListener.STATUS_SUCCESS);
                }
            }else{
                if (clicentListener!=null){
                    clicentListener.notifyStatus(BluetoothClicentListener.STATUS_FAIL);
                }
            }
        }
    };

    /**打开蓝牙回调监听*/
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        // An exception thrown by the receiver's openStaus is caught and dropped, so it does not
        // propagate into the library callback.
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            if (clicentListener!=null){
                try {
                    clicentListener.openStaus(openOrClosed);
                }catch (Exception e){}

            }
        }
    };


    /**设备的搜索监听回调*/
    private final SearchResponse mSearchResponse =  new SearchResponse() {
        @Override
        public void onSearchStarted() {
            if (clicentListener!=null){
                clicentListener.onSearchStatus(BluetoothClicentListener.SEARCH_START,null);
            }
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            if (clicentListener!=null){
                clicentListener.onSearchStatus(BluetoothClicentListener.SEARCH_FOUN_DEVICE,device);
            }
        }

        @Override
        public void onSearchStopped() {
            if (clicentListener!=null){
                clicentListener.onSearchStatus(BluetoothClicentListener.SEARCH_STOP,null);
            }
        }

        @Override
        public void onSearchCanceled() {
            if (clicentListener!=null){
                clicentListener.onSearchStatus(BluetoothClicentListener.SEARCH_CANCELED,null);
            }
        }
    };


    /**连接结果的监听*/
    private final BleConnectStatusListener mConnectStatusListener ;{
        // Assigned in an instance initializer so the final field is set before the constructor
        // runs; the listener refers to itself to unregister for the disconnected MAC.
        mConnectStatusListener= new BleConnectStatusListener() {

            @Override
            public void onConnectStatusChanged(String mac, int status) {
                // 16 已连接，32 已断开
                if (status == 16) {
                    // On connect, the MAC and flag are updated and connectState reports
                    // STATUS_SUCCESS; returning here leaves isConnecting untouched, so only the
                    // connect response clears it.
                    currentMAC = mac;
                    isConnection=true;
                    if (clicentListener!=null){
                        clicentListener.connectState(BluetoothClicentListener.STATUS_SUCCESS,status,null);
                    }
                    return;
                }
                // Any status other than 16 falls through to the STATUS_FAIL callback below; only
                // 32 also clears the connection state.
                if (status == 32) {
                    currentMAC = null;
                    isConnection = false;
                    // With no queued MAC the listener is removed for this device; otherwise a
                    // connection to nextMAC starts at once and the queue is emptied.
                    if(TextUtils.isEmpty(nextMAC)){
                        mClient.unregisterConnectStatusListener(mac, mConnectStatusListener);
                    }else{
                        connectDevice(nextMAC);
                        nextMAC = null;
                    }
                }
                // The raw status is the second argument, so receivers can tell a disconnect (32)
                // from other statuses.
                if (clicentListener!=null){
                    clicentListener.connectState(BluetoothClicentListener.STATUS_FAIL,status,null);
                }
                // Clearing here lets connectDeviceIfNeeded accept a new request after a
                // disconnect.
                isConnecting = false;
            }
        };
    }
    /**蓝牙设备读取*/
    private final BleReadResponse mReadRsp =new BleReadResponse() {
        @Override
        public void onResponse(int code, byte[] data) {
            if (clicentListener!=null){
                // The library's result code is forwarded unmapped, unlike notifyStatus, together
                // with the bytes read.
                clicentListener.readResponse(code,data);
            }
        }
    };

    /**蓝牙设备写入*/
    private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
            if (clicentListener!=null){
                // Raw library code again; the written bytes are not passed back.
                clicentListener.writeResponse(code);
            }
        }
    };

    /**读取设备的特征值*/
    public void read(String mac,UUID service, UUID character) {
        if (mClient!=null){
            mClient.read(mac, service, character, mReadRsp);
        }

    }

    /**调用当前连接设备的mac地址传值*/
    public void read(UUID service, UUID character) {
            // Uses currentMAC, which is null before any successful connection and after a
            // status-32 disconnect.
            read(currentMAC, service, character);
    }

    /**对当前连接设备打开通知*/
    public void notify(UUID service, UUID character) {
       if (mClient!=null){
           // Subscriptions share mNotifyRsp, so notifications from every device reach the same
           // bluetoothNotifyResponse.
           mClient.notify(currentMAC, service, character, mNotifyRsp);

       }
    }

    /**调用通知传值*/
    public void notify(String mac, UUID service, UUID character) {
        if (mClient!=null){
            mClient.notify(mac, service, character, mNotifyRsp);
        }
    }

    /**关闭通知*/
    public void unnotify(UUID service, UUID character) {
        if (mClient!=null) {
            mClient.unnotify(currentMAC, service, character, mUnnotifyRsp);
        }
    }

    /**关闭通知通道*/
    public void unnotify(String mac, UUID service, UUID character) {
        if (mClient!=null) {
            mClient.unnotify(mac, service, character, mUnnotifyRsp);
        }
    }

    /**写入数据*/
    public void write(String mac,UUID service, UUID character, byte[] bytes) {
        if (mClient!=null){
            mClient.write(mac, service, character, bytes, mWriteRsp);
        }
    }

    /**写入数据*/
    public void write(UUID service, UUID character, byte[] bytes) {
        // Same currentMAC dependency as the MAC-less read.
        write(currentMAC, service, character, bytes);
    }

    /**
     * Removes only the adapter state listener; connect status listeners and the receiver set by
     * setClicentListener stay in place.
     */
    public void unregisterListener(){
        if (mClient!=null){
            mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
        }
    }

    /**
     * Returns the MAC recorded on the last successful connect, or null when none is recorded.
     */
    public String getCurrenMac() {
        return currentMAC;
    }
}
