/*
 * Client-to-server request to dupe the held item; it has no fields, so the unit codec writes no
 * bytes and decodes to one shared instance, while DupeMod performs every check.
 */
package name.modid;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DupePayload() implements CustomPacketPayload {
    public static final Type<DupePayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(DupeMod.MOD_ID, "dupe_request"));
    public static final StreamCodec<RegistryFriendlyByteBuf, DupePayload> CODEC =
            StreamCodec.unit(new DupePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
