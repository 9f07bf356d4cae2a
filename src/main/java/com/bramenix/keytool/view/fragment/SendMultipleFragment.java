/*
 * Shows a set of mouse parameters read from the shared DeviceUtil singleton and sends the user's
 * edits back to it. initData takes the singleton, builds the number-entry dialog and fills the
 * screen through updateUI, which copies each value from getmouseParam() into a SeekBar and its
 * label. Edits reach DeviceUtil in three ways: releasing a SeekBar, the DPI plus and minus
 * buttons, or the DilogNumberPut dialog opened by the image buttons. Bus events drive the rest:
 * start events open one shared loading popup, finish events close it and refresh, and a lost
 * connection goes back to SearchDeviceActivity.
 */
package com.bramenix.keytool.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseFragment;
import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.EventBusMessage;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.activity.SearchDeviceActivity;
import com.bramenix.keytool.view.assembly.DilogNumberPut;
import com.bramenix.keytool.view.widget.CustomPopupWindow;

import org.simple.eventbus.Subscriber;

public class SendMultipleFragment extends BaseFragment {

    /**
     * Each parameter has a SeekBar paired with a TextView label; updateUI fills both from the
     * device, and PowerSeekBarChangeListener keeps each label equal to its bar's progress.
     */
    @BindView(R.id.mouse_dpi_text)
    TextView mouse_dpi_text;
    @BindView(R.id.mouse_x_filter_change)
    SeekBar mouse_x_filter_change;
    @BindView(R.id.mouse_x_filter_text)
    TextView mouse_x_filter_text;
    @BindView(R.id.mouse_y_filter_change)
    SeekBar mouse_y_filter_change;
    @BindView(R.id.mouse_y_filter_text)
    TextView mouse_y_filter_text;
    @BindView(R.id.mouse_x_power_change)
    SeekBar mouse_x_power_change;
    @BindView(R.id.mouse_x_power_text)
    TextView mouse_x_power_text;
    @BindView(R.id.mouse_y_power_change)
    SeekBar mouse_y_power_change;
    @BindView(R.id.mouse_y_power_text)
    TextView mouse_y_power_text;
    @BindView(R.id.mouse_x_multiploer_change)
    SeekBar mouse_x_multiploer_change;
    @BindView(R.id.mouse_x_multiploer_text)
    TextView mouse_x_multiploer_text;
    @BindView(R.id.mouse_y_multiploer_change)
    SeekBar mouse_y_multiploer_change;
    @BindView(R.id.mouse_y_multiploer_text)
    TextView mouse_y_multiploer_text;
    @BindView(R.id.mouse_dead_max_change)
    SeekBar mouse_dead_max_change;
    @BindView(R.id.mouse_dead_max_text)
    TextView mouse_dead_max_text;
    @BindView(R.id.mouse_x_deadmin_change)
    SeekBar mouse_x_deadmin_change;
    @BindView(R.id.mouse_x_deadmin_text)
    TextView mouse_x_deadmin_text;
    @BindView(R.id.mouse_y_deadmin_change)
    SeekBar mouse_y_deadmin_change;
    @BindView(R.id.mouse_y_deadmin_text)
    TextView mouse_y_deadmin_text;
        @BindView(R.id.mouse_dpi_reduce)
    Button mouse_dpi_reduce;
    @BindView(R.id.mouse_dpi_add)
    Button mouse_dpi_add;

    /**
     * Singleton that holds the current mouse parameters; every write and save from this screen
     * goes through it.
     */
    private DeviceUtil deviceUtil;
    /**
     * One dialog instance is reused for every image button, so each click overwrites its index,
     * max and tips before calling show().
     */
    private DilogNumberPut dilogNumberPut;
    /**
     * Shared builder, so each showMouseDialog call replaces the previous title and message.
     */
    private AlertDialog.Builder builder;

    /**
     * Only one loading popup exists at a time; the init and write dialogs both store themselves
     * here, and their dismiss listeners reset it to null.
     */
    private CustomPopupWindow waitWindow;
    private CustomPopupWindow selectedWindow;


    public static SendMultipleFragment newInstance() {
        return new SendMultipleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_multiple;
    }

