/*
 * Shows a local web page in a WebView and lets its scripts reach the device through a WriteGame
 * object registered as "file". onCreate configures the WebView and prepares DeviceUtil and
 * WriteGame with the name passed in the starting Intent. The page itself loads only when an
 * EventBusMessage with STRING_TITLE arrives. A TAG_BLUE_CLOSE or TAG_CONNEC_FAIL message returns
 * the user to SearchDeviceActivity, and onDestroy disconnects the device.
 */
package com.bramenix.keytool.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseActivity;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.EventBusMessage;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.util.WriteGame;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.simple.eventbus.Subscriber;

public class ExplaneActivity  extends BaseActivity {
    private  WebView webView;
    private DeviceUtil deviceUtil;
    private WriteGame writeGame;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        webView=(WebView) findViewById(R.id.pickdemo);
        // Fixing text zoom at 100 keeps the page layout independent of the system font size.
        webView.getSettings().setTextZoom(100);
        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置可以访问文件
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setBlockNetworkImage(false);
        // File access from file URLs lets the asset page load its other local files.
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);

        // Asset URLs stay in this WebView, and any other URL is handed to an outside app through
        // ACTION_VIEW. Returning true stops the WebView from loading that URL itself. If no app
        // can open it, the error is only logged.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                } else if (url != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("---url---", "" + e.getMessage());
                    }
                }
                return true;
            }
        });


        writeGame = new WriteGame();
        deviceUtil = DeviceUtil.getInstance();
        // The device helper is initialized before it is handed to writeGame.
        deviceUtil.t100Init();
        writeGame.setActivity(this);
        writeGame.setContext(getApplicationContext());
        writeGame.setDeviceUtil(deviceUtil);

        Intent intent=getIntent();

        // The starting Intent must carry a "name" extra, which is passed on to WriteGame.
        Log.d("-----name-----",intent.getStringExtra("name"));
        writeGame.setName(intent.getStringExtra("name"));



        // Exposed under the name "file", so page scripts call WriteGame's @JavascriptInterface
        // methods as file.method(...).
        webView.addJavascriptInterface(writeGame,"file");


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exlpane;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {



    }

    @Override
    protected void onDestroy() {
        // Disconnects the shared DeviceUtil before the activity is destroyed, so the connection
        // does not outlive this screen.
        DeviceUtil.getInstance().disconnect();
        super.onDestroy();

    }
    public void newInitData(){

        webView.loadUrl("file:///android_asset/dist/index.html");

    }

    /**
     * Handles EventBus messages. A null message is ignored, and tags not listed below do nothing.
     */
    @Subscriber
    public void receiveDeviceChangeNotice(EventBusMessage action) {
        if (action == null) {
            return;
        }

        switch (action.getTag()) {
            case EventBusMessage.TAG_BLUE_CLOSE:
                // Both failure tags open SearchDeviceActivity and finish this activity, so Back
                // does not return to it.
                intent = new Intent(this, SearchDeviceActivity.class);
                UiUtils.startActivity(intent);
                finish();
                break;
            case EventBusMessage.STRING_TITLE:

                //第一数据加载成功
                newInitData();

                break;
            case EventBusMessage.TAG_CONNEC_FAIL:
                intent = new Intent(this, SearchDeviceActivity.class);
                UiUtils.startActivity(intent);
                finish();
                break;

        }
    }


    @Override
    protected void onFirstVisible() {

    }
}
