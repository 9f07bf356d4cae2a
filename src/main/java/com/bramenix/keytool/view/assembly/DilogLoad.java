/*
 * Shows a dialog in which the user types a new name for an entry held by a ReadController. Before
 * showing it, the caller sets the id shown as the title, the TextView to update and the
 * ReadController. onCreate inflates the layout and wires the two buttons. On submit the typed name
 * goes both to that TextView and into the controller's JSON data at the controller's own id, and
 * then the controller's startOb is called. Each dismiss clears the field and hides the keyboard,
 * so the next showing starts empty.
 */
package com.bramenix.keytool.view.assembly;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bramenix.keytool.R;
import com.bramenix.keytool.controller.ReadController;

public class DilogLoad extends Dialog implements View.OnClickListener {
    /**
     * Only shown as the title in onStart; it does not select which entry is renamed.
     */
    private int id;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    private ReadController readController;
    public TextView getTextView() {
        return textView;
    }
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
    TextView textView;

    public ReadController getReadController() {
        return readController;
    }
    public void setReadController(ReadController readController) {
        this.readController = readController;
    }

    public DilogLoad(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);
        initView();
        initData();
    }
    @Override
    protected void onStart() {
        // Concatenating with an empty string makes this the CharSequence overload of setText, so 7
        // shows as "7"; passing the int alone would be read as a string resource id.
        textView_title.setText(""+getId());
        super.onStart();
    }

    EditText editText;
    Button buttonCancle;
    Button buttonSubmit;

    TextView textView_title;
    public void initView(){
        this.editText = findViewById(R.id.dataname);
        this.buttonCancle =findViewById(R.id.dialog_no);//取消按钮
        this.buttonSubmit =findViewById(R.id.submit_ok);//提交按钮
        textView_title = findViewById(R.id.title_save);
    }
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and then there is no
        // keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    private void initData(){
        buttonCancle.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length()!=0){

                }
            }
        });
    }
    @Override
    public void dismiss() {
        // Clearing here covers both buttons, so a name typed and then cancelled is not shown again
        // on the next showing.
        editText.setText("");
        hideInput();
        super.dismiss();
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.dialog_no){
            dismiss();
        }else {
            // The Editable is turned into a String before comparing; only a truly empty field is
            // refused, and a name made of spaces passes.
            if ((""+editText.getText()).equals("")){
                Toast.makeText(getContext(),"不可为空",Toast.LENGTH_SHORT).show();
            }else {
                getTextView().setText(""+editText.getText());
                // The entry is looked up with the controller's getId, not this dialog's id;
                // getTextView and getReadController must both be set beforehand or these calls hit
                // null.
                getReadController().getJsonRootBean().getData().get(getReadController().getId()).setName(""+editText.getText());
                getReadController().startOb();
            }
            // Runs after both the refusal and the save, so an empty submit shows the toast and
            // still closes.
            dismiss();
        }
    }
}
