/*
 * Row holder that shows a Bluetooth search result's name and address.
 */
package com.bramenix.keytool.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseHolder;
import com.inuker.bluetooth.library.search.SearchResult;

/**
 * 搜索到的设备：名称和地址
 */
public class DeviceItemHolder extends BaseHolder<SearchResult> {
    /**
     * Package-private so the binding class in this package can assign it.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    public DeviceItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SearchResult o) {
        // Runs on each bind, so a recycled row takes the new result's text.
        tvName.setText(o.getName());
        tvAddress.setText(o.getAddress());
    }
}
