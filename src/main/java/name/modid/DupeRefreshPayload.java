/*
 * Client-to-server request with no fields asking the server to resend the player's dupe counts;
 * the client sends it whenever the menu key opens the screen so shown figures are current.
 */
package name.modid;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DupeRefreshPayload() implements CustomPacketPayload {
    public static final Type<DupeRefreshPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(DupeMod.MOD_ID, "dupe_refresh"));
    public static final StreamCodec<RegistryFriendlyByteBuf, DupeRefreshPayload> CODEC = StreamCodec.unit(new DupeRefreshPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
