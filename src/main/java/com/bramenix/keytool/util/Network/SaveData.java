/*
 * Bridge object handed to page JavaScript in a WebView. Methods marked @JavascriptInterface can be
 * called from the page, and the others only from Java. It stores key-value pairs from the page in
 * the "myshare" preferences, gives the page the stored mail, password and tag, and runs an email
 * check when the page sets iftag to "1" and calls sign. The result goes back to the page through
 * vue.ifandroid, so setWebView must be called before sign.
 */
package com.bramenix.keytool.util.Network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SaveData {
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private WebView webView;
    private String mail;
    private String ifmail;
    private String pw;
    private String tag;
    private String iftag;

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }


    public String getIfmail() {
        return ifmail;
    }
    @JavascriptInterface
    public void setIfmail(String ifmail) {
        this.ifmail = ifmail;
    }

    public String getIftag() {
        return iftag;
    }
    @JavascriptInterface
    public void setIftag(String iftag) {
        this.iftag = iftag;
    }

    @JavascriptInterface
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @JavascriptInterface
    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    @JavascriptInterface
    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }



    /**
     * Opens the private "myshare" preferences and keeps one editor for all later writes.
     */
    public SaveData(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("myshare",Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();


    }

    /**
     * commit writes synchronously, so the value is saved by the time the page's call returns.
     */
    @JavascriptInterface
    public void webViewSave(String key, String app){
        editor.putString(key,app);
        editor.commit();
    }

    /**
     * Does nothing unless the page has set iftag to "1". iftag must be set before this call,
     * because equals is called on it.
     */
    @JavascriptInterface
    public void sign(){
        Log.e("---mail---",""+getIfmail());
       if (getIftag().equals("1")){
           GetApi.getInstance().queryVerificationMail(getIfmail()).subscribe(new Observer<JsonObject>() {
               // The server's result code, the answer's last value.
               private String s = "";

               @Override
               public void onSubscribe(Disposable d) {

               }

               @Override
               public void onNext(JsonObject jsonObject) {
                   Log.e("---jsonObject---",""+jsonObject.toString());
                   // Takes the text after the last colon and strips closing braces. Example:
                   // {"msg":"ok","code":200} gives s = 200.
                   String[] ts = jsonObject.toString().split(":");
                   s = ts[ts.length - 1].replace("}", "");

                   onComplete();


               }

               @Override
               public void onError(Throwable e) {
                   Log.e("---jsonObject---",""+e.getMessage());

               }

               @Override
               public void onComplete() {
                      // s is inserted into the script without quotes, so a value such as 200
                      // reaches the page as a number.
                      getWebView().loadUrl("javascript:vue.ifandroid(" + s + ")");
                   Log.e("---Complete---","ok");

               }
           });



      }



    }
}
