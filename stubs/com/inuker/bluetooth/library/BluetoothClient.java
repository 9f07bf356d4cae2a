/* Stand-in: part of a small working replacement for BluetoothKit (com.inuker.bluetooth.library), which no registry here serves. Called members only.
 * Bluetooth on and off go to Android's BluetoothAdapter; search, connection, read, write and notification go to the
 * adapters in range (standin.KeyboardMouseAdapter). Callbacks of search and connection come on the main thread, as
 * BluetoothKit gives them; read, write and notification answers come on the calling thread, a notification a radio
 * round trip after its write (off the main thread). */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.KeyboardMouseAdapter;

public class BluetoothClient {
    private static final int REQUEST_SUCCESS = 0;
    private static final int REQUEST_FAILED = -1;
    private static final int STATUS_CONNECTED = 16;
    private static final int STATUS_DISCONNECTED = 32;
    private static final long ROUND_TRIP_MS = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final Map<String, KeyboardMouseAdapter> connected = new HashMap<>();
    private final Map<String, BleNotifyResponse> notifications = new HashMap<>();
    private Runnable searchEnd;
    private SearchResponse searchResponse;

    /**
     * The context is unused in this stub, whereas BluetoothKit builds its client on it.
     */
    public BluetoothClient(Context context) {
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable() && stateChanged();
    }

    public boolean closeBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.disable() && stateChanged();
    }

    /** What the system's state broadcast tells BluetoothKit's listeners. */
    private boolean stateChanged() {
        final boolean open = isBluetoothOpened();
        main.post(new Runnable() {
            @Override
            public void run() {
                for (BluetoothStateListener listener : stateListeners) {
                    listener.onBluetoothStateChanged(open);
                }
            }
        });
        return true;
    }

    public synchronized void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        searchResponse = response;
        // Every adapter in range is reported at once when the search starts, and the request's
        // duration only times the stop; BluetoothKit reports devices as the radio finds them.
        final List<KeyboardMouseAdapter> found = KeyboardMouseAdapter.inRange();
        main.post(new Runnable() {
            @Override
            public void run() {
                response.onSearchStarted();
                for (KeyboardMouseAdapter device : found) {
                    response.onDeviceFounded(new SearchResult(device.getName(), device.getAddress()));
                }
            }
        });
        searchEnd = new Runnable() {
            @Override
            public void run() {
                synchronized (BluetoothClient.this) {
                    searchEnd = null;
                    searchResponse = null;
                }
                response.onSearchStopped();
            }
        };
        main.postDelayed(searchEnd, request.getDuration());
    }

    public synchronized void stopSearch() {
        if (searchEnd == null) {
            return;
        }
        main.removeCallbacks(searchEnd);
        final SearchResponse response = searchResponse;
        searchEnd = null;
        searchResponse = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                response.onSearchCanceled();
            }
        });
    }

    public synchronized void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            statusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    private synchronized List<BleConnectStatusListener> listenersOf(String mac) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        return list == null ? Collections.<BleConnectStatusListener>emptyList() : new ArrayList<>(list);
    }

    /** Connects to the adapter in range with this address; one out of range fails after the retries the options ask for. */
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        // The options are not read here: an address with no adapter fails on the next main-loop
        // turn, without the retries and timeouts BluetoothKit applies.
        final KeyboardMouseAdapter device = KeyboardMouseAdapter.find(mac);
        synchronized (this) {
            if (device != null) {
                connected.put(mac, device);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                Map<UUID, List<UUID>> services = new HashMap<>();
                if (device != null) {
                    services.put(KeyboardMouseAdapter.SERVICE, Collections.singletonList(KeyboardMouseAdapter.CHARACTER));
                }
                response.onResponse(device != null ? REQUEST_SUCCESS : REQUEST_FAILED,
                        device != null ? new BleGattProfile(services) : null);
                for (BleConnectStatusListener listener : listenersOf(mac)) {
                    listener.onConnectStatusChanged(mac, device != null ? STATUS_CONNECTED : STATUS_DISCONNECTED);
                }
            }
        });
    }

    public void disconnect(final String mac) {
        final boolean was;
        synchronized (this) {
            was = connected.remove(mac) != null;
            notifications.remove(mac);
        }
        if (!was) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (BleConnectStatusListener listener : listenersOf(mac)) {
                    listener.onConnectStatusChanged(mac, STATUS_DISCONNECTED);
                }
            }
        });
    }

    private synchronized KeyboardMouseAdapter connectedTo(String mac, UUID service, UUID character) {
        KeyboardMouseAdapter device = mac == null ? null : connected.get(mac);
        return device != null && device.has(service, character) ? device : null;
    }

    public void read(String mac, UUID service, UUID character, BleReadResponse response) {
        KeyboardMouseAdapter device = connectedTo(mac, service, character);
        response.onResponse(device != null ? REQUEST_SUCCESS : REQUEST_FAILED, device != null ? device.value() : null);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        KeyboardMouseAdapter device = connectedTo(mac, service, character);
        synchronized (this) {
            if (device != null) {
                notifications.put(mac, response);
            }
        }
        response.onResponse(device != null ? REQUEST_SUCCESS : REQUEST_FAILED);
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        boolean removed;
        synchronized (this) {
            removed = mac != null && notifications.remove(mac) != null;
        }
        response.onResponse(removed ? REQUEST_SUCCESS : REQUEST_FAILED);
    }

    /** Writes the bytes to the characteristic; the adapter's answer comes back as a notification when notification is on. */
    public void write(String mac, UUID service, UUID character, byte[] bytes, BleWriteResponse response) {
        KeyboardMouseAdapter device = connectedTo(mac, service, character);
        if (device == null) {
            response.onResponse(REQUEST_FAILED);
            return;
        }
        byte[] answer = device.receive(bytes);
        response.onResponse(REQUEST_SUCCESS);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                Thread.sleep(ROUND_TRIP_MS); // the answer comes a radio round trip later, not at once
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        BleNotifyResponse notify;
        synchronized (this) {
            notify = notifications.get(mac);
        }
        if (answer != null && notify != null) {
            notify.onNotify(service, character, answer);
        }
    }
}
