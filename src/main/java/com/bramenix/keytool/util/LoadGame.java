package com.bramenix.keytool.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bramenix.keytool.R;
import com.bramenix.keytool.jsonclass.JsonRootBean;
import com.bramenix.keytool.view.widget.CustomPopupWindow;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one game entry from JSON and turns its key and mouse hex strings into device parameters.
 * It then writes the 150 key values to the device in blocks. subscribe runs on an io thread; the
 * popup and toasts run on the main thread.
 */
public class LoadGame implements ObservableOnSubscribe<JsonRootBean>, Observer<JsonRootBean> {
    /**
     * Asset path, used only when conTag is 0.
     */
    private String FILE_JSON = "www/json/gamedeta.json";
    //判断读取assets配置表string或tf卡的数据原始格式配置表
    private int conTag = 0;
    private Activity activity;
    private static LoadGame loadGame;
    private CustomPopupWindow customPopupWindow;
    private DeviceUtil deviceUtil;
    private Context context;
    private Gson gson = new Gson();
    /**
     * Position in the JSON data list that mapData reads.
     */
    private int index;

    public LoadGame(){}

    public String getFILE_JSON() {
        return FILE_JSON;
    }

    public void setFILE_JSON(String FILE_JSON) {
        this.FILE_JSON = FILE_JSON;
    }

    public int getConTag() {
        return conTag;
    }

