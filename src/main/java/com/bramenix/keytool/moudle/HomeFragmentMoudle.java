/*
 * Loads a list of entries from a JSON file on external storage and hands them to a ListView
 * adapter. startOb builds an RxJava Observable that uses this object as both source and observer.
 * On an IO thread, subscribe calls writes, which finds the storage root, copies JSON from
 * UiUtils.getJson to coov_json/data.json if that file is absent, and parses the file with Gson
 * into jsonRootBean. subscribe then calls onComplete itself, which fills the adapter and posts
 * setAdapter to the ListView. setListViewAdpter and setListView must be called before startOb,
 * because onComplete reads both.
 */
package com.bramenix.keytool.moudle;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.ListView;

import com.bramenix.keytool.jsonclass.JsonRootBean;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.adapter.ListViewAdpter;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;

public class HomeFragmentMoudle implements ObservableOnSubscribe<JsonRootBean>, Observer<JsonRootBean> {
    private static HomeFragmentMoudle homeFragmentMoudle;

    private HomeFragmentMoudle(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;
    private  ListViewAdpter listViewAdpter;
    private ListView listView;
    public ListViewAdpter getListViewAdpter() {
        return listViewAdpter;
    }

    public void setListViewAdpter(ListViewAdpter listViewAdpter) {
        this.listViewAdpter = listViewAdpter;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Creates the instance on the first call only. Later calls ignore their argument and keep the
     * first Activity, which createJson and the permission request use.
     */
    public static HomeFragmentMoudle getHomeFragmentMoudle(Activity activity){
        if (homeFragmentMoudle==null){
            homeFragmentMoudle=new HomeFragmentMoudle(activity);

        }
        return homeFragmentMoudle;
    }



    private  static  final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void verifyStoragePermissions(Activity activity) {
        try {
            // Only write permission is checked, but both read and write are requested when it is
            // missing.
            if (ActivityCompat.checkSelfPermission(activity,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Set on the IO thread by writes and read by onComplete. It stays null when the file yields
     * nothing to parse.
     */
    private JsonRootBean jsonRootBean;

    /**
     * An existing data.json is reused as is. The JSON is copied in only when the file is absent,
     * so later changes to the file persist across runs.
     */
    private void writes(){
        String path=sdCardIsAvailable(activity);
        if (tagpath(path)){
                 jsonRootBean=  getJsonRootBean(path);
        }else {
            createJson(path);
            jsonRootBean=  getJsonRootBean(path);
        }
    }

    /**
     * 读取文件到字符串
     *
     * @param filePath 文件地址
     * @return 文件字符串（压缩）
     */
    private String readToBuffer(String filePath) throws IOException {
        InputStream is = new FileInputStream(filePath);
        StringBuffer buffer = new StringBuffer();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        // Lines are appended without separators, so the result is the file with its line breaks
        // removed. JSON parsing tolerates this because line breaks may only fall between tokens.
        String line = bufferedReader.readLine();
        while (line != null) {
            buffer.append(line);
            line = bufferedReader.readLine();
        }
        bufferedReader.close();
        is.close();
        return buffer.toString();
    }
    /**
     * Both paths are resolved under the storage root. For example, the root "/sdcard" gives
     * "/sdcard/coov_json/data.json", and FILE_JSON names its parent directory.
     */
    private final String ABPATH = "/coov_json/data.json";
    private final String JSONDATAPATH = "www/json/testdata.json";
    private  final String FILE_JSON="/coov_json";
    /**
     * If the read fails, json stays "", so the parsed result is null.
     */
    private JsonRootBean getJsonRootBean(String path){
        Gson gson = new Gson();
        File jsonFile = new File(path, ABPATH);
        String json = "";
        try {
            json = readToBuffer(jsonFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        JsonRootBean dataSources = gson.fromJson(json, JsonRootBean.class);
        return dataSources;
    }

    private void createJson(String path){

        File jsonFile=new File(path,ABPATH);
        // The directory must exist before createNewFile, which does not create missing parent
        // directories.
        File file=new File(path+FILE_JSON);
        file.mkdirs();
        try {
            // A failure here is only logged, and the FileOutputStream below still tries to open
            // the file.
            jsonFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = UiUtils.getJson(JSONDATAPATH,activity.getApplicationContext());
        PrintStream out =null;
        try {
            out =new PrintStream(new FileOutputStream(jsonFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Storage can't be written yet (no permission): nothing is stored until startOb runs again.
        if (out == null)
            return;
        out.print(json);
        out.flush();
        out.close();
    }

    private boolean tagpath(String path) {
        File f = new File(path, ABPATH);
        return f.exists();
    }

    // 判断sd卡是否可用，返回其路径
    private String sdCardIsAvailable(Activity activity){
        //第一种方式
        String sdStatus = System.getenv("EXTERNAL_STORAGE");
        // The EXTERNAL_STORAGE environment variable takes precedence. The mounted-state check runs
        // only when that variable is unset, and null is returned when neither gives a path.
        if(sdStatus != null){
            String path = System.getenv("EXTERNAL_STORAGE");
            File myfile = new File(path);
            String absolutePath = myfile.getAbsolutePath();
            return absolutePath;
        }else{
            String sd = Environment.getExternalStorageState();
            if (sd.equals(Environment.MEDIA_MOUNTED)) { // 判断sd卡是否存在
                File sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
                File myfile = new File(sdDir.getAbsolutePath());
                String absolutePath = myfile.getAbsolutePath();
                return absolutePath;
            }else{
                return null;
            }
        }
    }

    public void startOb(){
        // subscribeOn moves subscribe, and with it writes and onComplete, onto an IO thread.
        // subscribe(this) registers this object as its own observer.
        Observable.create(this).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this);
    }

    @Override
    public void subscribe(ObservableEmitter<JsonRootBean> e) throws Exception {
        writes();
        // onComplete is called directly rather than through the emitter, so it runs on the IO
        // thread, and nothing ever reaches onNext.
        onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Runs on the thread that called startOb. The request does not wait for the user's answer:
        // MainActivity runs startOb again once storage is granted.
        verifyStoragePermissions(activity);

    }

    @Override
    public void onNext(JsonRootBean value) {

    }

    @Override
    public void onError(Throwable e) {
        // Appending "" turns a null message into the text "null", since Log.d rejects a null
        // message.
        Log.d("----e-----",e.getMessage()+"");
    }

    @Override
    public void onComplete() {
        // An unreadable file lists nothing.
        if (jsonRootBean == null)
            return;
        // The raw cast assumes getData returns an ArrayList instance.
        getListViewAdpter().setArrayList((ArrayList) jsonRootBean.getData());
        getListViewAdpter().setJsonRootBean(jsonRootBean);
        // Only setAdapter is posted to the ListView's UI thread. The two adapter setters above run
        // on the calling IO thread.
        getListView().post(new Runnable() {
            @Override
            public void run() {
                getListView().setAdapter(getListViewAdpter());
            }
        });

    }
}
