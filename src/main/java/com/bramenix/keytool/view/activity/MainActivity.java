/*
 * Runs the app's main screen: a pager of four tab pages, a row of three device labels, and a
 * sign-in dialog shown on first visibility. initView attaches the pager, highlights tab 0, selects
 * the PS4 device, starts the X5 web environment and builds the dialog, so it must run before
 * onFirstVisible. Tab highlighting follows the pager through onPageSelected, while clicks only
 * move the pager and show or hide the device row. The chosen device is held by DeviceUtil, and
 * updateDeviceUI repaints the three labels from it. Destroying the activity disconnects
 * DeviceUtil.
 */
package com.bramenix.keytool.view.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseActivity;
import com.bramenix.keytool.moudle.HomeFragmentMoudle;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.adapter.MainPageAdapter;
import com.bramenix.keytool.view.assembly.SingInDilog;
import com.bramenix.keytool.view.widget.NoScrollViewPager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_ps4)
    TextView tvPs4;
    @BindView(R.id.tv_xbos_one)
    TextView tvXbosOne;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_devices)
    LinearLayout llDevices;
    @BindView(R.id.vpPages)
    NoScrollViewPager vpPages;
    @BindView(R.id.iv_key_mouse_mapping)
    ImageView ivKeyMouseMapping;
    @BindView(R.id.tv_key_mouse_mapping)
    TextView tvKeyMouseMapping;
    @BindView(R.id.ll_key_mouse_mapping)
    LinearLayout llKeyMouseMapping;
    @BindView(R.id.iv_key_continuous_send)
    ImageView ivKeyContinuousSend;
    @BindView(R.id.tv_key_continuous_send)
    TextView tvKeyContinuousSend;
    @BindView(R.id.ll_key_continuous_send)
    LinearLayout llKeyContinuousSend;
    @BindView(R.id.iv_send_multiple)
    ImageView ivSendMultiple;
    @BindView(R.id.tv_send_multiple)
    TextView tvSendMultiple;
    @BindView(R.id.ll_send_multiple)
    LinearLayout llSendMultiple;
    @BindView(R.id.iv_auto_hang_up)
    ImageView ivAutoHangUp;
    @BindView(R.id.tv_auto_hang_up)
    TextView tvAutoHangUp;
    @BindView(R.id.ll_auto_hang_up)
    LinearLayout llAutoHangUp;
    private WebView webView;
    private MenuItem menuitem;
    private MainPageAdapter pageAdapter;

    private View view;
    private SingInDilog singInDilog;
    private static Context context;

    @Override
    protected void onFirstVisible() {
        // Relies on initView having already created singInDilog.
        singInDilog.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        pageAdapter = new MainPageAdapter(getSupportFragmentManager());
        vpPages.setAdapter(pageAdapter);
        // Registering this activity as listener makes every later page change repaint the tab bar
        // through onPageSelected.
        vpPages.addOnPageChangeListener(this);
        // Keeps pages within four positions of the current one alive, so from any of tabs 0 to 3
        // all the others stay loaded while switching.
        vpPages.setOffscreenPageLimit(4);
        // Moves to the first tab without animation.
        changePage(0);
        // The pager reports no change for the page it starts on, so its tab is highlighted here.
        onTabSelected(0);

        //设置默认选择设备 目前默认是ps4
        changeDevice(DeviceUtil.DEVICE_PS4);

        //QBS  X5
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        // The environment is started with the application context; the callback above only logs
        // the outcome.
        QbSdk.initX5Environment(getApplicationContext(),cb);
        view = getLayoutInflater().inflate(R.layout.register_dialog,null);
        // The dialog is only built here and is shown later by onFirstVisible.
        singInDilog = new SingInDilog(this);

    }

    private void demo(){
        // Adds a red test button as its own window through the application's WindowManager, sized
        // to its content and placed at x = 20, y = 20.
        WindowManager mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type =  WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        wmParams.width =  WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.x = 20;
        wmParams.y = 20;
        // FLAG_NOT_FOCUSABLE keeps key input with other windows, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the button reach the windows behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;


        Button btn = new Button(this);
        btn.setText("测试");
        btn.setBackgroundColor(Color.RED);

        //将该Button添加到窗口中去显示
        mWindowManager.addView(btn,wmParams);
    }

    /**
     * The saved configurations' list asks for storage without waiting for the answer: it loads
     * again once storage is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, whatever the requestCode; an empty array, as when the
        // request is cancelled, skips the reload.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            HomeFragmentMoudle.getHomeFragmentMoudle(this).startOb();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the DeviceUtil connection before the base class runs its own teardown.
        DeviceUtil.getInstance().disconnect();
        super.onDestroy();
    }

    private void initWebView() {

    }

    private void changePage(int i) {
        // Passing false switches pages without the sliding animation; asking for the page already
        // shown fires no onPageSelected, which is harmless because that tab is already
        // highlighted.
        vpPages.setCurrentItem(i, false);
    }

    /**
     * 设置当前设置
     * @param i
     */
    private  void changeDevice(int i){
        // The type is stored first and updateDeviceUI reads it back from DeviceUtil, so the labels
        // show whatever DeviceUtil holds rather than the argument itself.
        DeviceUtil.getInstance().setType(i);
        updateDeviceUI();
    }

    /**
     * 更新显示
     */
    private void updateDeviceUI(){
        // All three labels are reset to the unselected colour, then only the one matching the
        // stored type is recoloured; for DEVICE_XBOS_ONE, tvPs4 and tvSwitch keep the unselected
        // colour and tvXbosOne gets the selected one. A type matching no case leaves all three
        // unselected.
        int defalut = UiUtils.getColor(R.color.not_select_devices);
        int selected =  UiUtils.getColor(R.color.select_devices);
        tvPs4.setTextColor(defalut);
        tvXbosOne.setTextColor(defalut);
        tvSwitch.setTextColor(defalut);

        switch (DeviceUtil.getInstance().getType()){
            case DeviceUtil.DEVICE_PS4:
                tvPs4.setTextColor(selected);
                break;
            case DeviceUtil.DEVICE_XBOS_ONE:
                tvXbosOne.setTextColor(selected);
                break;
            case DeviceUtil.DEVICE_SWITCH:
                tvSwitch.setTextColor(selected);
                break;

        }
    }



    private void onTabSelected(int i) {

        // Uses the same reset-then-highlight pattern for the icon and text of four tabs; for i = 2
        // the send-multiple tab gets icon3_selected and the selected colour while the other three
        // show their _defalut icons. An index outside 0 to 3 leaves every tab unselected.
        int defalut = UiUtils.getColor(R.color.not_select_tab);
        int selected =  UiUtils.getColor(R.color.select_tab);

        ivKeyMouseMapping.setImageResource(R.mipmap.icon1_defalut);
        tvKeyMouseMapping.setTextColor(defalut);

        ivKeyContinuousSend.setImageResource(R.mipmap.icon2_defalut);
        tvKeyContinuousSend.setTextColor(defalut);

        ivSendMultiple.setImageResource(R.mipmap.icon3_defalut);
        tvSendMultiple.setTextColor(defalut);

        ivAutoHangUp.setImageResource(R.mipmap.icon4_defalut);
        tvAutoHangUp.setTextColor(defalut);

        switch (i) {
            case 0:
                ivKeyMouseMapping.setImageResource(R.mipmap.icon1_selected);
                tvKeyMouseMapping.setTextColor(selected);
                break;
            case 1:
                ivKeyContinuousSend.setImageResource(R.mipmap.icon2_selected);
                tvKeyContinuousSend.setTextColor(selected);
                break;
            case 2:
                ivSendMultiple.setImageResource(R.mipmap.icon3_selected);
                tvSendMultiple.setTextColor(selected);
                break;
            case 3:
                ivAutoHangUp.setImageResource(R.mipmap.icon4_selected);
                tvAutoHangUp.setTextColor(selected);
                break;
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // After start-up this is the only path that highlights a tab: clicks move the pager, and
        // the pager's callback lands here.
        onTabSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.tv_ps4, R.id.tv_xbos_one, R.id.tv_switch, R.id.ll_key_mouse_mapping, R.id.ll_key_continuous_send,
            R.id.ll_send_multiple, R.id.ll_auto_hang_up})
    public void onViewClicked(View view) {
        // When UiUtils.isDoubleClick reports true the click is dropped, so neither the device nor
        // the page changes.
        if(UiUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_ps4:
                changeDevice(DeviceUtil.DEVICE_PS4);
                break;
            case R.id.tv_xbos_one:
                changeDevice(DeviceUtil.DEVICE_XBOS_ONE);
                break;
            case R.id.tv_switch:
                changeDevice(DeviceUtil.DEVICE_SWITCH);
                break;
            case R.id.ll_key_mouse_mapping:
                // The device row is shown only for page 0, the key-mouse mapping page; the other
                // three tabs hide it. The tab highlight is not set here but through onPageSelected
                // once the page changes.
                llDevices.setVisibility(View.VISIBLE);
                changePage(0);
                break;
            case R.id.ll_key_continuous_send:
                changePage(1);

                llDevices.setVisibility(View.GONE);
                break;
            case R.id.ll_send_multiple:
                llDevices.setVisibility(View.GONE);
                changePage(2);
                break;
            case R.id.ll_auto_hang_up:
                llDevices.setVisibility(View.GONE);
                changePage(3);
                break;
        }
    }
}
