/*
 * Declares the four remote calls of the account flow as Retrofit endpoints. Each answers with a
 * raw Gson JsonObject wrapped in an RxJava Observable. The three checks send their values as URL
 * query parameters, while the last call sends its four values as form fields in the request body.
 */
package com.bramenix.keytool.util.Network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServer {

    //首先判断邮箱是否可以使用
    @GET("/kuwei/v1/customer/sessions/getCustomerByEmail")
    Observable<JsonObject> queryVerificationMail(@Query("email") String e);

    //判断昵称是否可以使用
    @GET("/kuwei/v1/customer/sessions/getCustomerByName")
    Observable<JsonObject> queryVerificationName(@Query("name") String e);


    //发送验证码
    @GET("/kuwei/v1/customer/register/reGetCode")
    Observable<JsonObject> queryVerificationCode(@Query("email") String e, @Query("name") String n);

    //注册
    //邮箱、名称、密码、验证码，放在请求体中，不进网址
    @FormUrlEncoded
    @POST("/kuwei/v1/customer/sessions/login")
    Observable<JsonObject> queryRegister(@Field("email") String e, @Field("name") String n, @Field("pw") String p, @Field("flag") String f);



}
