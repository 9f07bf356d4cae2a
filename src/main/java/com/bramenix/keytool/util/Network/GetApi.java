/*
 * Implements ApiServer by forwarding each call to a Retrofit proxy built from the shared
 * RetrofitManager. Requests run off the main thread and their results are delivered on the Android
 * main thread. getInstance creates the object and initializes the manager once, and the query
 * methods rely on that having happened, so callers only need to subscribe.
 */
package com.bramenix.keytool.util.Network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetApi implements ApiServer {
    private static GetApi getApi;
    private static RetrofitManager retrofitManager;
    /**
     * The manager is fetched and initialized only when the instance is first created here.
     */
    public static ApiServer getInstance(){
        if (getApi==null){
            getApi = new GetApi();
            retrofitManager = RetrofitManager.getInstance();
            retrofitManager.init();
        }
        return getApi;

    }



    @Override
    public Observable<JsonObject> queryVerificationMail(String e) {
        // A new proxy is created from the manager's Retrofit on every call. The request subscribes
        // on the computation scheduler and observers run on the main thread, so they may touch
        // views.
        return retrofitManager.getRetrofit().create(ApiServer.class).queryVerificationMail(e)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonObject> queryVerificationName(String e) {
        return retrofitManager.getRetrofit().create(ApiServer.class).queryVerificationName(e)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<JsonObject> queryVerificationCode(String e,String n) {
        return retrofitManager.getRetrofit().create(ApiServer.class).queryVerificationCode(e,n)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonObject> queryRegister(String e, String n, String p, String f) {
        return retrofitManager.getRetrofit().create(ApiServer.class).queryRegister(e, n, p, f)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
