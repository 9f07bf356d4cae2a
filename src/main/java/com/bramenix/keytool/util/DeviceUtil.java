/*
 * Drives one Bluetooth LE adapter through the shared client manager: it searches for adapters
 * whose names match, connects, turns on notifications on a fixed service and characteristic, and
 * exchanges short command packets with it. Replies from both the notify and read callbacks are
 * appended to one 20-byte buffer with a byte counter, and each command resets the counter, writes,
 * then polls until the expected count arrives, so all commands take this object's monitor. Reads
 * fill a DeviceParam that the getters answer from, and key writes update it once the adapter
 * echoes them. Outcomes are posted as EventBus messages rather than returned, and parameter reads
 * run on a worker thread that disconnect or a lost connection interrupts.
 */
package com.bramenix.keytool.util;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.bramenix.keytool.base.MyApplication;
import com.bramenix.keytool.util.BluetoothUtil.BluetoothClicentListener;
import com.bramenix.keytool.util.BluetoothUtil.BluetoothClientManager;
import com.bramenix.keytool.util.BluetoothUtil.MouseParam;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.EventBus;

/**
 * One shared instance: the constructor registers the listener with the client manager, so every
 * reply callback lands in this object's buffer.
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    private static DeviceUtil deviceUtil;
    /**
     * Only setJsonStr replaces this text, so each successful molsendReadCmds keeps appending hex
     * to whatever is already here.
     */
    private String jsonStr = "";

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    /**
     * Set when a search is requested, and cleared only by the search stop or cancel callbacks;
     * connectionDevice does nothing while it is true.
     */
    private boolean isSearching = false;
    private DeviceParam deviceParam = new DeviceParam();
    private BluetoothClientManager clientManager;

    /**
     * Null until init or t100Init fills them from the constants below; stopInitThread keeps them,
     * so later commands reuse the same pair.
     */
    private UUID serviceUUID = null;
    private UUID characterUUID = null;

    private MyBluetoothListener bluetoothListener;
    private List<SearchResult> searchResults;

    /**
     * Reply buffer shared by every command: the listener copies chunks in at receiveLength, and
     * the command that wrote reads it after waiting. The listener stops at 18 bytes, so a read of
     * 16 data bytes (2 leading bytes plus 16) is the largest that fits.
     */
    private byte[] resultCmd = new byte[20];
    /**
     * Volatile so the polling loops see the counts the listener writes; a byte is enough because
     * the listener never lets it pass 18.
     */
    private volatile byte receiveLength = 0;
    private static final String CHARACTER_ID3 = "0000FFE1-0000-1000-8000-00805F9B34FB";
    private static final String SERVICE_ID3 = "0000FFE0-0000-1000-8000-00805F9B34FB";


    private DeviceUtil() {
        clientManager = BluetoothClientManager.getInstance(MyApplication.getContext());
        bluetoothListener = new MyBluetoothListener();
        clientManager.setClicentListener(bluetoothListener);
        searchResults = new ArrayList<SearchResult>();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static DeviceUtil getInstance() {
        if (deviceUtil == null) {
            Log.d("deviceUtil", "new deviceUtil");
            deviceUtil = new DeviceUtil();
        }
        return deviceUtil;
    }

    public DeviceParam getDeviceParam() {
        return deviceParam;
    }

    /**
     * The chosen device type is only stored and announced; a failed connection sets it back to
     * DEVICE_PS4.
     */
    public static final int DEVICE_PS4 = 0;
    public static final int DEVICE_XBOS_ONE = 1;
    public static final int DEVICE_SWITCH = 2;
    /**
     * Matched as upper-case substrings of a scanned name in addResultToBuffer, so "winbox-01" is
     * kept.
     */
    private static final String DEVICE_NAME = "WINBOX";
    private static final String DEVICE_NAME_T = "T100";
    private static final String DEVICE_NAME_N = "N100";
    private int type = DEVICE_PS4;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // The notice follows the store, so a handler that calls getType already sees the new
        // value.
        sendChangeNotice(EventBusMessage.TAG_TYPE_CHANGE);
    }


    /**
     * 判断蓝牙设备是否打开
     */
    public boolean isOpen() {
        return clientManager.isOpen();
    }

    public boolean isSearching() {
        return isSearching;
    }

    public boolean isConnection() {
        return clientManager.isConnection();
    }

    public boolean isInit() {
        // The init thread clears this field when its reads end, so true means a read is still
        // running, not that one has finished.
        return (initThread != null);
    }

    public void openDevice() {
        clientManager.openBluetooth();
        Log.d(TAG, "调用openDevice方法");
    }

    public void closeDevice() {
        clientManager.closeBluetooth();
    }


    /**
     * 搜索设备
     */
    public void searchDevices() {
        // With the adapter off or a search already running the call only logs; results arrive
        // through onSearchStatus.
        if (isOpen() && !isSearching) {
            isSearching = true;
            clientManager.searchDevice();
        }
        Log.d(TAG, "调用searchDevices方法");
    }

    public void stopSearch() {
        // The flag stays set here; it is cleared when the stop or cancel callback arrives.
        if (isOpen() && isSearching) {
            clientManager.stopSearch();

        }
        Log.d(TAG, "调用stopSearch方法");
    }

    /**
     * 连接设备
     */
    public void connectionDevice(String mac) {
        // Ignored while the adapter is off or a search runs; success or failure comes back through
        // connectState.
        if (isOpen() && !isSearching) {
            clientManager.connectDeviceIfNeeded(mac);
        }
    }

    /**
     * 断开设备
     */
    public void disconnect() {
        if (isOpen()) {
            if (isConnection()) {
                clientManager.disconnect();
            }
        }
        // Runs even when nothing was connected, so notifications are turned off and the parameters
        // reset either way.
        stopInitThread();
    }

    /**
     * 初始化设备
     */
    public void init() {
        // Returns at once; the reads run on InitThread, which brackets them with the start and
        // stop init notices.
        startInitThread();
    }

    /**
     * Enables notifications without reading any parameters. Its thread only posts the start and
     * end notices, then clears initThreadt100.
     */
    public void t100Init() {
        if (null == initThreadt100) {
            this.initThreadt100 = new InitThreadt100();
            this.initThreadt100.start();
        }
        if (null == deviceParam) {
            deviceParam = new DeviceParam();
        }
        if (null == serviceUUID) {
            serviceUUID = UUID.fromString(SERVICE_ID3);
        }
        if (null == characterUUID) {
            characterUUID = UUID.fromString(CHARACTER_ID3);
        }
        // Notifications are enabled after the thread starts, but that thread never talks to the
        // device, so the order does not matter here.
        clientManager.notify(serviceUUID, characterUUID);
    }

    private void startInitThread() {
        if (null == deviceParam) {
            deviceParam = new DeviceParam();
        }
        if (null == serviceUUID) {
            serviceUUID = UUID.fromString(SERVICE_ID3);
        }
        if (null == characterUUID) {
            characterUUID = UUID.fromString(CHARACTER_ID3);
        }
        clientManager.notify(serviceUUID, characterUUID);
        // Started last: its reads need the UUIDs above and the notification on.
        if (null == initThread) {
            initThread = new InitThread();
            initThread.start();
        }
    }

    private void stopInitThread() {
        // The interrupt makes every remaining sendReadCmds return at once, so the init thread
        // still reaches its title, load and stop notices quickly.
        if (null != initThread) {
            try {
                if (!initThread.isInterrupted()) {
                    initThread.interrupt();
                }
            } catch (Exception e) {
            }
        }
        clientManager.unnotify(serviceUUID, characterUUID);
        // The parameters read are dropped: the getters below answer from an empty DeviceParam until
        // init reads the device again.
        deviceParam = new DeviceParam();
        // Clearing the field lets the next init start a fresh InitThread.
        initThread = null;
    }

    /**
     * Each byte becomes two upper-case hex digits and a comma: {0x7C, 0x10} gives "7C,10,".
     */
    private void printArray(String mes, byte[] data) {
        StringBuffer sbf = new StringBuffer();
        sbf.append(mes);
        for (byte datum : data) {
            sbf.append(String.format("%02X", datum));
            sbf.append(",");
        }
        Log.e(TAG, sbf.toString());
    }

    /**
     * Same hex form with no separators, appended to jsonStr: {0x7C, 0x10} adds "7C10".
     */
    private void jsonPrintArray(String mes, byte[] data) {
        StringBuffer sbf = new StringBuffer();
        sbf.append(mes);
        for (byte datum : data) {
            sbf.append(String.format("%02X", datum));
        }
        jsonStr = jsonStr + sbf.toString();
        Log.d("-=-json--", jsonStr);

    }

    // Polls every 10 ms, up to 200 times, until len bytes have arrived
    private boolean waitReadResult(int len) {
        Log.d(TAG, "等待结果");

        boolean result = false;

        int count = 0;
        // Succeeds only when the count equals len exactly. For sendReadCmds(124, 16) it waits for
        // 18 bytes. The wait gives up after 200 polls of 10 ms, about 2 s, so callers block that
        // long on a missing reply and must not run on the main thread. An interrupt (stopInitThread)
        // ends it at once and stays set, so the reads after it end too.
        while (this.receiveLength < len) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }

            if (++count >= 200) {
                Log.d(TAG, "等待超时");
                break;
            }

        }
        if (len == this.receiveLength) {
            result = true;
        }

        return result;
    }

    /**
     * Succeeds when exactly two bytes came back and the first equals the command's first byte, the
     * adapter's echo. An interrupt during the sleep is caught and not restored, so this wait keeps
     * polling up to its 200-poll limit either way.
     */
    private boolean waitWriteResult(byte wr) {
        Log.d(TAG, "等待结果");

        boolean result = false;

        int count = 0;
        while (this.resultCmd[0] != wr || this.receiveLength != 2) {
            try {
                Thread.sleep(10L);
            } catch (Exception e) {

            }

            if (++count >= 200) {
                Log.d(TAG, "等待超时");
                break;
            }

        }

        // Rechecked after the loop so that leaving at the limit reports failure.
        result = this.resultCmd[0] == wr && this.receiveLength == 2;


        return result;
    }

    // The commands below are synchronized, one at a time: they share the reply buffer and its counter.
    private synchronized void sendReadCmds(int dp, int len) {
        if (Thread.currentThread().isInterrupted()) {
            return; // stopInitThread ended the reads
        }
        byte[] cmd = DeviceParam.getReadCmd(dp, len);

        // Reset before the write, so a reply that comes back quickly is counted from index 0 and
        // not wiped afterwards.
        this.receiveLength = 0;
        printArray("发送读指令：", cmd);

        this.clientManager.write(serviceUUID, characterUUID, cmd);

        // The reply holds two leading bytes before the len data bytes, which start at index 2 (see
        // jsonstr); on a timeout deviceParam keeps its previous values for this range.
        if (this.waitReadResult(len + 2)) {
            this.deviceParam.resolveBluetoothData(dp, len, this.resultCmd);
        }
    }


    /**
     * Same exchange as sendReadCmds, but the reply goes to addBlueData; it skips the interrupt
     * check, though on an interrupted thread the wait ends after its first sleep.
     */
    public synchronized void readArrData(int dp, int len) {
        byte[] cmd = DeviceParam.getReadCmd(dp, len);
        this.receiveLength = 0;
        printArray("发送读指令：", cmd);
        this.clientManager.write(serviceUUID, characterUUID, cmd);
        if (this.waitReadResult(len + 2)) {
            this.deviceParam.addBlueData(this.resultCmd, len);

        }
    }

    /**
     * Logs the first four command bytes, which getReadCmd must therefore produce, and on a full
     * reply appends the data bytes as hex to jsonStr.
     */
    public synchronized void molsendReadCmds(int dp, int len) {
        Log.d("--index--blue", dp + "");
        byte[] cmd = DeviceParam.getReadCmd(dp, len);
        this.receiveLength = 0;
        Log.d("--dp--", cmd[0] + "");
        Log.d("--dp--", cmd[1] + "");
        Log.d("--dp--", cmd[2] + "");
        Log.d("--dp--", cmd[3] + "");

        printArray("发送读指令++++：", cmd);
        //执行写入
        this.clientManager.write(serviceUUID, characterUUID, cmd);

        if (this.waitReadResult(len + 2)) {
            jsonstr(len);
        }
    }

    /**
     * Copies the len data bytes that follow the two leading reply bytes: for len 16 that is
     * resultCmd[2] to resultCmd[17].
     */
    public void jsonstr(int len) {
        byte[] jsonarr = new byte[len];

        System.arraycopy(resultCmd, 2, jsonarr, 0, len);
        jsonPrintArray("", jsonarr);
    }


    /**
     * A packet from dlCmd is written and its echo awaited; only the fail or success notice
     * results, and deviceParam is left unchanged.
     */
    public synchronized void dlwrCmds(int index, int key) {
        byte[] values = DeviceParam.dlCmd(index, key);
        this.receiveLength = 0;
        printArray("发送读指令：", values);
        //执行写入
        this.clientManager.write(serviceUUID, characterUUID, values);
        if (!this.waitWriteResult(values[0])) {
            sendChangeNotice(EventBusMessage.TAG_WRITE_FAIL);
            return;
        }
        sendChangeNotice(EventBusMessage.TAG_WRITE_SUCCESS);
    }

    /**
     * An unanswered write throws, so that the caller's onError reports it.
     */
    public synchronized void sendwrCmds(int index, ArrayList key) {
        byte[] values = DeviceParam.manyCmd(index, key);
        this.receiveLength = 0;
        printArray("发送读指令：", values);
        //执行写入
        this.clientManager.write(serviceUUID, characterUUID, values);
        if (!this.waitWriteResult(values[0])) {
            throw new IllegalStateException("no answer to the write at " + index);
        }
        sendChangeNotice(EventBusMessage.TAG_WRITE_SUCCESS);
    }


    /**
     * Synchronous form of writeDeviceParam, to be called off the main thread because the echo wait
     * can block about 2 s.
     */
    public synchronized void wrCmds(int index, int key) {
        byte[] values = DeviceParam.getWriteCmd(index, key);
        this.receiveLength = 0;
        printArray("发送读指令：", values);
        //执行写入
        this.clientManager.write(serviceUUID, characterUUID, values);
        // Looks up, before the wait, which address held key; it goes through the static instance,
        // which is this one once getInstance has run.
        int code = deviceUtil.getIndexWithVirtualKey(key, index);
        if (!this.waitWriteResult(values[0])) {
            sendChangeNotice(EventBusMessage.TAG_WRITE_FAIL);
            return;
        }
        // Clearing comes first, so if the key already sat at index, the following set leaves it
        // there.
        deviceParam.setIgamepadVirtual(code, 0x00);
        deviceParam.setIgamepadVirtual(index, key);

        sendChangeNotice(EventBusMessage.TAG_WRITE_SUCCESS);
    }

    /**
     * Every read below blocks on its reply, so with a silent adapter each one costs about 2 s on
     * the calling thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void readDeviceParams() {
        // Each full read lists only the combinations and IDs that it reads.
        this.deviceParam.getStrJSArr().clear();
        Log.d(TAG, "读鼠标右键，id:96;size:1");
        this.sendReadCmds(DeviceParam.INDEX_KEW_MOUSE_RIGHT, 1);


        Log.d(TAG, "读鼠标按键，id:108;size:5");

        this.sendReadCmds(DeviceParam.INDEX_MOUSE_LEFT, 5);
        // Reads the key table in 16-byte blocks from INDEX_KEW_A while the block start is no
        // higher than INDEX_KEW_SPACE; 16 bytes is the most one reply can carry.
        for (int dp = DeviceParam.INDEX_KEW_A; dp <= DeviceParam.INDEX_KEW_SPACE; dp += 16) {
            Log.d(TAG, "读INDEX_KEW，id:" + dp + ";size:16");
            sendReadCmds(dp, 16);
        }
        Log.d(TAG, "读INDEX_KEW_RIGHT，id:199;size:4");
        this.sendReadCmds(DeviceParam.INDEX_KEW_RIGHT, 4);
        Log.d(TAG, "读INDEX_KEW_NUM1，id:209;size:10");
        this.sendReadCmds(DeviceParam.INDEX_KEW_NUM1, 10);
        Log.d(TAG, "读INDEX_KEW_LEFT_CTRL，id:222;size:7");
        this.sendReadCmds(DeviceParam.INDEX_KEW_LEFT_CTRL, 7);
        Log.d(TAG, "读INDEX_MOUSE_POWER，id:236;size:6");
        this.sendReadCmds(DeviceParam.INDEX_MOUSE_POWER, 6);
        Log.d(TAG, "读INDEX_MOUSE_DPI，id:230;size:16");
        this.sendReadCmds(DeviceParam.INDEX_MOUSE_DPI, 16);
        this.sendReadCmds(DeviceParam.INDEX_CONTINUOUS_FIRE, 4);
        this.sendReadCmds(DeviceParam.COMBINATION1, 14);
        this.sendReadCmds(DeviceParam.COMBINATION2, 14);
        this.sendReadCmds(DeviceParam.COMBINATION3, 14);
        this.sendReadCmds(DeviceParam.COMBINATION4, 14);
        this.sendReadCmds(DeviceParam.COMBINATION5, 14);
        this.sendReadCmds(DeviceParam.COMBINATION6, 14);
        this.sendReadCmds(DeviceParam.COMBINATION7, 14);
        this.sendReadCmds(DeviceParam.COMBINATION8, 14);
        this.sendReadCmds(DeviceParam.COMBINATION9, 14);
        this.sendReadCmds(DeviceParam.COMBINATION10, 14);
        this.sendReadCmds(DeviceParam.GAMEPAD_ID, 16);
        this.sendReadCmds(DeviceParam.GAMEPAD_ID, 16);
        this.sendReadCmds(DeviceParam.GAMEPAD_ID2, 2);

        // Posted even when reads timed out or were cut short, so listeners cannot tell a full read
        // from a partial one by these.
        sendChangeNotice(EventBusMessage.STRING_TITLE);
        sendChangeNotice(EventBusMessage.STRING_LOAD);
    }

    public void setMouse_Tag(int i) {
        deviceParam.setMOUSE_TAG(i);
    }

    public int getMouseRight() {
        return deviceParam.getMouseRight();
    }

    public int getMousePower() {
        return deviceParam.getMousePower();
    }

    public MouseParam getmouseParam() {
        return deviceParam.getMouseParam();
    }

    public int getMouseMultiplier() {
        return deviceParam.getMouseMultiplier();
    }

    /**
     * 获取设置按键的虚拟键
     */
    public int getIndexWithVirtualKey(int key, int dp) {
        return deviceParam.getIndexWithVirtualKey(key, dp);
    }

    /**
     * Address that currently holds value as its virtual key; heldBefore uses it to find the slot
     * to clear.
     */
    public int getIndexWithVirtualKey(int dp) {
        return deviceParam.getIndexWithVirtualKey(dp);
    }

    /**
     * 取index地址上的文字ID
     */
    public ArrayList<Integer> getArrTextIndexWithVirtualKey(int index) {
        return deviceParam.getArrTextIndexWithVirtualKey(index);
    }


    /**
     * 写入定制键值
     */
    public void writeDeviceParam(final int dp, final int value) {
        // Runs on its own thread, so the caller returns before the write is answered; the start
        // notice goes out before the lock is taken, even while another command holds the buffer.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendChangeNotice(EventBusMessage.TAG_START_WRITE);

                byte[] values = DeviceParam.getWriteCmd(dp, value);

                synchronized (DeviceUtil.this) {
                    receiveLength = 0;
                    // Looked up inside the lock so no other write can move this key between the
                    // lookup and the update below.
                    int code = heldBefore(dp, value);
                    printArray("发送写指令," + "ID：" + value + "；数据：", values);
                    //执行写入
                    clientManager.write(serviceUUID, characterUUID, values);

                    if (!waitWriteResult(values[0])) {
                        sendChangeNotice(EventBusMessage.TAG_WRITE_FAIL);
                        return;
                    }

                    // The old slot that held value is cleared and the dp slot is set to value. If
                    // code equals dp, the set runs last.
                    deviceParam.setIgamepadVirtual(code, 0x00);
                    deviceParam.setIgamepadVirtual(dp, value);
                }

                sendChangeNotice(EventBusMessage.TAG_WRITE_SUCCESS);

            }
        }).start();
    }


    /**
     * The address whose key value moves to dp. Only a key takes its virtual key from the key that held it: 96 and the
     * mouse settings hold values, so for them no address is cleared.
     */
    private int heldBefore(int dp, int value) {
        // With the setting addresses left out, only key addresses take part in the move.
        if (dp == DeviceParam.INDEX_KEW_MOUSE_RIGHT || dp >= DeviceParam.INDEX_MOUSE_DPI) {
            return DeviceParam.INDEX_NULL;
        }
        return deviceUtil.getIndexWithVirtualKey(value);
    }

    //写入组合按键
    public void newWriteDeviceParam(final int dp, final int value) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //下发组合键
                Log.e("key", value + "");
                // getData splits value into the list of bytes that manyCmd packs for consecutive
                // addresses from dp.
                ArrayList<Integer> key = DeviceParam.getData(value);
                // The DPI (4 bytes) and the multipliers (2) are written whole, so no old high byte stays.
                int width = 1;
                if (dp == DeviceParam.INDEX_MOUSE_DPI) {
                    width = 4;
                } else if (dp == DeviceParam.INDEX_MOUSE_MULTIPLIER_X || dp == DeviceParam.INDEX_MOUSE_MULTIPLIER_Y) {
                    width = 2;
                }
                // Zeros are appended, so for the DPI a one-element list [v] becomes [v, 0, 0, 0].
                while (key.size() < width) {
                    key.add(0);
                }

                byte[] values = DeviceParam.manyCmd(dp, key);
                synchronized (DeviceUtil.this) {
                    receiveLength = 0;
                    int code = heldBefore(dp, value);
                    printArray("发送写指令," + "ID：" + value + "；数据：", values);
                    //执行写入
                    clientManager.write(serviceUUID, characterUUID, values);

                    if (!waitWriteResult(values[0])) {
                        sendChangeNotice(EventBusMessage.TAG_WRITE_FAIL);
                        return;
                    }

                    // The whole value is recorded at dp even when it was written over several
                    // bytes.
                    deviceParam.setIgamepadVirtual(code, 0x00);
                    deviceParam.setIgamepadVirtual(dp, value);
                }
                sendChangeNotice(EventBusMessage.TAG_WRITE_SUCCESS);

            }
        }).start();

    }

    /**
     * 写入组合连发键
     */
    public void newWriteDeviceParam(final int dp, final String[] values) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //下发组合键
                Log.e("key", "key");
                ArrayList<Integer> key = new ArrayList<Integer>();
                // Only the first two entries are used; a shorter array or a non-numeric entry
                // throws here, ending the thread with no notice posted.
                key.add(Integer.valueOf(values[0]));
                key.add(Integer.valueOf(values[1]));
                // From here values names this byte packet, which hides the string array of the
                // enclosing method.
                byte[] values = DeviceParam.manyCmd(dp, key);
                synchronized (DeviceUtil.this) {
                    receiveLength = 0;
                    printArray("发送写指令," + "ID：" + "key" + "；数据：", values);
                    //执行写入
                    clientManager.write(serviceUUID, characterUUID, values);

                    // A combination write only reports success or failure; deviceParam is not
                    // touched.
                    if (!waitWriteResult(values[0])) {
                        sendChangeNotice(EventBusMessage.TAG_WRITE_FAIL);
                        return;
                    }
                }
                sendChangeNotice(EventBusMessage.TAG_WRITE_SUCCESS);

            }
        }).start();

    }

    /**
     * 保存配置
     */
    public void saveConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Posted before the lock, so it can appear while another command is still waiting
                // on its reply.
                sendChangeNotice(EventBusMessage.TAG_START_SAVE);
                synchronized (DeviceUtil.this) {
                    receiveLength = 0;
                    byte[] values = DeviceParam.getWriteSaveCmd();
                    printArray("发送写保存指令," + "；数据：", values);
                    //执行写入
                    clientManager.write(serviceUUID, characterUUID, values);

                    // The save notice 12 is posted once the adapter echoes the save; without an echo, 10.
                    if (!waitWriteResult(values[0])) {
                        sendChangeNotice(EventBusMessage.TAG_WRITE_FAIL);
                        return;
                    }
                }

                sendChangeNotice(EventBusMessage.TAG_SAVE_COMPLETE);
            }
        }).start();

    }


    /**
     * 配置切换
     */
    public synchronized void switchConfig(int index) {
        // Runs on the calling thread, which must not be the main thread: the reads that follow share the one reply
        // buffer and counter, so they wait for the switch to be answered.
        receiveLength = 0;
        byte[] values = DeviceParam.getWriteswitchCmd(index);
        printArray("发送写保存指令," + "；数据：", values);
        //执行写入
        clientManager.write(serviceUUID, characterUUID, values);

        // The result is ignored: a missing echo only costs the full wait, and no notice is posted
        // either way.
        waitWriteResult(values[0]);
    }


    /**
     * Keeps a scan result only if it has a name containing one of the three device names and its
     * address is not already listed; unnamed results are dropped.
     */
    private void addResultToBuffer(SearchResult result) {
        Log.d(TAG, "Search device :" + result.getName());
        if (result.getName() == null) {
            return;
        }
        if (!result.getName().toUpperCase().contains(DEVICE_NAME) && !result.getName().toUpperCase().contains(DEVICE_NAME_N)
                && !result.getName().toUpperCase().contains(DEVICE_NAME_T)) {
            return;
        }
        for (SearchResult s : this.searchResults) {
            if (s.getAddress().equals(result.getAddress())) {
                return;
            }
        }
        this.searchResults.add(result);
    }

    /**
     * Posts the code on the default EventBus with no payload.
     */
    public void sendChangeNotice(int what) {
        EventBus.getDefault().post(new EventBusMessage(what, null));
    }

    /**
     * Used for the search stop notices, whose payload is the live searchResults list that the next
     * search start clears.
     */
    private void sendChangeNotice(int what, Object obj) {
        EventBus.getDefault().post(new EventBusMessage(what, obj));
    }

    /**
     * Every callback from the client manager arrives here; both reply callbacks feed the shared
     * buffer that the waiting command polls.
     */
    private class MyBluetoothListener implements BluetoothClicentListener {
        private MyBluetoothListener() {
        }

        @Override
        public void bluetoothNotifyResponse(UUID service,
                                            UUID character, byte[] data) {
            // The service and characteristic arguments are not checked, so any notification is
            // appended. A chunk that would pass 18 bytes is dropped whole and the count stays:
            // with 12 bytes held, an 8-byte chunk is lost and the waiting command times out.
            if (data != null && data.length != 0) {
                if (receiveLength + data.length > 18) {
                    Log.e(TAG, "bluetoothNotifyResponse-收到蓝牙数据超出数组界限");
                } else {
                    System.arraycopy(data, 0, resultCmd, receiveLength, data.length);
                    // The sum is at most 18 here, so the byte cast cannot wrap.
                    receiveLength = ((byte) (receiveLength + data.length));
                    printArray("收到蓝牙数据2：", data);
                }
            } else {
                Log.e(TAG, "bluetoothNotifyResponse-收到蓝牙回复为空");
            }
        }

        @Override
        public void openStaus(boolean open) {
            // Turning the adapter on starts a search at once unless one is running; turning it off
            // ends the init thread and stops the search.
            if (open) {
                Log.d(TAG, "蓝牙设备打开回调");
                if (!isSearching) {
                    isSearching = true;
                    clientManager.searchDevice();
                    Log.d(TAG, "开始搜索设备");
                }
            } else {
                stopInitThread();
                Log.d(TAG, "蓝牙设备关闭回调");
                if (isSearching) {

                    clientManager.stopSearch();
                    Log.d(TAG, "停止搜索设备");
                }
            }

        }


        @Override
        public void onSearchStatus(int status, SearchResult result) {
            // 0 clears the list and announces the start, 1 adds a result, and 2 and 3 both end the
            // search with the same notice; other codes are ignored.
            switch (status) {
                case 0: {
                    searchResults.clear();
                    isSearching = true;
                    sendChangeNotice(EventBusMessage.TAG_SEARCH_START);
                    Log.d(TAG, "开始搜索设备回调");
                    break;
                }

                case 1: {
                    isSearching = true;
                    Log.d(TAG, "搜索到设备回调:" + result.toString());
                    addResultToBuffer(result);
                    break;
                }

                case 2: {
                    isSearching = false;
                    Log.d(TAG, "停止搜索回调");
                    sendChangeNotice(EventBusMessage.TAG_SEARCH_STOP, searchResults);
                    break;
                }

                case 3: {
                    isSearching = false;
                    Log.d(TAG, "取消搜索回调");
                    sendChangeNotice(EventBusMessage.TAG_SEARCH_STOP, searchResults);
                    break;
                }
            }

        }

        @Override
        public void connectState(int state, int code, BleGattProfile profile) {
            // State 0 is success; any other state ends the init thread, resets the parameters and
            // puts the type back to DEVICE_PS4 before the failure notice.
            if (state == 0) {
                Log.d(TAG, "连接成功回调");
                sendChangeNotice(EventBusMessage.TAG_CONNEC_SUCCESS);
            } else {
                stopInitThread();
                Log.d(TAG, "连接失败回调，code:" + code);
                type = DEVICE_PS4;
                sendChangeNotice(EventBusMessage.TAG_CONNEC_FAIL);
            }


        }

        @Override
        public void notifyStatus(int status) {
        }

        @Override
        public void writeResponse(int status) {
        }

        /**
         * Same append rule as bluetoothNotifyResponse; the status is not looked at.
         */
        @Override
        public void readResponse(int status, byte[] data) {
            if (data != null && data.length != 0) {
                if (receiveLength + data.length > 18) {
                    Log.e(TAG, "bluetoothNotifyResponse-收到蓝牙数据超出数组界限");
                } else {
                    System.arraycopy(data, 0, resultCmd, receiveLength, data.length);
                    receiveLength = ((byte) (receiveLength + data.length));
                    printArray("收到蓝牙数据1：", data);
                }
            } else {
                Log.e(TAG, "readResponse-收到蓝牙回复为空");
            }
        }
    }

    /**
     * Posts start, stop, title and load notices back to back with no device traffic, then clears
     * its field so the next t100Init can start another.
     */
    private class InitThreadt100 extends Thread {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
        public void run() {
            sendChangeNotice(EventBusMessage.TAG_START_INIT);
            sendChangeNotice(EventBusMessage.TAG_STOP_INIT);
            sendChangeNotice(EventBusMessage.STRING_TITLE);
            sendChangeNotice(EventBusMessage.STRING_LOAD);
            initThreadt100 = null;
        }
    }


    /**
     * Runs the full read on its own thread so the blocking waits stay off the caller's thread;
     * clearing the field at the end is what isInit reports.
     */
    private class InitThread extends Thread {

        @Override
        @RequiresApi(Build.VERSION_CODES.GINGERBREAD)
        public void run() {
            sendChangeNotice(EventBusMessage.TAG_START_INIT);
            readDeviceParams();
            sendChangeNotice(EventBusMessage.TAG_STOP_INIT);
            initThread = null;
        }
    }


    /**
     * A null value means no thread of that kind is running, which the start methods check before
     * creating one.
     */
    private InitThread initThread;
    private InitThreadt100 initThreadt100;

}
