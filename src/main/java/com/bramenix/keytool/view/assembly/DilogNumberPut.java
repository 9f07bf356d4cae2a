/*
 * Asks for a whole number for one device parameter and writes it through DeviceUtil. Before
 * showing, the caller sets the parameter index, the upper limit, a string resource for the prompt
 * and the DeviceUtil. onStart puts the prompt in place, a text watcher caps typed values at the
 * limit, and submit writes the value and closes. Dismissing hides the keyboard and clears the
 * field for the next showing.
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
import com.bramenix.keytool.util.DeviceUtil;

public class DilogNumberPut extends Dialog implements View.OnClickListener {
    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Upper bound enforced while typing; with max 100, typing 150 turns the field into 100.
     */
    private int max;
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    private int index;

    public int getTips() {
        return tips;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    /**
     * Read as a string resource id, since onStart passes it to the int overload of setText.
     */
    private int tips;

    public DilogNumberPut(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mouse_dialog);
        initView();
        initData();
    }

    public DeviceUtil getDeviceUtil() {
        return deviceUtil;
    }

    public void setDeviceUtil(DeviceUtil deviceUtil) {
        this.deviceUtil = deviceUtil;
    }

    private DeviceUtil deviceUtil;
    TextView textData;
    EditText editText;
    Button buttonCancle;
    Button buttonSubmit;
    private void initView(){
        this.textData = findViewById(R.id.content_data);
        this.editText = findViewById(R.id.editText);
        this.buttonCancle =findViewById(R.id.cancel_mouse);//取消按钮
        this.buttonSubmit =findViewById(R.id.submit_mouse);//提交按钮
    } protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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
                    // Replacing the text runs this watcher again, but the new value equals max and
                    // is not greater, so the loop ends after one pass; with max 50, "75" becomes
                    // "50" and the second call leaves it alone.
                    if(Integer.valueOf(""+s)>getMax()){
                        editText.setText(""+getMax());
                    }
                }
            }
        });
    }
    @Override
    public void dismiss() {
        // The keyboard is hidden while the window still exists; clearing afterwards runs the
        // watcher on an empty string, which skips the check.
        hideInput();
        editText.setText("");
        super.dismiss();
    }
    @Override
    protected void onStart() {
        // getTips must hold a valid string resource id before show, because setText(int) looks it
        // up in resources.
        textData.setText(getTips());
        super.onStart();
    }
    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.cancel_mouse){
            dismiss();
        }else {
            // Only an empty field is refused with a toast; the dialog still closes afterwards
            // through the dismiss below.
            if ((""+editText.getText()).equals("")){
                Toast.makeText(getContext(),"不可为空",Toast.LENGTH_SHORT).show();
            }else {
                // The text parsed here has already been capped at max by the watcher. The mouse tag is set as
                // the mouse page's sliders set it, so 236 and 238 are filed as its X power and X multiplier.
                getDeviceUtil().setMouse_Tag(1);
                // getDeviceUtil and getIndex both come from the caller; the DeviceUtil must be set
                // before a submit or this call hits null.
                getDeviceUtil().newWriteDeviceParam(getIndex(),Integer.valueOf(""+editText.getText()).intValue());
            }
            dismiss();
        }
    }
}
