// Stand-in for Minecraft's RegistryFriendlyByteBuf: bytes written, then read back in the same order.
package net.minecraft.network;

import java.util.ArrayDeque;

public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.add((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        bytes.add((byte) value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes.remove();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
}