    public void setConTag(int conTag) {
        this.conTag = conTag;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public DeviceUtil getDeviceUtil() {
        return deviceUtil;
    }

    public void setDeviceUtil(DeviceUtil deviceUtil) {
        this.deviceUtil = deviceUtil;
    }


    public int getIndex() {
        return index;
    }
    /**
     * Exposed so the page can choose the entry before calling startOb.
     */
    @JavascriptInterface
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Builds a new instance on every call, so settings made on an earlier instance are not carried
     * over.
     */
    public static LoadGame getInstance(){
        loadGame = new LoadGame();
        return loadGame;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private void hideAlertDialog() {
        if (customPopupWindow != null) {
            customPopupWindow.dismiss();
        }
    }

    /**
     * At most one popup at a time; the dismiss listener clears the field so the next run can show
     * a new one.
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
     * Lines are joined without line breaks. On IOException the text read so far is returned,
     * possibly an empty string.
     */
    public String getJson(String thisFileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            assetManager.list(thisFileName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(thisFileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private String readToBuffer(String filename) throws IOException {
        InputStream is = new FileInputStream(filename);
        StringBuffer sb = new StringBuffer();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line = null;
        while((line = br.readLine())!= null){
            sb.append(line);
        }
        br.close();
        is.close();
        return sb.toString();
    }

    public String fileJson(){
        // If EXTERNAL_STORAGE is unset, the parent is null and this names /coov_json/data.json at
        // the root. The public external storage directory is tried only when the first file is
        // absent.
        File dir = new File(System.getenv("EXTERNAL_STORAGE"), "/coov_json/data.json");
        if(!dir.exists()){
            dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/coov_json/data.json");
        }
        // Returns an empty string if the file cannot be read.
        String str = "";
        try {
            str = readToBuffer(dir.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Splits x items into blocks of y: [x/y] when they divide evenly, [full blocks, remainder]
     * otherwise. For example, (150,10) gives [15] and (155,10) gives [15,5]. Returns null when x
     * or y is 0 or x < y.
     */
    private int[] frequency(int x, int y){
        int[] index = new int[2];
        int[] indexs = new int[1];
        if( x==0 || y==0 )
            return null;
        if( x < y )
            return null;
        int z = x%y;
        if( z!=0 ){
            index[0] = (x - z)/y;
            index[1] = z;
            return index;
        }
        indexs[0] = x/y;
        return indexs;
    }
    //按照每个字符分割字符串
    public String[] getStrings(String key){
        // Each UTF-16 char becomes one string; an empty key gives an empty array.
        String[] aa = new String[key.length()];
        for(int i=0; i<aa.length; i++) {
            aa[i] = key.substring(i, i+1);
        }
        return aa;
    }
    //分割数据到键盘和鼠标数据
    public void mapData(JsonRootBean jsonRootBean, Map<Integer, Integer> map, ArrayList<String> arrionMouse){
        String key = jsonRootBean.getData().get(getIndex()).getKeyData();
        String mouse = jsonRootBean.getData().get(getIndex()).getMouseData();
        //去掉字符串中的空格和换行
        key = key.replace(" ", "").replace("\n", "");
        // As with key, only spaces and \n are removed; a tab or \r left in would make
        // Integer.parseInt throw.
        mouse = mouse.replace(" ", "").replace("\n", "");
        //获取键盘数据每个字，转换为对应十进制值
        gameDataC(key, map, 96);
        //获取鼠标数据，转换为对应十进制值
        setDataMouse(mouse, arrionMouse);
    }
    //每两位十六进制字符解析为一个数值，从count开始编号存入map
    public void gameDataC(String key, Map<Integer, Integer> map, int count){
        // Numbering from 96 matches the first address combinationData reads and handle writes. An
        // odd trailing character is ignored; a non-hex pair throws NumberFormatException. Example:
        // "1A0F" with count 96 gives {96=26, 97=15}.
        for(int i=0; i<(key.length()/2); i++){
            int VarInt = Integer.parseInt(key.substring(2*i, (2*i)+2), 16);
            map.put(i+count, VarInt);
        }
    }
    //按字节倒序拼接后解析为十六进制数值，长度为奇数时返回0
    public int StrData(String mouseStr){
        if(mouseStr.length()%2!=0)
            return 0;
        //高位在前底位在后 数据对调
        String[] mouseStrArr = new String[mouseStr.length()/2];
        int index = mouseStrArr.length-1;
        for(int i=0;i<mouseStrArr.length;i++) {
            mouseStrArr[index]=mouseStr.substring(i*2, (i*2)+2);
            index--;
        }
        String str = "";
        for(int j=0;j<mouseStrArr.length;j++){
            str+=mouseStrArr[j];
        }
        // An empty string throws NumberFormatException here, as does any value above 0x7FFFFFFF.
        // Example: "E803" becomes "03E8", which is 1000.
        return Integer.parseInt(str, 16);
    }

    //鼠标数据处理
    public void setDataMouse(String mouse, ArrayList<String> arrlistMouse){
        // Appends one two-character byte per entry to the caller's list. The list should start
        // empty, since positions 0 to 15 are read below; an odd trailing character is dropped.
        for(int i=0; i< (mouse.length()/2); i++) {
            //字符串截取
            String mouseStr = mouse.substring(i*2, (i*2)+2);
            arrlistMouse.add(mouseStr);
        }
        //鼠标DPI高位在前底位在后需要StrData数据对调
        String mouseDPI = "";
        String xFilter = "";
        String yFilter = "";
        String xPower = "";
        String yPower = "";
        String xmultiplier = "";
        String ymultiplier = "";
        String deadMax = "";
        String deadMin = "";
        String xDeadmin = "";
        String yDeadmin = "";
        // Needs at least 16 bytes, because any field left empty makes StrData throw. Bytes past
        // position 15 only log an error.
        for (int j=0; j<arrlistMouse.size(); j++){
            if(j>=0&&j<=3) //DPI值字节
                mouseDPI += arrlistMouse.get(j);
            else if(j==4) //X方向采集深度
                xFilter = arrlistMouse.get(j);
            else if(j==5) //Y方向采集深度
                yFilter = arrlistMouse.get(j);
            else if(j==6) //X方向敏感度
                xPower = arrlistMouse.get(j);
            else if(j==7) //Y方向敏感度
                yPower = arrlistMouse.get(j);
            else if(j>=8&&j<=9) //X方向自定义调节
                xmultiplier +=  arrlistMouse.get(j);
            else if(j>=10&&j<=11) //Y方向自定义调节
                ymultiplier += arrlistMouse.get(j);
            else if(j==12) //鼠标死区最大值
                deadMax = arrlistMouse.get(j);
            else if(j==13) //鼠标死区MODE
                deadMin = arrlistMouse.get(j);
            else if(j==14) //X方向死区最小值
                xDeadmin = arrlistMouse.get(j);
            else if(j==15) //Y方向死区最小值
                yDeadmin = arrlistMouse.get(j);
            else
                Log.e("arrlistMouse", "数据异常");
        }
        // The caller's list is empty again on return.
        arrlistMouse.clear();//集合清空
        //DPI数据对调
        getDeviceUtil().getDeviceParam().getMouseParam().setMouse_dpi(StrData(mouseDPI));
        // Single-byte fields keep their value; only multi-byte fields change byte order.
        getDeviceUtil().getDeviceParam().getMouseParam().setX_filter_len(StrData(xFilter));
        getDeviceUtil().getDeviceParam().getMouseParam().setY_filter_len(StrData(yFilter));
        getDeviceUtil().getDeviceParam().getMouseParam().setX_power(StrData(xPower));
        getDeviceUtil().getDeviceParam().getMouseParam().setY_power(StrData(yPower));
        getDeviceUtil().getDeviceParam().getMouseParam().setX_multiplier(StrData(xmultiplier));
        getDeviceUtil().getDeviceParam().getMouseParam().setY_multiplier(StrData(ymultiplier));
        getDeviceUtil().getDeviceParam().getMouseParam().setDeadmax(StrData(deadMax));
        getDeviceUtil().getDeviceParam().getMouseParam().setDeadmin_type(StrData(deadMin));
        getDeviceUtil().getDeviceParam().getMouseParam().setX_deadmin(StrData(xDeadmin));
        getDeviceUtil().getDeviceParam().getMouseParam().setY_deadmin(StrData(yDeadmin));
    }

    /**
     * Reads addresses 96 to 245, 150 values, into arrlist in order. Every address must be in the
     * map, because a missing key unboxes null and throws, so key data needs at least 300 hex
     * characters. Five ranges are also mirrored into the device arrays, indexed from each range's
     * start; the cast keeps the low 8 bits.
     */
    public void combinationData(ArrayList<Integer> arrlist, Map<Integer, Integer> map){
        for(int i= DeviceParam.INDEX_KEW_MOUSE_RIGHT; i<=DeviceParam.INDEX_MOUSE_Y_DEAD_MIN; i++) {
            int S_map = map.get(i);
            arrlist.add(S_map);
            if(map.get(i)!=0){
                if(i>=DeviceParam.INDEX_MOUSE_LEFT&&i<=DeviceParam.INDEX_MOUSE_SIDE2){
                    getDeviceUtil().getDeviceParam().getMouseKeys()[i - DeviceParam.INDEX_MOUSE_LEFT] = (byte) S_map;
                }else if(i>=DeviceParam.INDEX_KEW_A&&i<=DeviceParam.INDEX_KEW_SPACE){
                    getDeviceUtil().getDeviceParam().getLetterNumberKeys()[i - DeviceParam.INDEX_KEW_A] = (byte) S_map;
                }else if(i>=DeviceParam.INDEX_KEW_RIGHT&&i<=DeviceParam.INDEX_KEW_UP){
                    getDeviceUtil().getDeviceParam().getDirectionKeys()[i - DeviceParam.INDEX_KEW_RIGHT] = (byte) S_map;
                }else if(i>=DeviceParam.INDEX_KEW_NUM1&&i<=DeviceParam.INDEX_KEW_NUM0){
                    getDeviceUtil().getDeviceParam().getNumKeys()[i - DeviceParam.INDEX_KEW_NUM1] = (byte) S_map;
                }else if(i>=DeviceParam.INDEX_KEW_LEFT_CTRL&&i<=DeviceParam.INDEX_KEW_RIGHT_ALT){
                    getDeviceUtil().getDeviceParam().getFun2Keys()[i - DeviceParam.INDEX_KEW_LEFT_CTRL] = (byte) S_map;
                }
            }else{
                if(i>=DeviceParam.INDEX_MOUSE_LEFT&&i<=DeviceParam.INDEX_MOUSE_SIDE2){
                    getDeviceUtil().getDeviceParam().getMouseKeys()[i - DeviceParam.INDEX_MOUSE_LEFT] = 0x0;
                }else if(i>=DeviceParam.INDEX_KEW_A&&i<=DeviceParam.INDEX_KEW_SPACE){
                    getDeviceUtil().getDeviceParam().getLetterNumberKeys()[i - DeviceParam.INDEX_KEW_A] = 0x0;
                }else if(i>=DeviceParam.INDEX_KEW_RIGHT&&i<=DeviceParam.INDEX_KEW_UP){
                    getDeviceUtil().getDeviceParam().getDirectionKeys()[i - DeviceParam.INDEX_KEW_RIGHT] = 0x0;
                }else if(i>=DeviceParam.INDEX_KEW_NUM1&&i<=DeviceParam.INDEX_KEW_NUM0){
                    getDeviceUtil().getDeviceParam().getNumKeys()[i - DeviceParam.INDEX_KEW_NUM1] = 0x0;
                }else if(i>=DeviceParam.INDEX_KEW_LEFT_CTRL&&i<=DeviceParam.INDEX_KEW_RIGHT_ALT){
                    getDeviceUtil().getDeviceParam().getFun2Keys()[i - DeviceParam.INDEX_KEW_LEFT_CTRL] = 0x0;
                }
            }
        }
    }

    //按每组sum个数据分批写入设备，index为frequency的分组结果
    public void handle(int[] index, ArrayList<Integer> arrlist, ArrayList<Integer> arrWrite, int sum) {
        // Expects a non-null index from frequency. Each block goes to address 96+k; the first
        // block ends at position 10 and each later end moves by sum. With 150 values and sum 10,
        // that is 15 writes at 96, 106, ... 236.
        int S=0;
        int S2=10;
        int k=0;
        if(index.length==1){
            for(int i=0; i<index[0]; i++){
                for (; S<S2; S++){
                    arrWrite.add(arrlist.get(S));
                }
                getDeviceUtil().sendwrCmds(96+k, arrWrite);
                arrWrite.clear();
                S2+=sum;
                k+=sum;
            }
        }else{
            for(int i=0; i<index[0]; i++){
                for (; S<S2; S++){
                    arrWrite.add(arrlist.get(S));
                }
                getDeviceUtil().sendwrCmds(96+k, arrWrite);
                arrWrite.clear();
                S2+=sum;
                k+=sum;
            }
            // The remainder starts right after the full blocks, e.g. [15,5] sends 5 values at
            // address 246.
            k=index[0]*sum;
            for (int i=0; i<index[1]; i++){
                arrWrite.add(arrlist.get(k+i));
            }
            getDeviceUtil().sendwrCmds(96+k, arrWrite);
            arrWrite.clear();
        }
    }

    /**
     * Any exception thrown here reaches onError through RxJava.
     */
    @Override
    public void subscribe(ObservableEmitter<JsonRootBean> e) throws Exception {
        String json = "";
        if(getConTag() == 0){
            json = getJson(FILE_JSON, getContext());
        }else{
            json = fileJson();
        }
        Log.d("string--------", json);
        // Empty JSON parses to null, which makes mapData throw.
        JsonRootBean jsonRootBean = gson.fromJson(json, JsonRootBean.class);
        ArrayList<Integer> arrlist = new ArrayList<>();
        ArrayList<Integer> arrWrite = new ArrayList<>();
        Map<Integer, Integer> map = new HashMap<>();
        ArrayList<String> arrionMouse = new ArrayList<>();
        //获取处理键盘和鼠标数据
        mapData(jsonRootBean, map, arrionMouse);

        //写入数据处理组合
        combinationData(arrlist, map);
        //数据处理
        int sum = 10;

        // This is 150 after combinationData, so frequency(150, 10) gives [15].
        int arg = arrlist.size();
        //分割数据
        int[] index = frequency(arg, sum);

        handle(index, arrlist, arrWrite, sum);
        // Called directly on the io thread rather than through the emitter, so onComplete must
        // post its UI work to the main thread.
        onComplete();
    }

    @JavascriptInterface
    public void startOb(){
        // The page calls this on the bridge's thread: the subscription, and with it onSubscribe's
        // popup, runs on the main thread before the io work begins. Results are observed there too.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Observable.create(LoadGame.this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(LoadGame.this);
            }
        });
    }
    @Override
    public void onSubscribe(Disposable d) {
        showInitDialog();
    }

    @Override
    public void onNext(JsonRootBean o) {
    }

    @Override
    public void onError(Throwable e) {
        // Posting to the popup's view runs dismiss and the toast on the main thread; the popup
        // must still exist here.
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
