/*
 * Backs a ListView of Data entries, where each row shows an id and a name with Load and Save
 * buttons. Load gives a LoadGame the row's position and the path of data.json under external
 * storage, then calls startOb. Save passes the position and the JSON root to the ReadController
 * and opens a DilogLoad that receives the row's name view. The list, JSON root, ReadController and
 * DeviceUtil arrive through setters and must be set before the list is shown or a button is
 * pressed.
 */
package com.bramenix.keytool.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.controller.ReadController;
import com.bramenix.keytool.jsonclass.Data;
import com.bramenix.keytool.jsonclass.JsonRootBean;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.LoadGame;
import com.bramenix.keytool.view.assembly.DilogLoad;

import java.util.ArrayList;

public class ListViewAdpter extends BaseAdapter {
    private JsonRootBean jsonRootBean;
    private ArrayList<Data> arrayList;
    private LayoutInflater mInflater;
    private ReadController readController;
    private Activity activity;
    private DeviceUtil deviceUtil;
    private ListViewAdpter listViewAdpter;
    private DilogLoad dilogLoad;
    private LoadGame loadGame;

    public ReadController getReadController() {
        return readController;
    }

    public void setReadController(ReadController readController) {
        this.readController = readController;
    }

    public JsonRootBean getJsonRootBean() {
        return jsonRootBean;
    }

    public void setJsonRootBean(JsonRootBean jsonRootBean) {
        this.jsonRootBean = jsonRootBean;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public DeviceUtil getDeviceUtil() {
        return deviceUtil;
    }

    public void setDeviceUtil(DeviceUtil deviceUtil) {
        this.deviceUtil = deviceUtil;
    }

    /**
     * One DilogLoad and one LoadGame are created per adapter and shared by every row, so each
     * press overwrites the settings left by the previous one.
     */
    public ListViewAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        listViewAdpter=this;
        dilogLoad=new DilogLoad(context);
        this.loadGame=new LoadGame();
        loadGame.setContext(context);

    }
    public ArrayList<Data> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Data> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // arrayList is read without a null check, so setArrayList must be called before the
        // adapter is attached.
        return getArrayList().size();
    }

    @Override
    public Object getItem(int position) {
        return getArrayList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated once and its holder is cached in the view tag; recycled rows reuse
        // that holder instead of calling findViewById again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview_load, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.id = (TextView) convertView.findViewById(R.id.textView_id);
            viewHolder.name = (TextView) convertView.findViewById(R.id.textView_name);
            viewHolder.load = (Button) convertView.findViewById(R.id.button_load);
            viewHolder.save = (Button) convertView.findViewById(R.id.button_save);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns the id and name into text; a null name shows as "null".
        viewHolder.id.setText(""+getArrayList().get(position).getId());
        viewHolder.name.setText(""+getArrayList().get(position).getName());

        // Listeners are set again on every bind, so a recycled row's buttons act on its current
        // position.
        viewHolder.load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Load proceeds only when the key data at this position in jsonRootBean is not the
                // empty string. It reads jsonRootBean, not arrayList, so the two are indexed by
                // the same position.
                if (!"".equals(getJsonRootBean().getData().get(position).getKeyData())) {
                    loadGame.setConTag(1);
                    loadGame.setActivity(readController.getActivity());
                    loadGame.setDeviceUtil(getDeviceUtil());
                    loadGame.setIndex(position);
                    loadGame.setFILE_JSON(getPath());
                    loadGame.startOb();
                }
            }
        });
        viewHolder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ReadController gets the position and root first, so the dialog opened below
                // works with the current row.
                getReadController().setId(position);
                getReadController().setJsonRootBean(getJsonRootBean());
                dilogLoad.setId(position);
                dilogLoad.setReadController(getReadController());
                dilogLoad.setTextView(viewHolder.name);
                dilogLoad.show();
            }
        });
        return convertView;
    }


    private class ViewHolder{
        public TextView id;
        public TextView name;
        public Button load;
        public Button save;
    }
    /**
     * Prefers the EXTERNAL_STORAGE environment variable and falls back to Environment's external
     * storage directory. Either way the file is coov_json/data.json under that root.
     */
    private String getPath() {
        if (System.getenv("EXTERNAL_STORAGE") != null) {
            return System.getenv("EXTERNAL_STORAGE")+"/coov_json/data.json";
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath()+"/coov_json/data.json";
        }
    }

}
