/*
 * Shows one web page that calls into a LoadGame object exposed to JavaScript as "file". initData
 * creates LoadGame with the activity, context and DeviceUtil and configures the WebView. The page
 * is loaded only when an EventBus message tagged STRING_LOAD arrives and newInitData runs.
 */
package com.bramenix.keytool.view.fragment;

import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseFragment;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.EventBusMessage;
import com.bramenix.keytool.util.LoadGame;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.simple.eventbus.Subscriber;

public class LoadGameFragment extends BaseFragment {
    public static LoadGameFragment newInstance() {
        return new LoadGameFragment();
    }

    @Subscriber
    public void receiveDeviceChangeNotice(EventBusMessage userBusMessage) {
        // Null messages and messages with other tags are ignored.
        if(userBusMessage!=null){
            if(userBusMessage.getTag() == EventBusMessage.STRING_LOAD){
                newInitData();
            }
        }
    }
    @BindView(R.id.coov_main)
    WebView webView;
    private DeviceUtil deviceUtil;
    private LoadGame loadGame;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        deviceUtil=DeviceUtil.getInstance();
        loadGame=new LoadGame();
        loadGame.setActivity(getActivity());
        loadGame.setContext(getContext());
        loadGame.setDeviceUtil(deviceUtil);
        // Keeps the keyboard hidden at start and resizes the window when it appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Only the app's own pages load here, where the page's bridge is attached.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                }
                // Returning true for every URL keeps the view from navigating on its own; anything
                // outside the asset folder is dropped.
                return true;
            }
        });
        // Text zoom 100 and UTF-8 keep the page's own sizing and decoding; JavaScript is needed
        // for the bridge.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);

    }

    public void newInitData(){
        // The bridge is attached before loadUrl so index.html can reach it; newInitData relies on
        // initData having created loadGame.
        webView.addJavascriptInterface(loadGame,"file");
        webView.loadUrl("file:///android_asset/www/index.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loadgame;
    }

}
