package com.bramenix.keytool.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bramenix.keytool.R;
import com.bramenix.keytool.view.widget.CustomPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Switches the device to configuration index and reads its parameters on an io thread, showing a
 * loading popup meanwhile.
 */
public class ReadGame implements ObservableOnSubscribe, Observer {
    private static ReadGame readGame;
    private Context context;
    private Activity activity;
    /**
     * Configuration number passed to switchConfig.
     */
    private int index;
    private CustomPopupWindow customPopupWindow;
    private DeviceUtil deviceUtil;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public DeviceUtil getDeviceUtil() {
        return deviceUtil;
    }

    /**
     * Must be set before start, or subscribe throws and onError runs.
     */
    public void setDeviceUtil(DeviceUtil deviceUtil) {
        this.deviceUtil = deviceUtil;
    }

    private void hideAlertDialog() {
        if (customPopupWindow != null) {
            customPopupWindow.dismiss();
        }
    }

    /**
     * At most one popup at a time; the dismiss listener clears the field so a later start can show
     * it again.
     */
    private void showInitDialog(){
        if (customPopupWindow != null) {
            return;
        }
        View alertView = CustomPopupWindow.inflateView(getActivity(), R.layout.dialog_loading);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(alertView)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        ((TextView)contentView.findViewById(R.id.tv_message)).setText(R.string.load_game_data);
                    }
                })
                .build();
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                customPopupWindow = null;
            }
        });
        customPopupWindow.show();
    }

    /**
     * Created on the first call and reused afterward. Context, activity, index and deviceUtil
     * therefore persist between starts, unlike with LoadGame.getInstance.
     */
    public static ReadGame getInstance(){
        if(readGame==null)
            readGame = new ReadGame();
        return readGame;
    }

    public void start(){
        // onSubscribe, which shows the popup, runs on the calling thread; subscribe runs on an io
        // thread.
        Observable.create(this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this);
    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {
        //切换配置后读取设备参数并发送变更通知
        getDeviceUtil().switchConfig(getIndex());
        // Runs after switchConfig so the parameters read belong to the selected configuration. The
        // change notice is sent only after the read: 7, as after the first read, so the sliders follow too.
        getDeviceUtil().readDeviceParams();
        getDeviceUtil().sendChangeNotice(EventBusMessage.TAG_STOP_INIT);
        // Called directly on the io thread, so onComplete posts its UI work through the popup's
        // view.
        onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        showInitDialog();
    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable e) {
        // Posting runs dismiss and the toast on the main thread; the popup must still exist here.
        customPopupWindow.getContentView().post(new Runnable() {
            @Override
            public void run() {
                hideAlertDialog();
                Toast.makeText(getContext(), R.string.not_read, Toast.LENGTH_SHORT).show();
            }
        });
        Log.e("msessge", e.toString());
    }

    @Override
    public void onComplete() {
        customPopupWindow.getContentView().post(new Runnable() {
            @Override
            public void run() {
                hideAlertDialog();
                Toast.makeText(getContext(), R.string.read_ok, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
