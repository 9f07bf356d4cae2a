/*
 * Stages values that a web page pushes in through JavaScript-bridge setters and jsDataArr, then
 * runs one device write when onStart is called, chosen by the tag and done off the main thread.
 * The same object is both the RxJava source and its observer. subscribe dispatches on the tag to
 * getDeviceUtil() calls, and long integer lists are sent in packets of ten through wrbluetouch,
 * handle and frequency. Completion, whether reached directly or through onError, closes the
 * progress dialog after a delay, shows a success or failure toast and empties the staged lists, so
 * every value must be staged before onStart.
 */
package com.bramenix.keytool.util;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseGame;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WriteGame extends BaseGame {

    /**
     * Strings appended one per jsDataArr call, used as the payload by tags 1 to 5. They accumulate
     * until onComplete empties the list.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Integers parsed for the current write. Because this is a field, it depends on onComplete
     * clearing it; otherwise new values would follow the old ones.
     */
    private ArrayList<Integer>numarrList = new ArrayList<>();
    private String name="";
    private String addres="";
    private String textdata="";
    private static WriteGame writeGame;

    private ArrayList<String> combinationArr = new ArrayList<>();
    private int tag=0;
    private String frstring="";
    private String comid="";
    /**
     * String resource id for the completion toast. onError switches it to not_read.
     */
    private int message = R.string.read_ok;
    public String getPressTime() { return pressTime;}

    @JavascriptInterface
    public void setPressTime(String pressTime) {this.pressTime = pressTime;}

    private String pressTime;
    public String getPressAddr() {
        return pressAddr;
    }
    private String pressAddr;
    private String releaseAddr;
    @JavascriptInterface
    public void setPressAddr(String pressAddr) {this.pressAddr = pressAddr;}
    public String getReleaseAddr() {return releaseAddr;}
    @JavascriptInterface
    public void setReleaseAddr(String releaseAddr) {this.releaseAddr = releaseAddr;}
    @JavascriptInterface
    public String getName() {
        return name;
    }
    public void setName(String name) {this.name = name;}
    public String getAddres() {return addres;}
    @JavascriptInterface
    public void setAddres(String addres) {this.addres = addres;}
    public String getTextdata() { return textdata;}
    @JavascriptInterface
    public void setTextdata(String textdata) {this.textdata = textdata;}
    private String blueDataIndex;
    public String getBlueDataIndex() {return blueDataIndex;}
    @JavascriptInterface
    public void setBlueDataIndex(String blueDataIndex) {this.blueDataIndex = blueDataIndex;}
    public ArrayList<String> getCombinationArr() {return combinationArr;}
    public void setCombinationArr(ArrayList<String> combinationArr) {this.combinationArr = combinationArr;}

    public int getTag() { return tag;}
    @JavascriptInterface
    public void setTag(int tag) { this.tag = tag;}

    public String getFrstring() {return frstring;}
    public void setFrstring(String frstring) {this.frstring = frstring;}

    private String strData;

    /**
     * Joins comid and comid2. Until setComid2 is called, string concatenation appends the text
     * null.
     */
    @JavascriptInterface
    public String getComid() { return comid+getComid2();}
    public String getComid2() { return comid2;}

    public void setComid2(String comid2) {this.comid2 = comid2;}

    public void setComid(String comid) { this.comid = comid;}

    public WriteGame getInstance(){
        if (writeGame == null) {
            writeGame = new WriteGame();
        }
        return writeGame;
    }

    private String comid2;

    @JavascriptInterface
    public void jsDataArr(String a) { //js端传递过来
        arrayList.add(a);
    }


    @JavascriptInterface
    public String getArrSubStr(int index){           //js接口
        Log.d("---------index-------",index+"");
        // Only setCombinationArr fills combinationArr, so an index outside its size throws
        // IndexOutOfBoundsException.
        String key = getCombinationArr().get(index);
        Log.d("---------string-------",key+"");
        return key;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }
    @JavascriptInterface
    public String getStrData() {
        return strData;
    }

    @Override
    @JavascriptInterface
    public void onStart() {
        // The page calls this on the bridge's thread: onSubscribe's popup is shown on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // subscribeOn puts subscribe, and so every device write, on an io thread.
                // observeOn delivers onError on the main thread.
                Observable.create(WriteGame.this).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        subscribe(WriteGame.this);
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {
        // Tags 1 to 5 read this snapshot, while tags 6 to 9 parse textdata instead. Any parse
        // failure escapes subscribe, and Observable.create turns it into a call to onError.
        final String[] datas = arrayList.toArray(new String[arrayList.size()]);
        if (getTag() == 1){
            getDeviceUtil().newWriteDeviceParam(DeviceParam.INDEX_CONTINUOUS_FIRE, datas);
        } else if(getTag() == 2){
            getDeviceUtil().newWriteDeviceParam(DeviceParam.INDEX_CONTINUOUS_FR, datas);
        } else if(getTag() == 3){
            for (int i = 0; i < datas.length; i++) {
                int n = Integer.parseInt(datas[i], 10);
                numarrList.add(n);
            }
            // Here blueDataIndex counts from 1: index 1 starts exactly at COMBINATION1, and index
            // 2 starts at MAX_LEN + COMBINATION1.
            wrbluetouch((Integer.parseInt(getBlueDataIndex())-1)*DeviceParam.MAX_LEN+DeviceParam.COMBINATION1,numarrList);
        }else if(getTag() == 4){
            for (int i = 0; i < datas.length; i++) {
                int n = Integer.parseInt(datas[i], 10);
                numarrList.add(n);
            }
            wrbluetouch((Integer.parseInt(getBlueDataIndex())-1)*DeviceParam.MAX_LEN+DeviceParam.COMBINATION1,numarrList);
        }else if(getTag() == 5){
            Log.d("addres",getAddres());
            Log.d("id",datas[0]);
            // Writes the first staged value to the address held in addres. An empty arrayList
            // makes datas[0] throw.
            getDeviceUtil().newWriteDeviceParam(Integer.parseInt(getAddres()),Integer.parseInt(datas[0]));
        }else if(getTag() == 6){
            // An empty textdata splits into one empty string, which parseInt rejects.
            String[] strings = getTextdata().split(",");
            Log.d("strings", strings.length+"");
            for (int i = 0; i < strings.length; i++) {
                int n = Integer.parseInt(strings[i], 10);
                Log.d("-------------",n+"");
                numarrList.add(n);
            }
            // Unlike tags 3 and 4, blueDataIndex counts from 0 here: index 2 gives 2*MAX_LEN +
            // COMBINATION1.
            int a =Integer.parseInt(getBlueDataIndex())*DeviceParam.MAX_LEN;
            Log.d("--------d----------",a+"");
            wrbluetouch(a+DeviceParam.COMBINATION1,numarrList);
        }else if(getTag() == 7){
            String[] strings = getTextdata().split(",");
            Log.d("strings", strings.length+"");
            for (int i = 0; i < strings.length; i++) {
                int n = Integer.parseInt(strings[i], 10);
                numarrList.add(n);
            }
            wrbluetouch((Integer.parseInt(getBlueDataIndex()))*DeviceParam.MAX_LEN+DeviceParam.COMBINATION1,numarrList);
        }else if(getTag() == 8){
            Log.d("stringsname", getTextdata()+"");
            String[] strings = getTextdata().split(",");
            for (int i = 0; i < strings.length; i++) {
                int n = Integer.parseInt(strings[i], 10);
                Log.d("-------------",n+"");
                numarrList.add(n);
            }
            // blueDataIndex is used directly as the start address, with no MAX_LEN or COMBINATION1
            // offset.
            int a =Integer.parseInt(getBlueDataIndex());
            Log.d("--------d----------",a+"");
            wrbluetouch(a,numarrList);
        }else if(getTag() == 9){
            Log.d("stringsname", getTextdata()+"");
            String[] strings = getTextdata().split(",");
            for (int i = 0; i < strings.length; i++) {
                int n = Integer.parseInt(strings[i], 10);
                Log.d("-------------",n+"");
                numarrList.add(n);
            }
            int a =Integer.parseInt(getBlueDataIndex());
            Log.d("--------d----------",a+"");
            wrbluetouch(a,numarrList);
            // After the list is written, the same pressTime value goes to both the press address
            // and the release address.
            int hz =Integer.parseInt(getPressTime());
            int pAddres=Integer.parseInt(getPressAddr());
            int rAddres=Integer.parseInt(getReleaseAddr());
            getDeviceUtil().newWriteDeviceParam(pAddres,hz);
            getDeviceUtil().newWriteDeviceParam(rAddres,hz);
        }else if(getTag() == 10){
            getDeviceUtil().saveConfig();
        }
        // Called directly rather than through the emitter, so completion runs on the io thread. A
        // tag outside 1 to 10 writes nothing and only completes.
        onComplete();
    }
    /**
     * 分步多包写入
     */
    public void wrbluetouch(int flag,ArrayList<Integer> data){
        // Sends the list as consecutive packets, each packet's address being flag plus its offset
        // in the list. For example, 23 values at flag 100 go as 10 at 100, 10 at 110 and 3 at 120.
        // An empty list makes frequency return null, so handle throws NullPointerException on
        // fr[0].
        ArrayList<Integer> dataBuffer = new ArrayList<>();

        int[] fr=frequency(data.size(),10);
        handle(fr,data, dataBuffer, 0x0A, flag);
    }

    /**
     * Sends fr[0] full packets of count values, then one short packet of fr[1] values if fr has a
     * second entry. c starts at 10, matching the count of 10 that wrbluetouch passes, and c and z
     * both grow by count per packet, so the list offset and the address offset stay equal.
     * dataBuffer is reused and cleared after each send.
     */
    public void handle(int[] fr,ArrayList<Integer> data,ArrayList<Integer> dataBuffer,int count,int flag){
        int a=0,c=10,z=0,x=fr[0];
        // A single entry means the size divides evenly: 20 values give fr={2}, with packets at
        // flag and flag+10.
        if (fr.length == 1){
            for(int i=0 ; i<x ; i++){
                // a 在各包之间连续递增
                for (; a<c ; a++){
                    dataBuffer.add(data.get(a));
                }
                getDeviceUtil().sendwrCmds(flag+z,dataBuffer);
                dataBuffer.clear();
                c+=count;
                z+=count;
            }
        }else {
            for(int i=0 ; i<x ; i++){
                for (; a<c ; a++){
                    dataBuffer.add(data.get(a));
                }
                getDeviceUtil().sendwrCmds(flag+z,dataBuffer);
                dataBuffer.clear();
                c+=count;
                z+=count;
            }
            // The remainder is read from offset x*count. With 7 values, fr={0,7}, so no full
            // packet is sent and all 7 go at flag.
            for(int i=0 ; i<fr[1] ; i++){
                dataBuffer.add(data.get(x*count + i));
            }
            getDeviceUtil().sendwrCmds(x*count+flag,dataBuffer);
            dataBuffer.clear();
        }
    }
    /**
     * 按10个一包分包
     */

    private int[] frequency(int a,int b){
        // Returns {quotient, remainder} when a is not a multiple of b, or just {quotient} when it
        // is. For example, 23 and 10 give (23-3)/10=2 and 3. A zero a or b returns null.
        int[] fr = new int[2];
        if (a == 0||b ==0){
            return null;
        }else if(a % b != 0){
            fr[0] = (a - (a%b))/b;
            fr[1] = (a%b);
            return fr;
        }else{
            fr = new int[1];
            fr[0] = (a/b);
            return fr ;
        }
    }


    @Override
    public void onSubscribe(Disposable d) {
        // Runs on the thread that called subscribe, which is the UI thread reached from onStart,
        // before any write begins.
        showInitDialog();
    }
    @Override
    public void onError(Throwable e) {
        Log.d("e.getMessage()",e.getMessage()+"");
        // After marking failure, it reuses the normal completion path to close the dialog and
        // clear the lists.
        message = R.string.not_read;
        onComplete();
    }
    @Override
    public void onComplete() {
        // not_read after an error, read_ok otherwise
        final int shown = message;
        // Reset as soon as it is read, so a later successful run shows read_ok again.
        message = R.string.read_ok;
        // A one-shot 1500 ms delay. Cancelling inside the task ends the Timer thread after its
        // single run.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // The task runs on the Timer's own thread, so hiding the dialog and showing the
                // toast are posted through the popup's content view.
                customPopupWindow.getContentView().post(new Runnable() {
                    @Override
                    public void run() {
                        hideAlertDialog();  //延时后关闭对话框
                        Toast.makeText(getContext(), shown, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        timer.schedule(timerTask,1500);
        // Cleared at once rather than after the delay, so the page's next calls stage into empty
        // lists.
        arrayList.clear();
        numarrList.clear();

    }

    @Override
    public void onNext(Object o) {

    }


}
