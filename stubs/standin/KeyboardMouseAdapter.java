/* Stand-in for the Bluetooth LE keyboard-and-mouse adapter (a device: a plain stand-in, not a rebuild). It keeps the
 * adapter's parameter memory in four configuration slots, all zero at first, and answers on service FFE0,
 * characteristic FFE1 the commands that DeviceParam builds:
 *   0x21 read   header: address << 4 | length (0 = 16), little-endian in two bytes or three;
 *               answer: 0x21, length, then the bytes read
 *   0x22 write  same header, then the bytes to store at the address; answer: 0x22, 0
 *   0x10 save   answer: 0x10, 0
 *   0x13 slot   second byte the slot to use; answer: 0x13, the slot
 * The BluetoothKit replacement finds the adapters put in range here by name and address. */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyboardMouseAdapter {
    public static final UUID SERVICE = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB");
    public static final UUID CHARACTER = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB");
    private static final int SLOTS = 4;
    private static final int MEMORY = 1 << 20;
    private static final List<KeyboardMouseAdapter> RANGE = new CopyOnWriteArrayList<>();

    private final String name;
    private final String address;
    private final byte[][] memory = new byte[SLOTS][MEMORY];
    private int slot;
    private int saves;
    private byte[] value = new byte[0];

    public KeyboardMouseAdapter(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public static void putInRange(KeyboardMouseAdapter adapter) {
        RANGE.add(adapter);
    }

    public static void takeOutOfRange(KeyboardMouseAdapter adapter) {
        RANGE.remove(adapter);
    }

    public static List<KeyboardMouseAdapter> inRange() {
        return new ArrayList<>(RANGE);
    }

    public static KeyboardMouseAdapter find(String address) {
        for (KeyboardMouseAdapter adapter : RANGE) {
            if (adapter.address.equals(address)) {
                return adapter;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean has(UUID service, UUID character) {
        return SERVICE.equals(service) && CHARACTER.equals(character);
    }

    /** The characteristic's value: the last answer. */
    public synchronized byte[] value() {
        return value.clone();
    }

    /** Handles one command written to FFE1 and returns the answer, or null for a command it does not know. */
    public synchronized byte[] receive(byte[] cmd) {
        byte[] answer = null;
        switch (cmd[0]) {
            case 0x21: {
                int length = length(cmd);
                answer = new byte[length + 2];
                answer[0] = 0x21;
                answer[1] = (byte) length;
                System.arraycopy(memory[slot], address(cmd), answer, 2, length);
                break;
            }
            case 0x22:
                System.arraycopy(cmd, 4, memory[slot], address(cmd), cmd.length - 4);
                answer = new byte[]{0x22, 0};
                break;
            case 0x10:
                saves++;
                answer = new byte[]{0x10, 0};
                break;
            case 0x13:
                slot = (cmd[1] & 0xFF) % SLOTS;
                answer = new byte[]{0x13, (byte) slot};
                break;
        }
        if (answer != null) {
            value = answer;
        }
        return answer;
    }

    private static int header(byte[] cmd) {
        int third = cmd.length > 3 ? cmd[3] & 0xFF : 0;
        return (cmd[1] & 0xFF) | (cmd[2] & 0xFF) << 8 | third << 16;
    }

    private static int address(byte[] cmd) {
        return header(cmd) >> 4;
    }

    private static int length(byte[] cmd) {
        int length = header(cmd) & 0xF;
        return length == 0 ? 16 : length;
    }

    /** The memory of the slot in use, from address on. */
    public synchronized byte[] peek(int address, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(memory[slot], address, bytes, 0, length);
        return bytes;
    }

    public synchronized int slot() {
        return slot;
    }

    public synchronized int saves() {
        return saves;
    }
}
