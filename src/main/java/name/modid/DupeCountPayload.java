/*
 * Server-to-client message carrying a player's completed-advancement total and used dupe count.
 * The codec writes both as var-ints, total then used, and the client handler copies them into
 * DupeClientState.
 */
package name.modid;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record DupeCountPayload(int total, int used) implements CustomPacketPayload {
    public static final Type<DupeCountPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(DupeMod.MOD_ID, "dupe_count"));
    public static final StreamCodec<RegistryFriendlyByteBuf, DupeCountPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, DupeCountPayload::total,
                    ByteBufCodecs.VAR_INT, DupeCountPayload::used,
                    DupeCountPayload::new
            );

    static void handleOnClient(DupeCountPayload payload, IPayloadContext context) {
        // enqueueWork moves the store onto the client main thread instead of the network thread
        // the handler is called on.
        context.enqueueWork(() -> DupeClientState.set(payload.total(), payload.used()));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
