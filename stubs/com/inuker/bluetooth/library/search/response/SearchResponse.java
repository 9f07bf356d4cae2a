/* Stand-in: part of a small working replacement for BluetoothKit (com.inuker.bluetooth.library), which no registry here serves. Called members only. */
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
