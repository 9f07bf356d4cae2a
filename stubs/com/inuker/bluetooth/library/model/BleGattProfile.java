/* Stand-in: part of a small working replacement for BluetoothKit (com.inuker.bluetooth.library), which no registry here serves. Called members only. */
package com.inuker.bluetooth.library.model;

import java.util.UUID;

/** The services of a connected device, each with its characteristics. */
public class BleGattProfile {
    private final java.util.Map<UUID, java.util.List<UUID>> services;

    public BleGattProfile(java.util.Map<UUID, java.util.List<UUID>> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        return services.toString();
    }
}
