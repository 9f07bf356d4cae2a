/*
 * Exposes a list of IndexInfo to a wheel picker. Count, item lookup and index lookup all go
 * straight to the list given to the constructor, which must not be null.
 */
package com.bramenix.keytool.view.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.bramenix.keytool.bean.IndexInfo;

import java.util.List;

public class ArrayWheelAdapter  implements WheelAdapter<IndexInfo> {
    private List<IndexInfo> infos;

    public ArrayWheelAdapter(List<IndexInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getItemsCount() {
        return infos.size();
    }
    @Override
    public IndexInfo getItem(int index) {
        return infos.get(index);
    }

    @Override
    public int indexOf(IndexInfo o) {
        // Matching uses the list's equals, and the result is -1 when the item is absent.
        return infos.indexOf(o);
    }
}
