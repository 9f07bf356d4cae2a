package com.bramenix.keytool.util;

import com.inuker.bluetooth.library.search.SearchResult;

import java.util.List;

/**
 * 说明：搜索设备监听回调
 */
@Deprecated
public interface SearchDeviceListener {
    /**
     * Called when a search begins; the stop callback receives the devices found.
     */
    public void onSearchStarted();
    public void onSearchStopped(List<SearchResult> mDevices);
}
