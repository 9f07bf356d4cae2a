/*
 * Lets the user scan for Bluetooth devices, see the results and connect to one, then opens a
 * follow-up screen chosen by the connected device's name. When the screen first becomes visible it
 * asks for Bluetooth and location permissions and has DeviceUtil open the device. The search
 * button and list taps call into DeviceUtil, which reports progress back as EventBusMessage events
 * handled by receiveDeviceChangeNotice. Search and connect share one loading popup. deviceName is
 * set when a list item is tapped and is read when the connect-success event arrives, so a tap has
 * to come before that event.
 */
package com.bramenix.keytool.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseActivity;
import com.bramenix.keytool.base.DefaultAdapter;
import com.bramenix.keytool.coov.AllProduct;
import com.bramenix.keytool.moudle.ApexData;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.EventBusMessage;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.adapter.DevicesAdapter;
import com.bramenix.keytool.view.widget.CustomPopupWindow;
import com.inuker.bluetooth.library.search.SearchResult;
import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SearchDeviceActivity extends BaseActivity implements DefaultAdapter.OnRecyclerViewItemClickListener {
    /**
     * Request code sent with the storage permission request; nothing in this class reads the
     * result.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.bt_search)
    Button btSearch;
    private DeviceUtil deviceUtil;
    private ApexData apexData;
    private DevicesAdapter adapter;
    private String deviceName;
    private CustomPopupWindow waitWindow;
    /**
     * After a successful connection, WINBOX_APEX and WINBOX_P1 lead to MainActivity; any other
     * name leads to ExplaneActivity.
     */
    private final String WINBOX_APEX = "Winbox P1 APEX";
    private final String WINBOX_P1 = "Winbox P1";
    private final String WINBOX_P2 = "Winbox P2";

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connecting_device;
    }

    @Override
    protected void initView() {
        verifyStoragePermissions(this);
        // The adapter starts with no data and is filled later by showStopSearchUI.
        adapter = new DevicesAdapter(null);
        UiUtils.configRecycleView(rvDevices, new LinearLayoutManager(this));
        rvDevices.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        deviceUtil = DeviceUtil.getInstance();
        apexData = ApexData.getInstance();
    }

    @Override
    protected void onFirstVisible() {
        // The permission prompt waits until the screen is first visible rather than appearing
        // during setup.
        openDevice();
    }

    /**
     * Only when all four permissions are granted does DeviceUtil open the device. On denial a
     * toast is shown and nothing else happens, so the next press of the search button calls this
     * again.
     */
    public void openDevice() {
        UiUtils.requestPermission(this, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        deviceUtil.openDevice();
                    }
                }, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        UiUtils.makeText(R.string.please_endow_bluetooth_permission);
                    }
                }, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked() {
        // Rapid repeated taps are dropped. If the device is not open, a press only tries to open
        // it, and the user must press again to search.
        if (UiUtils.isDoubleClick())
            return;
        if (!deviceUtil.isOpen()) {
            openDevice();
            return;
        }
        deviceUtil.searchDevices();
    }

    /**
     * 等待加载
     */
    private void showAlertDialog() {
        // A non-null waitWindow means a popup is already showing, so a search start followed by a
        // connect never stacks two popups. The dismiss listener resets the field to null, which
        // lets the next call build a fresh popup.
        if (waitWindow != null)
            return;
        View inflate = CustomPopupWindow.inflateView(this, R.layout.dialog_loading);
        // Shows a semi-transparent dark overlay that an outside touch cannot close. Its message is
        // always the connecting string, even while searching.
        waitWindow = CustomPopupWindow.builder().contentView(inflate)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View view) {
                        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
                        tvMessage.setText(R.string.connecting);
                    }
                }).build();
        waitWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                waitWindow = null;
            }
        });
        waitWindow.show();
    }

    public void hideAlertDialog() {
        if (waitWindow != null)
            waitWindow.dismiss();
    }

    @Subscriber
    public void receiveDeviceChangeNotice(EventBusMessage event) {
        // Tags other than the four handled here are ignored. For TAG_SEARCH_STOP the result list
        // travels in getObj and is cast without a check.
        if (event == null)
            return;
        switch (event.getTag()) {
            case EventBusMessage.TAG_SEARCH_START:
                showStartSearchUI();
                break;
            case EventBusMessage.TAG_SEARCH_STOP:
                showStopSearchUI((List<SearchResult>) event.getObj());
                break;
            case EventBusMessage.TAG_CONNEC_SUCCESS:
                // Passes the name saved by the last onItemClick, not anything carried by the
                // event.
                showConnecSuccessUI(deviceName);
                break;
            case EventBusMessage.TAG_CONNEC_FAIL:
                showConnecFailUI();
                break;
            default:
                break;
        }
    }

    public void showConnecSuccessUI(String name) {
        UiUtils.makeText(R.string.connect_success);
        hideAlertDialog();
        Log.d("name-----",name);
        // Either of the two names opens MainActivity. Any other name opens ExplaneActivity with
        // the extra "name" set to AllProduct.T100. Both branches call finish, so pressing back
        // does not return here.
        if (name.equals(WINBOX_APEX)||name.equals(WINBOX_P1)){
            UiUtils.startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // 跳转到 T100 页面
            Intent intent = new Intent(this, ExplaneActivity.class);
            intent.putExtra("name", AllProduct.T100);
            UiUtils.startActivity(intent);
            finish();
        }

    }

    public void showConnecFailUI() {
        UiUtils.makeText(R.string.connect_fail);
        hideAlertDialog();
    }

    public void showStartSearchUI() {
        UiUtils.makeText(R.string.searching);
        showAlertDialog();
    }

    public void showStopSearchUI(List<SearchResult> results) {
        hideAlertDialog();
        // With null or empty results, the info text is shown, the list is hidden and the adapter
        // is cleared.
        if (results == null || results.size() == 0) {
            tvInfo.setVisibility(View.VISIBLE);
            rvDevices.setVisibility(View.GONE);
            adapter.setInfo(null);
            return;
        }
        tvInfo.setVisibility(View.GONE);
        rvDevices.setVisibility(View.VISIBLE);
        // The results are copied into a fresh ArrayList, so the adapter never holds the list
        // object that came with the event.
        List<SearchResult> list = new ArrayList<>();
        list.addAll(results);
        adapter.setInfo(list);
    }

    @Override
    public void onItemClick(View v, Object o, int position) {
        if (UiUtils.isDoubleClick())
            return;
        // The name is stored in deviceName and in ApexData's tag before connecting, so the success
        // handler can route on it.
        SearchResult info = (SearchResult) o;
        deviceName = info.getName();
        apexData.setTag(deviceName);
        deviceUtil.connectionDevice(info.getAddress());
        showAlertDialog();
    }


    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the hint.
     */
    private long lastKeyDownTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press more than 5000 ms after the recorded time shows a hint and records the new
        // time; a press within 5000 ms calls killAll. For example, presses at 10000 and 13000
        // differ by 3000, so the app exits. Presses at 10000 and 16000 differ by 6000, so the hint
        // shows again and the timer resets. Back is always consumed and never reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            long currentTime = System.currentTimeMillis();

            if (currentTime - lastKeyDownTime > 5000) {

                UiUtils.makeText(R.string.double_click_exit);

                lastKeyDownTime = currentTime;

            } else {

                UiUtils.killAll();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Only the write permission is checked, but when it is missing both read and write are
     * requested. Any exception is printed and swallowed.
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
