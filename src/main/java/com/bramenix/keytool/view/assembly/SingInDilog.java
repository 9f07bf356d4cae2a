/*
 * Runs a registration form whose five fields are mirrored, keystroke by keystroke, into a
 * ControlNetwork instance that does the sending. initView obtains that instance, initialises it
 * and gives it the context and this dialog. It then binds the fields and attaches one watcher per
 * field, each tagged 1 to 5 to pick the setter it calls. The two buttons only trigger sendCode or
 * sendRegister, which work from the values the watchers have already pushed in. edClearance
 * empties both the fields and the values held by ControlNetwork.
 */
package com.bramenix.keytool.view.assembly;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bramenix.keytool.R;
import com.bramenix.keytool.util.Network.ControlNetwork;
import com.bramenix.keytool.util.UiUtils;

public class SingInDilog extends Dialog implements View.OnClickListener {
    private Button btregister,btifcode;
    private EditText edmail,edidname,edpassword,edrepeatpassword,edvscode;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Kept from the constructor for the preferences, the network object and the toasts of the
     * inner watcher.
     */
    private Context context;

    public SingInDilog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getView());
        initView();
        initData();
    }

    public void initView(){
        // init and the setters run on every onCreate, before the watchers are attached, so
        // ControlNetwork is set up by the first keystroke.
        controlNetwork = ControlNetwork.getInstance();
        controlNetwork.init();
        controlNetwork.setContext(context);
        controlNetwork.setSingInDilog(this);

        edmail=(EditText) findViewById(R.id.edmail);
        edidname=findViewById(R.id.edianame);
        edpassword=findViewById(R.id.edpassword);
        edrepeatpassword=findViewById(R.id.edrepeatpassword);
        edvscode=findViewById(R.id.edvscode);

        btregister=findViewById(R.id.btregister);
        btifcode=findViewById(R.id.btifcode);

        // The tag numbers fix the mapping: 1 mail, 2 idname, 3 password, 4 repeated password, 5
        // vscode; MytextWatch switches on the same numbers.
        edmail.addTextChangedListener(new MytextWatch(controlNetwork,1));
        edidname.addTextChangedListener(new MytextWatch(controlNetwork,2));
        edpassword.addTextChangedListener(new MytextWatch(controlNetwork,3));
        edrepeatpassword.addTextChangedListener(new MytextWatch(controlNetwork,4));
        edvscode.addTextChangedListener(new MytextWatch(controlNetwork,5));

        btifcode.setOnClickListener(this);
        btregister.setOnClickListener(this);
    }

    private ControlNetwork controlNetwork;

    private void initData(){

        // Opens the private preferences file named myshare and keeps an editor for it.
        sharedPreferences = context.getSharedPreferences("myshare", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btifcode:
                // No field values are passed here; ControlNetwork already holds them from the
                // watchers.
                controlNetwork.sendCode();
                Log.d("----controlNetwork---","send");
                break;
            case R.id.btregister:
                controlNetwork.sendRegister();
                break;
        }
    }


    /**
     * Each setText("") also runs that field's watcher, so the values in ControlNetwork are emptied
     * twice, and clearing the idname field calls sendId with an empty string; the explicit setters
     * below give the same end state whatever the watchers do.
     */
    public  void edClearance(){
        edmail.setText("");
        edvscode.setText("");
        edrepeatpassword.setText("");
        edpassword.setText("");
        edidname.setText("");

        controlNetwork.setMail("");
        controlNetwork.setIdname("");
        controlNetwork.setPassword("");
        controlNetwork.setRepassword("");
        controlNetwork.setVscode("");
    }

    private void dataInit(){
        edmail.setText(controlNetwork.getMail());
        edvscode.setText(controlNetwork.getVscode());
        edrepeatpassword.setText(controlNetwork.getRepassword());
        edrepeatpassword.setText(controlNetwork.getPassword());
        edidname.setText(controlNetwork.getIdname());
    }

    private int getView(){
        return R.layout.register_dialog;
    }

    /**
     * An inner class rather than a static one, so it can use the dialog's context for its toasts.
     */
    private class MytextWatch implements TextWatcher {
        private ControlNetwork controlNetwork;
        private int tag;
        public MytextWatch( ControlNetwork controlNetwork,int tag){
            this.controlNetwork=controlNetwork;
            this.tag=tag;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged fires for every edit, including a programmatic setText, so each
            // case runs once per keystroke.
            String strParam= s.toString();
            switch (tag){
                case 1:
                    controlNetwork.setMail(strParam);
                    break;
                case 2:
                    controlNetwork.setIdname(strParam);
                    // Case 2 calls sendId after every change, so typing a six-letter idname
                    // triggers six calls.
                    controlNetwork.sendId();
                    break;
                case 3:
                    controlNetwork.setPassword(strParam);
                    break;
                case 4:
                    controlNetwork.setRepassword(strParam);
                    // Compares against the password already stored by case 3 and shows one toast
                    // per keystroke in this field; the message depends on what UiUtils.eqpassword
                    // returns for the two values.
                    if(!UiUtils.eqpassword(controlNetwork.getPassword(),controlNetwork.getRepassword())){
                        Toast.makeText(context,"密码不一致",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context,"密码一致",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    controlNetwork.setVscode(strParam);
                    break;
            }
        }
    }
}
