/* Stand-in: part of a small working replacement for BluetoothKit (com.inuker.bluetooth.library), which no registry here serves. Called members only. */
package com.inuker.bluetooth.library.connect.options;

/** Retry counts and time-outs of a connection; the stand-in adapters answer at once, so none is needed. */
public class BleConnectOptions {

    public static class Builder {
        public Builder setConnectRetry(int retry) {
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions();
        }
    }
}
