/*
 * Hosts two web pages, one per WebView, that both call into the same WriteGame object exposed to
 * JavaScript as "file". initData builds the WriteGame and configures the first view, then
 * macroinit configures the second. No page loads until an EventBus message tagged STRING_TITLE
 * arrives; newInitData then copies the current device parameters into WriteGame and loads both
 * pages. Two buttons swap which of the two views is visible.
 */
package com.bramenix.keytool.view.fragment;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseFragment;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.EventBusMessage;
import com.bramenix.keytool.util.WriteGame;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.simple.eventbus.Subscriber;

public class AutoHangUpFragment extends BaseFragment {
    @BindView(R.id.senior)
    WebView webView;
    @BindView(R.id.macro)
    WebView macroview;
    @BindView(R.id.bt_senior)
    Button buttons;
    @BindView(R.id.bt_marco)
    Button buttonm;
    public static AutoHangUpFragment newInstance() {
        return new AutoHangUpFragment();
    }
    private DeviceUtil deviceUtil;
    /**
     * Created in initData; newInitData relies on it, so a STRING_TITLE message must not arrive
     * before initData has run.
     */
    private WriteGame writeGame;
    @Subscriber
    public void receiveDeviceChangeNotice(EventBusMessage userBusMessage) {
        // Null messages and messages with other tags are ignored.
        if(userBusMessage!=null){
            if(userBusMessage.getTag() == EventBusMessage.STRING_TITLE){
                newInitData();
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        deviceUtil=DeviceUtil.getInstance();
        writeGame=new WriteGame();
        writeGame.setActivity(getActivity());
        writeGame.setContext(getContext());
        writeGame.setDeviceUtil(deviceUtil);
        // Keeps the keyboard hidden when the screen opens and resizes the window when the keyboard
        // appears, so the page is not covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Only the app's own pages load here, where the page's bridge is attached.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                }
                // Returning true for every URL stops the view from following links itself; links
                // outside the asset folder are dropped.
                return true;
            }
        });
        // A zoom of 100 keeps page text at its own size whatever the system font scale.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript must be on for the page to reach the "file" bridge; DOM storage and file
        // access are enabled for the asset pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);

        //    定义好了配置的webview
        macroinit();
        //    初始化自定义按钮的功能
        buttons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the senior page and hides the macro page; the other button does the
                // reverse, so after a click only one page is visible.
                webView.setVisibility(View.VISIBLE);
                macroview.setVisibility(View.GONE);
            }
        });
        buttonm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.GONE);
                macroview.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Gives the second view the same client and settings as the first, so both pages load and
     * render alike.
     */
    public void macroinit(){
        macroview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Only the app's own pages load here, where the page's bridge is attached.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        macroview.getSettings().setTextZoom(100);
        macroview.getSettings().setDefaultTextEncodingName("utf-8");
        macroview.getSettings().setJavaScriptEnabled(true);
        macroview.getSettings().setDomStorageEnabled(true);
        macroview.getSettings().setAllowFileAccess(true);
        macroview.getSettings().setBlockNetworkLoads(false);
        macroview.getSettings().setBlockNetworkImage(false);
        macroview.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }

    public void newInitData() {
        // The device data is copied into WriteGame before the pages load, so it is already in
        // place when a page calls into the bridge.
        writeGame.setStrData(deviceUtil.getDeviceParam().getConfire());
        writeGame.setCombinationArr(deviceUtil.getDeviceParam().getStrJSArr());
        writeGame.setComid(deviceUtil.getDeviceParam().getDataidstr());//组合所在判断字段数据
        writeGame.setComid2(deviceUtil.getDeviceParam().getDataidstr2());

        // Each bridge is added before its loadUrl, since a page sees the interfaces present when
        // it loads; one WriteGame serves both pages.
        webView.addJavascriptInterface(writeGame,"file");
        webView.loadUrl("file:///android_asset/www/senior.html");
        macroview.addJavascriptInterface(writeGame,"file");
        macroview.loadUrl("file:///android_asset/www/macro.html");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_hang_up;
    }

}
