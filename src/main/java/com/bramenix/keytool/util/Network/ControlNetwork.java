/*
 * Drives the sign-up flow behind a dialog. Callers first store email, name, password and code
 * through the setters and call init once, then call one of the send methods. Each send method
 * subscribes to a GetApi call, reduces the JSON answer into the shared TestMail holder in onNext,
 * and reads that holder in onComplete to choose a Toast. sendCode goes on to ifCode only when the
 * email check yields "200", and sendRegister closes the stored SingInDilog on success. One
 * instance is shared through getInstance, so every caller sees the same field values.
 */
package com.bramenix.keytool.util.Network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bramenix.keytool.view.assembly.SingInDilog;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ControlNetwork {
    private GetApi getApi;
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static ControlNetwork controlNetwork;
    private  Context context;
    /**
     * Holder shared by every request: each onNext writes it and the matching onComplete reads it.
     * It is null until init runs.
     */
    private TestMail testMail;
    private String mail="";
    private String idname="";
    private String password="";
    private String repassword="";
    private String vscode="";
    private SingInDilog singInDilog;



    public SingInDilog getSingInDilog() {
        return singInDilog;
    }

    public void setSingInDilog(SingInDilog singInDilog) {
        this.singInDilog = singInDilog;
    }
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }

    public String getVscode() {
        return vscode;
    }

    public void setVscode(String vscode) {
        this.vscode = vscode;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the
     * stored fields keep their values between uses.
     */
    public static ControlNetwork getInstance(){
        if (controlNetwork==null){
            controlNetwork =new ControlNetwork();
        }

        return controlNetwork;
    }

    /**
     * Must run before any send method, because they all dereference getApi and testMail.
     */
    public void init(){
        getApi = (GetApi) GetApi.getInstance();
        testMail=new TestMail();
    }

    /**
     * Clears both results, takes the text between the first "{" and the first "}", splits it on
     * commas and then colons, and copies any piece that is exactly 200 into both results. Example:
     * {"code":200,"msg":"ok"} splits into "code", 200, "msg" and "ok", so both results become
     * "200". A quoted "200" keeps its quotes and does not match.
     */
    private void setmessage(JsonObject jsonObject,TestMail testMail){
        testMail.setString("");
        testMail.setIdmessage("");
        String json=jsonObject.toString();
        json=json.substring(json.indexOf("{")+1,json.indexOf("}"));
        String [] tep=json.split(",");
        for (int a=0;a<tep.length;a++){
            String [] ts=tep[a].split(":");
            for (int b=0;b<ts.length;b++){

               if (ts[b].equals("200")){
                   testMail.setString(ts[b]);
                    testMail.setIdmessage(ts[b]);

               }

            }

        }


    }


    /**
     * Keeps the three characters just before the closing brace and writes only the register
     * message. Example: {"msg":"ok","code":200} yields 200.
     */
    private void setRemessage(JsonObject jsonObject,TestMail testMail){
        String json=jsonObject.toString();

        json=json.substring(json.length()-4,json.length()-1);
        Log.d("--retrofitBac--",json);
        testMail.setRegisterMessage(json);

    }

    /**
     * Asks the server to mail a code for the stored email and name. It is reached only from
     * sendCode, after the email check returned "200".
     */
    private void ifCode(){
        getApi.queryVerificationCode(getMail(),getIdname()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(JsonObject jsonObject) {
                Log.e("---ifCode---",""+jsonObject.toString());
                // setmessage resets the result first, so a "200" left from the email check does
                // not carry over.
                setmessage(jsonObject,testMail);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (testMail.getString().equals("200")){
                     Toast.makeText(context,"已发送验证码到邮箱",Toast.LENGTH_SHORT).show();
                }else {
                     Toast.makeText(context,"邮箱无法使用",Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    /**
     * First step of sign-up: checks the stored email, and requests a code through ifCode when the
     * answer carries "200".
     */
    public  void sendCode(){
        getApi.queryVerificationMail(getMail()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                Log.e("---jsonObject---",""+jsonObject.toString());
                setmessage(jsonObject,testMail);



            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context,"邮箱无法使用",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (testMail.getString().equals("200")){
                    ifCode();
                }else {
                    Toast.makeText(context,"邮箱无法使用",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Checks the stored name. Because it uses setRemessage, the last three characters of the
     * answer decide which Toast is shown.
     */
    public void sendId(){
        getApi.queryVerificationName(getIdname()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                setRemessage(jsonObject,testMail);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

                //验证昵称是否可以使用
                if (testMail.getRegisterMessage().equals("200")){
                    Toast.makeText(context,"可以使用",Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(context,"无法使用",Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    /**
     * Submits the email, name, password and typed code, with the code sent as the flag field.
     */
    public void sendRegister(){
        getApi.queryRegister(getMail(),getIdname(),getPassword(),getVscode()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                setmessage(jsonObject,testMail);

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context,"注册不成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // On "200" this clears the dialog's fields and closes it. setSingInDilog must have
                // been called beforehand, or getSingInDilog returns null.
                if (testMail.getIdmessage().equals("200")){
                    Toast.makeText(context,"注册成功",Toast.LENGTH_LONG).show();
                    getSingInDilog().edClearance();
                    getSingInDilog().dismiss();

                }else {
                    Toast.makeText(context,"注册不成功",Toast.LENGTH_SHORT).show();

                }


            }
        });

    }






}
