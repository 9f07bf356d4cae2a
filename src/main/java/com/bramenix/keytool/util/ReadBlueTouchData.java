package com.bramenix.keytool.util;

import android.util.Log;

import com.bramenix.keytool.coov.CoovBase;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the device in blocks of coovBase.getLen() and logs the nonzero entries of the read list as
 * JSON.
 */
public class ReadBlueTouchData implements ObservableOnSubscribe,Observer<Object> {
    private String string="";
    private CoovBase coovBase;
    private DeviceUtil deviceUtil;
    private Gson gson= new Gson();
    public ReadBlueTouchData(){
        coovBase = new CoovBase();
        deviceUtil = DeviceUtil.getInstance();
    }

    /**
     * Keys are list positions and values are decimal strings; zero bytes are left out. Example:
     * "1A" at position 3 gives "3":"26". Non-hex entries throw.
     */
    private void combinationArr(ArrayList arr, HashMap map){
        for(int i=0;i<arr.size();i++){
            String s_index_map = (String) arr.get(i);
            int S_index_map = Integer.parseInt(s_index_map, 16);
            if(S_index_map!=0){
                map.put(""+i, ""+S_index_map);
            }
        }
    }

    public void startOb(){
        Observable.create(this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {
        //分段读取数据
        int len = coovBase.getLen();
        int index = coovBase.getInitIndex();
        HashMap<String,String> map= new HashMap<>();
        ArrayList<String> arr = deviceUtil.getDeviceParam().getReadArr();
        // Each run lists only the values it reads.
        arr.clear();

        // Block starts are index, index+len, ... up to below getMaxLen(); len must be positive or
        // the loop never ends.
        for(int i=0;i<coovBase.getMaxLen();i+=len){
            deviceUtil.readArrData(index+i,len);
        }
        combinationArr(arr, map);
        string = gson.toJson(map);
        // Called directly, so it only logs the result; string stays empty until this point.
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("---Throwable---",e.toString());
    }

    @Override
    public void onComplete() {
        Log.e("---Jsonstr---",string);
    }
}
