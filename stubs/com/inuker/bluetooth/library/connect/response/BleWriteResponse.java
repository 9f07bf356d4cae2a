/* Stand-in: part of a small working replacement for BluetoothKit (com.inuker.bluetooth.library), which no registry here serves. Called members only. */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
