/*
 * Reads key and mouse data from the device and saves it as JSON. startOb runs ReadBlueTouch on an
 * RxJava IO thread while a loading popup is on screen. ReadBlueTouch sends read commands in
 * batches through DeviceUtil and stores the collected string in the jsonRootBean entry chosen by
 * id. It then writes the whole bean through Gson to a file on external storage. The activity, the
 * bean and the id must be set before startOb, because the popup and the read use them.
 */
package com.bramenix.keytool.controller;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.jsonclass.JsonRootBean;
import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.view.widget.CustomPopupWindow;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class ReadController{
    private DeviceUtil deviceUtil;
    /**
     * Non-null only while the loading popup is showing; its dismiss listener sets it back to null.
     */
    private CustomPopupWindow customPopupWindow;
    private ReadCon readCon;
    private int id;

    private JsonRootBean jsonRootBean;

    private Activity activity;
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public JsonRootBean getJsonRootBean() {
        return jsonRootBean;
    }

    public void setJsonRootBean(JsonRootBean jsonRootBean) {
        this.jsonRootBean = jsonRootBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ReadController(DeviceUtil deviceUtil){
        this.deviceUtil=deviceUtil;
        readCon=new ReadCon();
    }

    private void showInitDialog() {
        if (customPopupWindow != null) {
            return;
        }
        View view = CustomPopupWindow.inflateView(getActivity(), R.layout.dialog_loading);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .isOutsideTouch(false)
                .isFocus(false)
                .backgroundDrawable(new ColorDrawable(0x55000000))
                .isWrap(false)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        TextView loadMessage = (TextView) contentView.findViewById(R.id.tv_message);
                        loadMessage.setText(R.string.load_game_data);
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
     * 隐藏弹出框
     */
    private void hideAlertDialog() {
        if (customPopupWindow != null)
            customPopupWindow.dismiss();
    }

    /**
     * 每次读取指令的最大长度
     */
    private static final int MAX_SIZE = 10;
    /**
     * 求商和余数，被除数小于除数时返回null
     */
    public int[] getMod(int integer, int sum) {
        // 存有商和余数的数组
        int[] mod = new int[2];
        // 如果被除数小于除数 不能进行取多
        if (integer < sum) {
            // Returns null when the dividend is smaller than the divisor, so callers must pass a
            // dividend at least equal to sum. A zero sum with a non-negative dividend reaches the
            // % below and throws ArithmeticException.
            return null;
        }
        // 获取到取模后的值
        int get = integer % sum;
        // 获取到值
        mod[0] = (integer - get) / sum;
        // Example: getMod(23, 10) gives a remainder of 3 and a quotient of (23 - 3) / 10 = 2, so
        // the result is {2, 3}.
        mod[1] = get;


        return mod;
    }


    public void ReadBlueTouch(int id) {
        String data;
        String data1;
        int number = DeviceParam.INDEX_KEW_MOUSE_RIGHT;
        // Resets the string that getJsonStr later returns, before any read command is sent.
        deviceUtil.setJsonStr("");
        // getMod(150, 10) gives {15, 0}. The loop therefore sends 15 commands of 10 entries each,
        // starting at INDEX_KEW_MOUSE_RIGHT and moving the start index forward by 10 each time,
        // and the remainder branch is skipped.
        int[] modNo = getMod(150, MAX_SIZE);
        for (int i = 0; i < modNo[0]; i++) {
            deviceUtil.molsendReadCmds(number, MAX_SIZE);
            number += MAX_SIZE;
        }

        if (modNo[1] != 0) {
            deviceUtil.molsendReadCmds(number, modNo[1]);
        }
        // The full string becomes the key data of entry id, and the part from index 268 to the end
        // becomes its mouse data. A string shorter than 268 characters makes substring throw.
        jsonRootBean.getData().get(id).setKeyData(deviceUtil.getJsonStr());
        data = deviceUtil.getJsonStr();
        data1 = data.substring(268, data.length());
        jsonRootBean.getData().get(id).setMouseData(data1);

        // The whole bean is serialized, not just the updated entry, and it replaces the file's
        // contents.
        data = gotoJson(jsonRootBean);
        writeText(data);


    }

    private void writeText(String data) {
        PrintStream pt = null;
        // The path is first built under the EXTERNAL_STORAGE environment variable. If no file
        // exists there, it falls back to the directory from
        // Environment.getExternalStorageDirectory.
        String SDCardRoot = System.getenv("EXTERNAL_STORAGE");
        File file = new File(SDCardRoot, "/coov_json/data.json");
        if (!file.exists()) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/coov_json/data.json");

        }
        try {
            pt = new PrintStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If opening the stream failed, the stack trace is printed and nothing is written, so the
        // caller gets no error.
        if (pt == null)
            return;
        pt.print(data);
        pt.flush();
        pt.close();
    }


    private String gotoJson(JsonRootBean u) {
        Gson gson = new Gson();
        String json = gson.toJson(u);
        return json;
    }
    public void startOb() {
        // Recreates ReadCon if it was cleared; the same instance acts as both source and observer.
        if (readCon == null) readCon = new ReadCon();
        // subscribeOn moves the read onto an IO thread, while observeOn delivers the observer
        // callbacks on the main thread.
        Observable.create(readCon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(readCon);
    }


    private class ReadCon implements io.reactivex.ObservableOnSubscribe<JsonRootBean>, Observer<JsonRootBean> {


        @Override
        public void subscribe(ObservableEmitter<JsonRootBean> e) throws Exception {
            // Runs on the IO thread. The emitter never emits; onComplete is called here directly
            // rather than through the emitter.
            ReadBlueTouch(getId());
            this.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Shows the loading popup as the subscription starts, before the read runs.
            showInitDialog();
        }

        @Override
        public void onNext(JsonRootBean s) {

        }

        @Override
        public void onError(Throwable e) {
            Log.d("--data--", e.toString());
            // Observed on the main thread: the loading popup closes as after a read.
            hideAlertDialog();
        }

        @Override
        public void onComplete() {
            // Because subscribe calls this directly, it runs on the IO thread. The dismissal is
            // therefore posted to the popup's content view so that it happens on the UI thread.
            customPopupWindow.getContentView().post(new Runnable() {
                @Override
                public void run() {
                    hideAlertDialog();
                }
            });
        }
    }

    private class WriteCon implements io.reactivex.ObservableOnSubscribe<JsonRootBean>, Observer<JsonRootBean> {


        @Override
        public void subscribe(ObservableEmitter<JsonRootBean> e) throws Exception {
        }



        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(JsonRootBean s) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
