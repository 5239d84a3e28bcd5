// Stand-in for Minecraft's ByteBufCodecs: the VarInt codec.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public void encode(RegistryFriendlyByteBuf buf, Integer value) {
            buf.writeVarInt(value);
        }

        public Integer decode(RegistryFriendlyByteBuf buf) {
            return buf.readVarInt();
        }
    };

    private ByteBufCodecs() {}
}