    @Override
    protected void initView() {
        // Every listener dispatches on the SeekBar's id, so any bar left out here would neither
        // update its label nor write to the device.
        mouse_x_filter_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_y_filter_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_x_power_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_y_power_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_x_multiploer_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_y_multiploer_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_dead_max_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_x_deadmin_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        mouse_y_deadmin_change.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());

    }
    @Override
    protected void initData() {


        // Must run before updateUI below, because updateUI reads every value from this instance.
        deviceUtil = DeviceUtil.getInstance();
        builder = new AlertDialog.Builder(getContext());
        dilogNumberPut = new DilogNumberPut(getContext());
        dilogNumberPut.setDeviceUtil(deviceUtil);
        // Fills all controls from the parameters DeviceUtil already holds, and hides any loading
        // popup first.
        updateUI();

    }



    @Override
    public void onResume() {
        super.onResume();
        // isVisibleToUser comes from BaseFragment; the loading popup is shown only when this page
        // is visible and deviceUtil.isInit() returns true.
        if (isVisibleToUser){
            if (deviceUtil.isInit()){
                showInitDialog();
            }
        }

    }

    /**
     * 显示提示对话框
     */

    private void showMouseDialog(String message){
        // Both buttons get null listeners, so either one only closes the dialog.
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("是",null);
        builder.setNegativeButton("否",null);
        builder.show();
    }
    /**
     * 显示加载dialog
     */
    private void showInitDialog() {
        // Keeps a second popup from stacking on top of one already shown; the dismiss listener
        // clears the field so a later call can show again.
        if (waitWindow != null) {
            return;
        }
        View view = CustomPopupWindow.inflateView(getActivity(), R.layout.dialog_loading);
        waitWindow = CustomPopupWindow.builder()
                .contentView(view)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        TextView tv_message = contentView.findViewById(R.id.tv_message);
                        tv_message.setText(R.string.genuine_read_config);
                    }
                })
                .build();
        // Clearing the field on dismiss is what lets the next start event open a new popup.
        waitWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                waitWindow = null;
            }
        });
        waitWindow.show();
    }

    /**
     * 显示等待Dialog,不可取消
     */
    private void showWaitDialog() {
        // Same guard as showInitDialog; since both use waitWindow, whichever popup is already open
        // stays, with its own message.
        if (waitWindow != null) {
            return;
        }
        View view = CustomPopupWindow.inflateView(getActivity(), R.layout.dialog_loading);
        waitWindow = CustomPopupWindow.builder()
                .contentView(view)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        TextView tv_message = contentView.findViewById(R.id.tv_message);
                        // The only difference from showInitDialog is this message, which is shown
                        // for both the write and save events.
                        tv_message.setText(R.string.genuine_write_config);
                    }
                })
                .build();
        waitWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                waitWindow = null;
            }
        });
        waitWindow.show();
    }

    /**
     * 隐藏对话框
     */
    public void hideAlertDialog() {
        // Dismissing waitWindow runs its dismiss listener, which resets the field to null.
        if (waitWindow != null) {
            waitWindow.dismiss();
        }
        if (selectedWindow != null) {
            selectedWindow.dismiss();
        }
    }

    /**
     * 事件处理
     */
    @Subscriber
    public void receiveDeviceChangeNotice(EventBusMessage eventBusMessage) {
        // The switch below cannot run on a null message.
        if (eventBusMessage == null) {
            return;
        }
        switch (eventBusMessage.getTag()) {
            // A closed link and an unplugged device are handled alike: open the device search
            // screen and finish the host activity.
            case EventBusMessage.TAG_BLUE_CLOSE:
                UiUtils.startActivity(new Intent(getActivity(), SearchDeviceActivity.class));
                getActivity().finish();
                break;
            case EventBusMessage.TAG_CONNEC_FAIL: // 设备被拔出
                UiUtils.startActivity(new Intent(getActivity(), SearchDeviceActivity.class));
                getActivity().finish();
                break;
            case EventBusMessage.TAG_START_INIT: // 显示初始化界面
                showInitDialog();
                break;
            // updateUI hides the init popup and then reloads every control from DeviceUtil.
            case EventBusMessage.TAG_STOP_INIT: // 当前界面更新
                updateUI();
                break;
            case EventBusMessage.TAG_START_WRITE: // 写入配置提示对话框
                showWaitDialog();
                break;
            // The popup is hidden and the controls are reloaded, so the screen shows the values
            // now held by DeviceUtil.
            case EventBusMessage.TAG_WRITE_SUCCESS: // 写入配置成功
                hideAlertDialog();
                updateUI();
                break;
            // Only a toast and hiding the popup, with no updateUI, so the SeekBars stay where the
            // user left them.
            case EventBusMessage.TAG_WRITE_FAIL: // 写入配置失败
                UiUtils.makeText(R.string.write_param_fail);
                hideAlertDialog();
                break;
            case EventBusMessage.TAG_START_SAVE: // 保存配置对话框
                showWaitDialog();
                break;
            // Saving only hides the popup; the controls are not reloaded.
            case EventBusMessage.TAG_SAVE_COMPLETE: // 保存配置成功
                UiUtils.makeText(R.string.save_config_success);
                hideAlertDialog();
                break;
        }
    }



    /**
     * 更新页面
     */
    private void updateUI() {
        // Closes any loading popup first, so every path that refreshes the screen also ends the
        // wait state.
        hideAlertDialog();
        // The DPI has no SeekBar; this label is also the source that the plus and minus buttons
        // parse.
        mouse_dpi_text.setText(""+deviceUtil.getmouseParam().getMouse_dpi());
        // Setting progress from code fires onProgressChanged, which only rewrites the label;
        // device writes happen only in onStopTrackingTouch, so a refresh sends nothing back.
        mouse_x_filter_change.setProgress(deviceUtil.getmouseParam().getX_filter_len());
        mouse_x_filter_text.setText(""+deviceUtil.getmouseParam().getX_filter_len());
        mouse_y_filter_change.setProgress(deviceUtil.getmouseParam().getY_filter_len());
        mouse_y_filter_text.setText(""+deviceUtil.getmouseParam().getY_filter_len());
        mouse_x_power_change.setProgress(deviceUtil.getmouseParam().getX_power());
        mouse_x_power_text.setText(""+deviceUtil.getmouseParam().getX_power());
        mouse_y_power_change.setProgress(deviceUtil.getmouseParam().getY_power());
        mouse_y_power_text.setText(""+deviceUtil.getmouseParam().getY_power());
        mouse_x_multiploer_change.setProgress(deviceUtil.getmouseParam().getX_multiplier());
        mouse_x_multiploer_text.setText(""+deviceUtil.getmouseParam().getX_multiplier());
        mouse_y_multiploer_change.setProgress(deviceUtil.getmouseParam().getY_multiplier());
        mouse_y_multiploer_text.setText(""+deviceUtil.getmouseParam().getY_multiplier());
        mouse_dead_max_change.setProgress(deviceUtil.getmouseParam().getDeadmax());
        mouse_dead_max_text.setText(""+deviceUtil.getmouseParam().getDeadmax());
        mouse_x_deadmin_change.setProgress(deviceUtil.getmouseParam().getX_deadmin());
        mouse_x_deadmin_text.setText(""+deviceUtil.getmouseParam().getX_deadmin());
        mouse_y_deadmin_change.setProgress(deviceUtil.getmouseParam().getY_deadmin());
        mouse_y_deadmin_text.setText(""+deviceUtil.getmouseParam().getY_deadmin());


    }

    /**
     * The image buttons open the number dialog for one parameter, the two DPI buttons step the
     * value by 100, and save asks DeviceUtil to save the configuration.
     */
    @OnClick({R.id.img_x_filter, R.id.img_y_filter, R.id.img_x_power, R.id.img_y_power, R.id.img_x_multiploer, R.id.img_y_multiploer, R.id.img_dpi, R.id.img_dead_max, R.id.img_x_deadmin, R.id.img_y_deadmin,R.id.mouse_dpi_add,R.id.mouse_save,R.id.mouse_dpi_reduce})
    public void onViewClicked(View view) {
        // Returns at once when UiUtils reports a double click, so a fast second tap does not write
        // or open the dialog twice.
        if (UiUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mouse_dpi_add:
                // Parses the current label and adds 100, then passes it with 12000 (the same max
                // the DPI dialog uses) to UiUtils.getStrData; for a label of 800, 900 is passed,
                // and the result is written and then shown.
                int dpi = UiUtils.getStrData(Integer.parseInt(mouse_dpi_text.getText() + "") + 100,12000);
                deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_DPI,dpi);
                mouse_dpi_text.setText(dpi+"");
                break;
            case R.id.mouse_dpi_reduce:
                // Subtracts 100 and passes it with 0 to UiUtils.getmin; for a label of 800, 700 is
                // passed. Integer.parseInt needs the label to hold an integer, which updateUI and
                // these two cases write.
                int dpi_reduce = UiUtils.getmin(Integer.parseInt(mouse_dpi_text.getText() + "") - 100,0);
                deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_DPI,dpi_reduce);
                mouse_dpi_text.setText(dpi_reduce+"");
                break;
            case R.id.mouse_save:
                // Only starts the save; the popup and toast come from the TAG_START_SAVE and
                // TAG_SAVE_COMPLETE events.
                deviceUtil.saveConfig();
                break;
            case R.id.img_dpi: // DPI
                // The dialog received deviceUtil in initData; the index picks the parameter it
                // writes and the max caps the entry, 12000 here for DPI.
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_DPI);
                dilogNumberPut.setMax(12000);
                dilogNumberPut.setTips(R.string.T_DPI);
                dilogNumberPut.show();
                break;
            case R.id.img_x_filter: // X轴滤波系数
                // The filter entries cap at 10, the power entries at 200, the multipliers at 3000,
                // dead max at 142 and both dead mins at 100.
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_FILTER_LEN_X);
                dilogNumberPut.setMax(10);
                dilogNumberPut.setTips(R.string.T_XFILTER);
                dilogNumberPut.show();
                break;
            case R.id.img_y_filter: // Y轴滤波系数
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_FILTER_LEN_Y);
                dilogNumberPut.setMax(10);
                dilogNumberPut.setTips(R.string.T_YFILTER);
                dilogNumberPut.show();
                break;
            case R.id.img_x_power: // X轴灵敏度
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_POWER_X);
                dilogNumberPut.setMax(200);
                dilogNumberPut.setTips(R.string.T_X_POWER);
                dilogNumberPut.show();
                break;
            case R.id.img_y_power: // Y轴灵敏度
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_POWER_Y);
                dilogNumberPut.setMax(200);
                dilogNumberPut.setTips(R.string.T_Y_POWER);
                dilogNumberPut.show();
                break;
            case R.id.img_x_multiploer: // X轴倍率
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_MULTIPLIER_X);
                dilogNumberPut.setMax(3000);
                dilogNumberPut.setTips(R.string.T_X_MULTI);
                dilogNumberPut.show();
                break;
            case R.id.img_y_multiploer: // Y轴倍率
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_MULTIPLIER_Y);
                dilogNumberPut.setMax(3000);
                dilogNumberPut.setTips(R.string.T_Y_MULTI);
                dilogNumberPut.show();
                break;
            case R.id.img_dead_max: // 死区最大值
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_DEAD_MAX);
                dilogNumberPut.setMax(142);
                dilogNumberPut.setTips(R.string.T_DEAD_MAX);
                dilogNumberPut.show();
                break;
            case R.id.img_x_deadmin: // X轴死区最小值
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_X_DEAD_MIN);
                dilogNumberPut.setMax(100);
                dilogNumberPut.setTips(R.string.T_X_DEAD_MIN);
                dilogNumberPut.show();
                break;
            case R.id.img_y_deadmin:// Y轴死区最小值
                dilogNumberPut.setIndex(DeviceParam.INDEX_MOUSE_Y_DEAD_MIN);
                dilogNumberPut.setMax(100);
                dilogNumberPut.setTips(R.string.T_Y_DEAD_MIN);
                dilogNumberPut.show();
                break;

        }
    }





    /**
     * 设置SeekBar的改变事件
     */

    private class PowerSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Runs for both drags and setProgress calls and only updates the matching label, so labels
         * follow the bar live while dragging.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Labels use seekBar.getProgress(), which holds the same value as the progress
            // argument.
            switch (seekBar.getId()) {
                case R.id.mouse_x_filter_change:
                    mouse_x_filter_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_y_filter_change:
                    mouse_y_filter_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_x_power_change:
                    mouse_x_power_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_y_power_change:
                    mouse_y_power_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_x_multiploer_change:
                    mouse_x_multiploer_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_y_multiploer_change:
                    mouse_y_multiploer_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_dead_max_change:
                    mouse_dead_max_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_x_deadmin_change:
                    mouse_x_deadmin_text.setText(""+seekBar.getProgress());
                    break;
                case R.id.mouse_y_deadmin_change:
                    mouse_y_deadmin_text.setText(""+seekBar.getProgress());
                    break;


            }
        }

        /**
         * No action is needed when a drag starts.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Writes only when the finger lifts, so one drag sends one value instead of one per
            // progress step.
            int getId = seekBar.getId();
            // The tag is set to 1 before every write from a SeekBar, including for ids the switch
            // below does not match.
            deviceUtil.setMouse_Tag(1);
            // Each bar id maps to its own DeviceParam index; the value written is the bar's final
            // progress.
            switch (getId){
                case R.id.mouse_x_filter_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_FILTER_LEN_X,seekBar.getProgress());
                    break;
                case R.id.mouse_y_filter_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_FILTER_LEN_Y,seekBar.getProgress());
                    break;
                case R.id.mouse_x_power_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_POWER_X,seekBar.getProgress());
                    break;
                case R.id.mouse_y_power_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_POWER_Y,seekBar.getProgress());
                    break;
                case R.id.mouse_x_multiploer_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_MULTIPLIER_X,seekBar.getProgress());
                    break;
                case R.id.mouse_y_multiploer_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_MULTIPLIER_Y,seekBar.getProgress());
                    break;
                case R.id.mouse_dead_max_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_DEAD_MAX,seekBar.getProgress());
                    break;
                case R.id.mouse_x_deadmin_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_X_DEAD_MIN,seekBar.getProgress());
                    break;
                case R.id.mouse_y_deadmin_change:
                    deviceUtil.newWriteDeviceParam(DeviceParam.INDEX_MOUSE_Y_DEAD_MIN,seekBar.getProgress());
                    break;
            }
        }
    }

}
