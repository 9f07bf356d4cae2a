/*
 * Shows Bluetooth search results in a RecyclerView by giving DefaultAdapter the item_devise row
 * layout and a DeviceItemHolder for each row. Storing the data and dispatching item clicks are
 * left to DefaultAdapter.
 */
package com.bramenix.keytool.view.adapter;

import android.view.View;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseHolder;
import com.bramenix.keytool.base.DefaultAdapter;
import com.bramenix.keytool.view.holder.DeviceItemHolder;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.List;

public class DevicesAdapter extends DefaultAdapter<SearchResult> {

    public DevicesAdapter(List<SearchResult> info) {
        super(info);
    }

    @Override
    public BaseHolder<SearchResult> getHolder(View v) {
        return new DeviceItemHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_devise;
    }
}
