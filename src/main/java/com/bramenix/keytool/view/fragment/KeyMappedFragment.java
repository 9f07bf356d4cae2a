/*
 * Shows and edits how a device's buttons and sticks are mapped, using the DeviceUtil singleton as
 * the single source of the current mapping. updateUI reads the index stored for each virtual key
 * and writes it into the bound labels. Tapping a slot opens a wheel picker, and confirming the
 * picker calls deviceUtil.writeDeviceParam for that virtual key. The two sliders write mouse power
 * and multiplier when they are released. Progress and results come back as EventBus messages to
 * receiveDeviceChangeNotice, which opens or closes the loading popup, refreshes the labels and
 * swaps the button icons; the four floating buttons pass a slot 0 to 3 to ReadGame and highlight
 * it.
 */
package com.bramenix.keytool.view.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseFragment;
import com.bramenix.keytool.bean.IndexInfo;
import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.EventBusMessage;
import com.bramenix.keytool.util.ReadGame;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.activity.SearchDeviceActivity;
import com.bramenix.keytool.view.adapter.ArrayWheelAdapter;
import com.bramenix.keytool.view.widget.CustomPopupWindow;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class KeyMappedFragment extends BaseFragment  {

    /**
     * Frame and icon of the right-stick mouse-move switch. updateUI shows switch_on when
     * deviceUtil.getMouseRight() equals GAMEPAD_VIRTUAL_KEY_ID_MOVEN, and switch_off for any other
     * value.
     */
    @BindView(R.id.fl_right_rocker_mouse_move)
    FrameLayout flRightRockerMouseMove;
    @BindView(R.id.iv_right_rocker_mouse_move)
    ImageView ivRightRockerMouseMove;
    @BindView(R.id.text_moven)
    TextView text_custom;
    /**
     * Single-line labels for the four left-stick directions. updateUI sets them with
     * getResIdWithIndex only and never passes them to setTextView.
     */
    @BindView(R.id.fl_left_up_key)
    TextView flLeftUpKey;
    @BindView(R.id.fl_left_left_key)
    TextView  flLeftLeftKey;
    @BindView(R.id.fl_left_left_right)
    TextView  flLeftLeftRight;
    @BindView(R.id.fl_left_down_key)
    TextView  flLeftDownKey;

    /**
     * Tap targets for the left-stick directions. They are used only through their ids in
     * onViewClicked, where each one opens the picker for its LY_U, LX_L, LX_R or LY_D key.
     */
    @BindView(R.id.fl_item_left_to_up)
    FrameLayout  flItemLeftToUp;
    @BindView(R.id.fl_item_left_to_left)
    FrameLayout  flItemLeftToLeft;
    @BindView(R.id.fl_item_left_to_right)
    FrameLayout  flItemLeftToRight;
    @BindView(R.id.fl_item_left_to_down)
    FrameLayout  flItemLeftToDown;
    /**
     * Cross-key icons. Nothing in this code changes them after the layout is inflated.
     */
    @BindView(R.id.iv_cross_key_up)
    ImageView  ivCrossKeyUp;
    @BindView(R.id.iv_cross_key_down)
    ImageView  ivCrossKeyDown;
    @BindView(R.id.iv_cross_key_left)
    ImageView  ivCrossKeyLeft;
    @BindView(R.id.iv_cross_key_right)
    ImageView  ivCrossKeyRight;

    @BindView(R.id.fl_cross_key_up)
    FrameLayout  flCrossKeyUp;
    @BindView(R.id.fl_cross_key_down)
    FrameLayout  flCrossKeyDown;
    @BindView(R.id.fl_cross_key_left)
    FrameLayout  flCrossKeyLeft;
    @BindView(R.id.fl_cross_key_right)
    FrameLayout  flCrossKeyRight;
    /**
     * Primary labels for the cross keys. updateUI fills each one from the index returned by
     * getIndexWithVirtualKey for the L_UP, L_DOWN, L_LEFT or L_RIGHT key.
     */
    @BindView(R.id.tv_cross_key_up_key)
    TextView     tvCrossKeyUpKey;
    @BindView(R.id.tv_cross_key_down_key)
    TextView     tvCrossKeyDownKey;
    @BindView(R.id.tv_cross_key_left_key)
    TextView     tvCrossKeyLeftKey;
    @BindView(R.id.tv_cross_key_right_key)
    TextView     tvCrossKeyRightKey;


    @BindView(R.id.fl_key_l1)
    FrameLayout  flKeyL1;
    @BindView(R.id.fl_key_l2)
    FrameLayout  flKeyL2;
    @BindView(R.id.fl_key_l3)
    FrameLayout  flKeyL3;
    @BindView(R.id.fl_key_r1)
    FrameLayout  flKeyR1;
    @BindView(R.id.fl_key_r2)
    FrameLayout  flKeyR2;
    @BindView(R.id.fl_key_r3)
    FrameLayout  flKeyR3;
    /**
     * Primary labels for the shoulder and stick-click keys, matched to LB, RB, LT, RT, LS and RS
     * in updateUI.
     */
    @BindView(R.id.tv_key_l1)
    TextView     tvKeyL1;
    @BindView(R.id.tv_key_r1)
    TextView     tvKeyR1;
    @BindView(R.id.tv_key_l2)
    TextView     tvKeyL2;
    @BindView(R.id.tv_key_r2)
    TextView     tvKeyR2;
    @BindView(R.id.tv_key_l3)
    TextView     tvKeyL3;
    @BindView(R.id.tv_key_r3)
    TextView     tvKeyR3;
    @BindView(R.id.iv_key_l1)
    ImageView     ivKeyL1;
    @BindView(R.id.iv_key_r1)
    ImageView     ivKeyR1;
    @BindView(R.id.iv_key_l2)
    ImageView     ivKeyL2;
    @BindView(R.id.iv_key_r2)
    ImageView     ivKeyR2;
    @BindView(R.id.iv_key_l3)
    ImageView     ivKeyL3;
    @BindView(R.id.iv_key_r3)
    ImageView     ivKeyR3;



    @BindView(R.id.fl_function_key1)
    FrameLayout  flFunctionKey1;
    @BindView(R.id.fl_function_key2)
    FrameLayout  flFunctionKey2;
    @BindView(R.id.fl_function_key3)
    FrameLayout  flFunctionKey3;
    @BindView(R.id.fl_function_key4)
    FrameLayout  flFunctionKey4;
    /**
     * Icons for the eight function keys. setDeviceType replaces them for the PS4, Xbox One or
     * Switch type.
     */
    @BindView(R.id.iv_function_key1)
    ImageView     ivFunctionKey1;
    @BindView(R.id.iv_function_key2)
    ImageView     ivFunctionKey2;
    @BindView(R.id.iv_function_key3)
    ImageView     ivFunctionKey3;
    @BindView(R.id.iv_function_key4)
    ImageView     ivFunctionKey4;
    /**
     * Primary labels for the function keys. In updateUI, keys 1 to 8 map in order to MENU_LEFT,
     * MENU_RIGHT, R_LEFT, R_RIGHT, R_UP, R_DOWN, MENU_MAIN and SPECIAL.
     */
    @BindView(R.id.tv_function_key1)
    TextView     tvFunctionKey1;
    @BindView(R.id.tv_function_key2)
    TextView     tvFunctionKey2;
    @BindView(R.id.tv_function_key3)
    TextView     tvFunctionKey3;
    @BindView(R.id.tv_function_key4)
    TextView     tvFunctionKey4;
    /**
     * Frame of function key 8. The Xbox One layout hides it with GONE, and the PS4 and Switch
     * layouts show it again.
     */
    @BindView(R.id.fl_function_key5)

    FrameLayout  flFunctionKey5;
    @BindView(R.id.fl_function_key6)
    FrameLayout  flFunctionKey6;
    @BindView(R.id.fl_function_key7)
    FrameLayout  flFunctionKey7;
    @BindView(R.id.fl_function_key8)
    FrameLayout  flFunctionKey8;
    @BindView(R.id.iv_function_key5)
    ImageView     ivFunctionKey5;
    @BindView(R.id.iv_function_key6)
    ImageView     ivFunctionKey6;
    @BindView(R.id.iv_function_key7)
    ImageView     ivFunctionKey7;
    @BindView(R.id.iv_function_key8)
    ImageView     ivFunctionKey8;
    @BindView(R.id.tv_function_key5)
    TextView     tvFunctionKey5;
    @BindView(R.id.tv_function_key6)
    TextView     tvFunctionKey6;
    @BindView(R.id.tv_function_key7)
    TextView     tvFunctionKey7;
    @BindView(R.id.tv_function_key8)
    TextView     tvFunctionKey8;

    /**
     * Mouse power slider and its label. The label shows progress / 2 in integer division, so a
     * progress of 15 shows "7".
     */
    @BindView(R.id.sb_mouse_sensitivity)
    SeekBar      sbMouseSensitivity;
    @BindView(R.id.tv_mouse_sensitivity)
    TextView     tvMouseSensitivity;
    /**
     * Mouse multiplier slider and its label. The label shows progress / 30 in integer division, so
     * 95 shows "3" and any value under 30 shows "0".
     */
    @BindView(R.id.sb_mkickoff_sensitivity)
    SeekBar      sbMkickoffSensitivity;
    @BindView(R.id.tv_kickoff_sensitivity)
    TextView     tvKickoffSensitivity;

    /**
     * Secondary labels that setTextView fills with the joined list of every index mapped to one
     * virtual key. The four left-stick directions have no such label.
     */
    @BindView(R.id.textleft)
    TextView    textViewleft;
    @BindView(R.id.textright)
    TextView    textViewright;
    @BindView(R.id.textup)
    TextView    textViewup;
    @BindView(R.id.textdown)
    TextView    textViewdown;
    @BindView(R.id.textl1)
    TextView    textViewl1;
    @BindView(R.id.textr1)
    TextView    textViewr1;
    @BindView(R.id.textl2)
    TextView    textViewl2;
    @BindView(R.id.textr2)
    TextView    textViewr2;
    @BindView(R.id.textl3)
    TextView    textViewl3;
    @BindView(R.id.textr3)
    TextView    textViewr3;
    @BindView(R.id.textkey1)
    TextView    textViewkey1;
    @BindView(R.id.textkey2)
    TextView    textViewkey2;
    @BindView(R.id.textkey3)
    TextView    textViewkey3;
    @BindView(R.id.textkey4)
    TextView    textViewkey4;
    @BindView(R.id.textkey5)
    TextView    textViewkey5;
    @BindView(R.id.textkey6)
    TextView    textViewkey6;
    @BindView(R.id.textkey7)
    TextView    textViewkey7;
    @BindView(R.id.textkey8)
    TextView    textViewkey8;

    /**
     * Slot buttons f1 to f4. setDrawable gives the chosen one R.color.blak and the other three
     * R.color.select_devices.
     */
    @BindView(R.id.f1)
    FloatingActionButton buttonf1;
    @BindView(R.id.f2)
    FloatingActionButton buttonf2;
    @BindView(R.id.f3)
    FloatingActionButton buttonf3;
    @BindView(R.id.f4)
    FloatingActionButton buttonf4;

    /**
     * waitWindow is shared by the read dialog and the write dialog, and selectedWindow holds the
     * picker. Each is non-null only while its popup exists, because its dismiss listener sets it
     * back to null. The show methods check for null, so at most one wait popup and one picker can
     * be open at a time.
     */
    private CustomPopupWindow waitWindow, selectedWindow;


    /**
     * Set in initData from DeviceUtil.getInstance(). Every method that reads it needs initData to
     * have run first, or it throws NullPointerException.
     */
    private DeviceUtil deviceUtil;

    /**
     * Created in initData with the host activity, context and deviceUtil. The f1 to f4 clicks set
     * its index and then call start.
     */
    private ReadGame readGame;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_key_mapped;
    }

    @Override
    protected void initView() {
        // Listeners are attached before setDeviceType so the sliders react even if the device type
        // leaves the icons unchanged. f1 is then highlighted as the default slot, which matches
        // setDrawable(0) without restyling the other three buttons.
        setupListener();
        setDeviceType();
        buttonf1.setColorNormalResId(R.color.blak);
    }

    private void setupListener(){
        sbMouseSensitivity.setOnSeekBarChangeListener(new PowerSeekBarChangeListener());
        sbMkickoffSensitivity.setOnSeekBarChangeListener(new MultiplierSeekBarChangeListener());
    }

    /**
     * Highlights the button for slot index 0 to 3 and greys the rest. Any other index matches no
     * case and leaves all four colours as they were.
     */
    private void setDrawable(int index){
        switch (index){
            case 0:
                buttonf1.setColorNormalResId(R.color.blak);
                buttonf2.setColorNormalResId(R.color.select_devices);
                buttonf3.setColorNormalResId(R.color.select_devices);
                buttonf4.setColorNormalResId(R.color.select_devices);
                break;
            case 1:
                buttonf1.setColorNormalResId(R.color.select_devices);
                buttonf2.setColorNormalResId(R.color.blak);
                buttonf3.setColorNormalResId(R.color.select_devices);
                buttonf4.setColorNormalResId(R.color.select_devices);
                break;
            case 2:
                buttonf1.setColorNormalResId(R.color.select_devices);
                buttonf2.setColorNormalResId(R.color.select_devices);
                buttonf3.setColorNormalResId(R.color.blak);
                buttonf4.setColorNormalResId(R.color.select_devices);
                break;
            case 3:
                buttonf1.setColorNormalResId(R.color.select_devices);
                buttonf2.setColorNormalResId(R.color.select_devices);
                buttonf3.setColorNormalResId(R.color.select_devices);
                buttonf4.setColorNormalResId(R.color.blak);
                break;
        }
    }

    @Override
    protected void initData() {
        // DeviceUtil is a shared singleton, so the state read here is the same state that other
        // screens using getInstance() read and write.
        deviceUtil = DeviceUtil.getInstance();
        readGame = new ReadGame();
        // ReadGame gets everything it uses before deviceUtil.init() is called, so it is ready
        // before any device event arrives.
        readGame.setActivity(getActivity());
        readGame.setContext(getContext());
        readGame.setDeviceUtil(deviceUtil);
        // Starts the device setup. Its progress comes back later as messages that
        // receiveDeviceChangeNotice handles, for example the message that opens the read dialog
        // and the one that refreshes the UI.
        deviceUtil.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the read dialog again on return only while the fragment is marked visible and
        // deviceUtil.isInit() is true. showInitDialog does nothing if a wait popup is already
        // open, so repeated resumes do not stack dialogs.
        if (isVisibleToUser && deviceUtil.isInit()){
            showInitDialog();
        }
    }

    public void setDeviceType(){
        // Reads the type from DeviceUtil.getInstance() instead of the deviceUtil field, so this
        // works from initView even before initData has assigned the field. A type that matches no
        // case leaves the current icons in place.
        int type = DeviceUtil.getInstance().getType();
        switch (type) {
            case DeviceUtil.DEVICE_PS4:
                showPS4Device();
                break;
            case DeviceUtil.DEVICE_XBOS_ONE:
                showXbosOneDevice();
                break;
            case DeviceUtil.DEVICE_SWITCH:
                showSwitchDevice();
                break;
        }
    }

    private void showPS4Device() {
        // Returns early when the views are not bound yet, for example when a type-change event
        // arrives outside the view's lifetime.
        if (ivFunctionKey1 == null) return;
        ivFunctionKey1.setImageResource(R.mipmap.ps4_share);
        ivFunctionKey2.setImageResource(R.mipmap.ps4_options);
        ivFunctionKey3.setImageResource(R.mipmap.ps4_rectangle);
        ivFunctionKey4.setImageResource(R.mipmap.ps4_circular);
        ivFunctionKey5.setImageResource(R.mipmap.ps4_triangle);
        ivFunctionKey6.setImageResource(R.mipmap.ps4_fork);
        ivFunctionKey7.setImageResource(R.mipmap.ps4_home);
        ivFunctionKey8.setImageResource(R.mipmap.ps4_touchpad);
        flFunctionKey8.setVisibility(View.VISIBLE);
    }

    private void showXbosOneDevice() {
        if (ivFunctionKey1 == null) return;
        // Sets only seven icons. Key 8 is hidden with GONE rather than given an image, so its old
        // icon stays on the hidden frame.
        ivFunctionKey1.setImageResource(R.mipmap.xbos_file);
        ivFunctionKey2.setImageResource(R.mipmap.xbos_tool);
        ivFunctionKey3.setImageResource(R.mipmap.xbos_x);
        ivFunctionKey4.setImageResource(R.mipmap.xbos_b);
        ivFunctionKey5.setImageResource(R.mipmap.xbos_y);
        ivFunctionKey6.setImageResource(R.mipmap.xbos_a);
        ivFunctionKey7.setImageResource(R.mipmap.xbos_home);
        flFunctionKey8.setVisibility(View.GONE);
    }

    private void showSwitchDevice() {
        if (ivFunctionKey1 == null) return;
        ivFunctionKey1.setImageResource(R.mipmap.switch_horizontal);
        ivFunctionKey2.setImageResource(R.mipmap.switc_plus);
        ivFunctionKey3.setImageResource(R.mipmap.switch_y);
        ivFunctionKey4.setImageResource(R.mipmap.switch_a);
        ivFunctionKey5.setImageResource(R.mipmap.switch_x);
        ivFunctionKey6.setImageResource(R.mipmap.switch_b);
        ivFunctionKey7.setImageResource(R.mipmap.switch_home);
        ivFunctionKey8.setImageResource(R.mipmap.switch_o);
        flFunctionKey8.setVisibility(View.VISIBLE);
    }

    private void showInitDialog(){
        // The read dialog and the write dialog share waitWindow. If the write dialog is already
        // open, this call returns and the write message stays on screen.
        if(waitWindow != null) return;
        View view = CustomPopupWindow.inflateView(getActivity(), R.layout.dialog_loading);
        // The popup ignores outside touches, takes no focus and dims the screen with a
        // semi-transparent black backdrop. It closes only through hideAlertDialog.
        waitWindow = CustomPopupWindow.builder().contentView(view)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View view) {
                        TextView tvMessage = view.findViewById(R.id.tv_message);
                        tvMessage.setText(R.string.genuine_read_config);
                    }
                }).build();
        // Clearing the field on dismiss lets the next call to showInitDialog or showWaitDialog
        // build a new popup.
        waitWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                waitWindow = null;
            }
        });
        waitWindow.show();
    }

    /**
     * Same popup as showInitDialog but with the write message. Both set waitWindow, so whichever
     * is shown first wins until dismissal.
     */
    private void showWaitDialog(){
        if(waitWindow != null) return;
        View view = CustomPopupWindow.inflateView(getActivity(), R.layout.dialog_loading);
        waitWindow = CustomPopupWindow.builder().contentView(view)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View view) {
                        TextView tvMessage = view.findViewById(R.id.tv_message);
                        tvMessage.setText(R.string.genuine_write_config);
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

    /**
     * Opens the wheel picker for one virtual key, preselected on its current index. Confirming
     * writes the chosen index to that key with writeDeviceParam. A second call while a picker is
     * open does nothing.
     */
    private void showSelectedIndex(final int gamepadVirtual){
        if(selectedWindow != null) return;
        View view = CustomPopupWindow.inflateView(getActivity(), R.layout.dialog_selected_index);
        // isFocus is true here, unlike the wait popups, so the picker can receive the taps on its
        // cancel and complete views.
        selectedWindow = CustomPopupWindow.builder().contentView(view)
                .isOutsideTouch(false)
                .isFocus(true)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View popupView) {
                        final WheelView wheelView = popupView.findViewById(R.id.wheelview);
                        // Starts at item 0. The loop below moves to the entry whose index equals
                        // the key's current index, and if no entry matches, the wheel stays at 0.
                        wheelView.setCurrentItem(0);
                        wheelView.setCyclic(true);
                        List<IndexInfo> infos = DeviceParam.getAllIndexInfoss();
                        wheelView.setAdapter(new ArrayWheelAdapter(infos));
                        for (int i =0; i< infos.size(); i++){
                            IndexInfo info = infos.get(i);
                            // getIndexWithVirtualKey is called again on every pass. With items
                            // indexed 4, 9, 2 and a current index of 9, the loop stops at i = 1.
                            if (info.getIndex() == deviceUtil.getIndexWithVirtualKey(gamepadVirtual)){
                                wheelView.setCurrentItem(i);
                                break;
                            }
                        }
                        View tvCannel = popupView.findViewById(R.id.tv_cannel);
                        tvCannel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideAlertDialog();
                            }
                        });

                        View tvComplete = popupView.findViewById(R.id.tv_complete);
                        tvComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hiding first sets selectedWindow to null through the dismiss
                                // listener. The captured wheelView can still be read afterwards
                                // because it is a local reference, not the field.
                                hideAlertDialog();
                                int currentItem = wheelView.getCurrentItem();
                                // The wheel position is turned back into an IndexInfo through the
                                // adapter, so the value written is the item's own index and not
                                // its position in the list.
                                int index = ((IndexInfo)wheelView.getAdapter().getItem(currentItem)).getIndex();
                                deviceUtil.writeDeviceParam(index, gamepadVirtual);
                            }
                        });
                        // Tapping anywhere on the popup's root view also cancels without writing.
                        popupView.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                hideAlertDialog();
                            }
                        });
                    }
                }).build();
        selectedWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectedWindow = null;
            }
        });
        selectedWindow.show();
    }

    /**
     * Closes both the wait popup and the picker. Each dismiss listener then sets its field to
     * null, so calling this with nothing open is harmless.
     */
    public void hideAlertDialog(){
        if (waitWindow != null){
            waitWindow.dismiss();
        }
        if (selectedWindow != null){
            selectedWindow.dismiss();
        }
    }

    /**
     * Handles device events by tag. Tags 1 and 5 both return to device search and close this
     * activity. 6 shows the read dialog, 8 and 11 show the write dialog, 7 reloads the mapping and
     * both sliders, and 9 closes popups and reloads the mapping. 10 and 12 show a message and
     * close popups, and 13 reapplies the button icons. Any other tag is ignored.
     */
    @Subscriber
    public void receiveDeviceChangeNotice(EventBusMessage event){
        // A null event is ignored. Both connection-loss cases below call getActivity() and
        // dereference it, so they need the fragment to be attached.
        if (event == null) return;
        switch (event.getTag()){
            case EventBusMessage.TAG_BLUE_CLOSE:
                UiUtils.startActivity(new Intent(getActivity(), SearchDeviceActivity.class));
                getActivity().finish();
                break;
            case EventBusMessage.TAG_CONNEC_FAIL:
                UiUtils.startActivity(new Intent(getActivity(), SearchDeviceActivity.class));
                getActivity().finish();
                break;
            case EventBusMessage.TAG_START_INIT:
                showInitDialog();
                break;
            case EventBusMessage.TAG_STOP_INIT:
                updateUI();
                // setProgress calls onProgressChanged only when the value changes, and never calls
                // onStopTrackingTouch. Setting the label here covers an unchanged value, and it
                // does not write the value back to the device.
                int power = deviceUtil.getMousePower();
                sbMouseSensitivity.setProgress(power);
                tvMouseSensitivity.setText(""+ power / 2);

                int multiplier = deviceUtil.getMouseMultiplier();
                sbMkickoffSensitivity.setProgress(multiplier);
                // Uses the same / 30 scale as MultiplierSeekBarChangeListener so the label matches
                // what a drag would show.
                tvKickoffSensitivity.setText(""+multiplier/ 30);
                break;
            case EventBusMessage.TAG_START_WRITE:
                showWaitDialog();
                break;
            case EventBusMessage.TAG_START_SAVE:
                showWaitDialog();
                break;
            case EventBusMessage.TAG_WRITE_SUCCESS:
                // Closes the wait popup and redraws all labels from deviceUtil so the new mapping
                // is shown. updateUI also calls hideAlertDialog, which is harmless when nothing is
                // open.
                hideAlertDialog();
                updateUI();
                break;
            case EventBusMessage.TAG_WRITE_FAIL:
                UiUtils.makeText(R.string.write_param_fail);
                hideAlertDialog();
                break;
            case EventBusMessage.TAG_SAVE_COMPLETE:
                UiUtils.makeText(R.string.save_config_success);
                hideAlertDialog();
                break;
            case EventBusMessage.TAG_TYPE_CHANGE:
                setDeviceType();
                break;
        }
    }

    /**
     * Joins the value getTextResIdWithIndex returns for each index mapped to virtualKey, ending
     * every entry with a backspace character. An empty list gives an empty label. For indexes [3,
     * 7] the text is the result for 3, then a backspace, then the result for 7, then a backspace.
     */
    private void setTextView(TextView textView,int virtualKey) {
        String stringindex = "";
        List<Integer> integers = new ArrayList<>();
        integers = deviceUtil.getArrTextIndexWithVirtualKey(virtualKey);
        if(integers.size()>=1) {
            for(int i=0;i<integers.size();i++) {
                stringindex = stringindex + DeviceParam.getTextResIdWithIndex(integers.get(i))+"\b";
            }
        }
        Log.d("string",stringindex);
        textView.setText(stringindex);
    }

    private void updateUI(){
        Log.d("updateUI","updateUI--------");
        // Closes any open popup first, because this runs after reads and writes finish.
        hideAlertDialog();
        // The right-stick switch shows on only when the stored right-stick value equals
        // GAMEPAD_VIRTUAL_KEY_ID_MOVEN. The click handler writes either that value or 0.
        if(deviceUtil.getMouseRight() != DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MOVEN) {
            ivRightRockerMouseMove.setImageResource(R.mipmap.switch_off);
        } else {
            ivRightRockerMouseMove.setImageResource(R.mipmap.switch_on);
        }
        // The left-stick directions and the custom MOVEN label get only a primary label. From the
        // cross keys onward, each key also gets its secondary list from setTextView.
        int leftup = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LY_U);
        flLeftUpKey.setText(DeviceParam.getResIdWithIndex(leftup));

        int gamepadVirtualCustom = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MOVEN);
        text_custom.setText(DeviceParam.getResIdWithIndex(gamepadVirtualCustom));

        int gamepadVirtualLeftDown = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LY_D);
        flLeftDownKey.setText(DeviceParam.getResIdWithIndex(gamepadVirtualLeftDown));

        int gamepadVirtualLeftLeft = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LX_L);
        flLeftLeftKey.setText(DeviceParam.getResIdWithIndex(gamepadVirtualLeftLeft));

        int gamepadVirtualLeftright = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LX_R);
        flLeftLeftRight.setText(DeviceParam.getResIdWithIndex(gamepadVirtualLeftright));


        int gamepadVirtualUp = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_UP);
        tvCrossKeyUpKey.setText(DeviceParam.getResIdWithIndex(gamepadVirtualUp));
        setTextView(textViewup,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_UP);
        int gamepadVirtualDown = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_DOWN);
        tvCrossKeyDownKey.setText(DeviceParam.getResIdWithIndex(gamepadVirtualDown));
        setTextView(textViewdown,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_DOWN);
        int gamepadVirtualLeft = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_LEFT);
        tvCrossKeyLeftKey.setText(DeviceParam.getResIdWithIndex(gamepadVirtualLeft));
        setTextView(textViewleft,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_LEFT);
        int gamepadVirtualRight = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_RIGHT);
        tvCrossKeyRightKey.setText(DeviceParam.getResIdWithIndex(gamepadVirtualRight));
        setTextView(textViewright,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_RIGHT);
        int gamepadVirtualL1 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LB);
        tvKeyL1.setText(DeviceParam.getResIdWithIndex(gamepadVirtualL1));
        setTextView(textViewl1,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LB);
        int gamepadVirtualL2 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LT);
        tvKeyL2.setText(DeviceParam.getResIdWithIndex(gamepadVirtualL2));
        setTextView(textViewl2,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LT);
        int gamepadVirtualL3 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LS);
        tvKeyL3.setText(DeviceParam.getResIdWithIndex(gamepadVirtualL3));
        setTextView(textViewl3,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LS);
        int gamepadVirtualR1 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RB);
        tvKeyR1.setText(DeviceParam.getResIdWithIndex(gamepadVirtualR1));
        setTextView(textViewr1,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RB);
        int gamepadVirtualR2 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RT);
        tvKeyR2.setText(DeviceParam.getResIdWithIndex(gamepadVirtualR2));
        setTextView(textViewr2,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RT);
        int gamepadVirtualR3 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RS);
        tvKeyR3.setText(DeviceParam.getResIdWithIndex(gamepadVirtualR3));
        setTextView(textViewr3,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RS);
        int gamepadVirtualKey1 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_LEFT);
        tvFunctionKey1.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey1));
        setTextView(textViewkey1,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_LEFT);
        int gamepadVirtualKey2 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_RIGHT);
        tvFunctionKey2.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey2));
        setTextView(textViewkey2,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_RIGHT);
        int gamepadVirtualKey3 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_LEFT);
        tvFunctionKey3.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey3));
        setTextView(textViewkey3,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_LEFT);
        int gamepadVirtualKey4 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_RIGHT);
        tvFunctionKey4.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey4));
        setTextView(textViewkey4,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_RIGHT);
        int gamepadVirtualKey5 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_UP);
        tvFunctionKey5.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey5));
        setTextView(textViewkey5,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_UP);
        int gamepadVirtualKey6 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_DOWN);
        tvFunctionKey6.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey6));
        setTextView(textViewkey6,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_DOWN);
        int gamepadVirtualKey7 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_MAIN);
        tvFunctionKey7.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey7));
        setTextView(textViewkey7,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_MAIN);
        int gamepadVirtualKey8 = deviceUtil.getIndexWithVirtualKey(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_SPECIAL);
        tvFunctionKey8.setText(DeviceParam.getResIdWithIndex(gamepadVirtualKey8));
        setTextView(textViewkey8,DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_SPECIAL);
    }

    /**
     * Takes no arguments and sets no bundle. All state comes from the DeviceUtil singleton in
     * initData.
     */
    public static KeyMappedFragment newInstance(){
        KeyMappedFragment fragment = new KeyMappedFragment();

        return fragment;
    }

    /**
     * Drives the mouse power slider. The label follows every move, but the device is written only
     * once, when the finger lifts.
     */
    private class PowerSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            tvMouseSensitivity.setText(""+ seekBar.getProgress() / 2);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // setMouse_Tag(0) is called before the write, so the write runs with that tag already
            // reset.
            deviceUtil.setMouse_Tag(0);
            // Writes the raw progress, not the halved figure shown in the label. For example,
            // progress 15 writes 15 while the label shows "7".
            deviceUtil.writeDeviceParam(DeviceParam.INDEX_MOUSE_POWER, seekBar.getProgress());
            Log.d(TAG, "修改灵敏度，progress:" + seekBar.getProgress());
        }
    }
    
    /**
     * Same pattern as PowerSeekBarChangeListener, for the multiplier slider, with a / 30 label
     * scale.
     */
    private class MultiplierSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            tvKickoffSensitivity.setText(""+seekBar.getProgress()/30);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            deviceUtil.setMouse_Tag(0);
            // Writes the raw progress under INDEX_MOUSE_MULTIPLIER. For example, progress 95
            // writes 95 while the label reads "3".
            deviceUtil.writeDeviceParam(DeviceParam.INDEX_MOUSE_MULTIPLIER, seekBar.getProgress());
            Log.d(TAG, "修改开镜灵敏度，progress:" + seekBar.getProgress());
        }
    }

    @OnClick({
            R.id.fl_item_left_to_up,
            R.id.fl_item_left_to_left,
            R.id.fl_item_left_to_right,
            R.id.fl_item_left_to_down,
            R.id.text_moven,

            R.id.fl_right_rocker_mouse_move,
            R.id.fl_cross_key_up,
            R.id.fl_cross_key_down,
            R.id.fl_cross_key_left,
            R.id.fl_cross_key_right,
            R.id.fl_key_l1,
            R.id.fl_key_l2,
            R.id.fl_key_l3,
            R.id.fl_key_r1,
            R.id.fl_key_r2,
            R.id.fl_key_r3,
            R.id.fl_function_key1,
            R.id.fl_function_key2,
            R.id.fl_function_key3,
            R.id.fl_function_key4,
            R.id.fl_function_key5,
            R.id.fl_function_key6,
            R.id.fl_function_key7,
            R.id.fl_function_key8,
            R.id.bt_save,
            R.id.bt_reset,

            R.id.f1,
            R.id.f2,
            R.id.f3,
            R.id.f4,

    })
    public void onViewClicked(View view) {
        // Ignores a tap that UiUtils.isDoubleClick reports as too soon after the previous one, so
        // a quick double tap cannot open the picker or start ReadGame twice.
        if(UiUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_item_left_to_up:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LY_U);
                break;
            case R.id.fl_item_left_to_left:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LX_L);
                break;
            case R.id.fl_item_left_to_right:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LX_R);
                break;
            case R.id.fl_item_left_to_down:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LY_D);
                break;
            case R.id.text_moven:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MOVEN);
                break;
            case R.id.fl_right_rocker_mouse_move:
                // toggle mouse movement on the right stick
                if(deviceUtil.getMouseRight() == DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MOVEN) {
                    // Writing 0 clears the MOVEN value, and the next updateUI then shows
                    // switch_off. The icon changes only when a write-success event triggers
                    // updateUI, not here.
                    deviceUtil.writeDeviceParam(DeviceParam.INDEX_KEW_MOUSE_RIGHT, 0);
                } else {
                    deviceUtil.writeDeviceParam(DeviceParam.INDEX_KEW_MOUSE_RIGHT, DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MOVEN);
                }
                break;
            case R.id.fl_cross_key_up:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_UP);
                break;
            case R.id.fl_cross_key_down:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_DOWN);
                break;
            case R.id.fl_cross_key_left:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_LEFT);
                break;
            case R.id.fl_cross_key_right:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_L_RIGHT);
                break;
            case R.id.fl_key_l1:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LB);
                break;
            case R.id.fl_key_l2:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LT);
                break;
            case R.id.fl_key_l3:
                 showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_LS);
                break;
            case R.id.fl_key_r1:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RB);
                break;
            case R.id.fl_key_r2:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RT);
                break;
            case R.id.fl_key_r3:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_RS);
                break;
            case R.id.fl_function_key1:

                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_LEFT);
                break;
            case R.id.fl_function_key2:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_RIGHT);
                break;
            case R.id.fl_function_key3:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_LEFT);
                break;
            case R.id.fl_function_key4:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_RIGHT);
                break;
            case R.id.fl_function_key5:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_UP);
                break;
            case R.id.fl_function_key6:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_R_DOWN);
                break;
            case R.id.fl_function_key7:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_MENU_MAIN);
                break;
            case R.id.fl_function_key8:
                showSelectedIndex(DeviceParam.GAMEPAD_VIRTUAL_KEY_ID_SPECIAL);
                break;
            case R.id.bt_save:
                // Only requests the save. The wait popup and the success message follow from the
                // save events handled in receiveDeviceChangeNotice.
                deviceUtil.saveConfig();
                break;
            case R.id.bt_reset:
                break;

            case R.id.f1:
                // Sets the slot before start so ReadGame runs with the new index. The highlight is
                // then moved to the matching button.
                readGame.setIndex(0);
                readGame.start();
                setDrawable(0);
                break;
            case R.id.f2:
                readGame.setIndex(1);
                readGame.start();
                setDrawable(1);
                break;
            case R.id.f3:
                readGame.setIndex(2);
                readGame.start();
                setDrawable(2);
                break;
            case R.id.f4:
                readGame.setIndex(3);
                readGame.start();
                setDrawable(3);
                break;
        }
    }
    
}
